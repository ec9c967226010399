/*
 * Reports link progress as an Observable of LinkState, driven by start and reset.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

/**
 * Source of a parent code that arrives by link (install referrer or deep link).
 */
interface LinkSource {
    val state: Observable<LinkState>
    val link: String
    fun start()
    fun reset()
}
