/*
 * Pushes screen 81 without a back-stack entry and hands back a Completable that stays open until
 * onClosed.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.subjects.CompletableSubject

/**
 * Opens the permission wizard (screen 81) in its place of the first session; the returned
 * Completable completes when the wizard reports its end through [onClosed].
 */
class PermissionWizardStarter(private val navigatorHolder: NavigatorHolder) : ChildPermissionsStarter {

    private var closed: CompletableSubject? = null

    /**
     * A second call replaces the stored subject, so the Completable returned by an earlier call
     * never completes.
     */
    override fun startChildPermissions(
        isFullScreen: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        source: String,
    ): Completable = CompletableSubject.create().also { subject ->
        closed = subject
        // If there is no navigator, nothing is pushed, and the Completable still waits for
        // onClosed.
        navigatorHolder.navigator?.pushScreen(
            81,
            PermissionArguments(isFullScreen, null, null, null).apply { addToBackStack = false },
            buildDefaultTransition(FragmentTransitionConfig.Builder())
        )
    }

    /** The wizard has ended: the flow that started it goes on. */
    fun onClosed() {
        closed?.onComplete()
        // Cleared after completing, so a repeated onClosed does nothing.
        closed = null
    }
}
