/*
 * Navigation contract for connecting a parent. Completion and CompletionSubject are plain aliases
 * for RxJava's Completable and CompletableSubject, so the two names can be used interchangeably.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject

/** Opens the screens of connecting a parent; each completes when its screen is done. */
interface ChildFamilyNavigation {
    fun startAddingParent(
        canGoBack: Boolean,
        isShareButtonVisible: Boolean,
        isShareButtonSkippable: Boolean,
        from: String?,
    ): Completion

    fun startSuccessConnectParent(): Completion
}

typealias Completion = Completable
typealias CompletionSubject = CompletableSubject
