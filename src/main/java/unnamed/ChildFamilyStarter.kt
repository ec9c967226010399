/*
 * One-method contract; callers chain on the returned Completable instead of a callback.
 */
package unnamed

import io.reactivex.rxjava3.core.Completable

/** Starts the child's family set-up flow and completes when it is finished. */
interface ChildFamilyStarter {
    fun start(): Completable
}
