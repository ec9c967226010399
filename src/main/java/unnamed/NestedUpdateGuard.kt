/*
 * A coroutine context element that forms a chain of DataStore instances currently inside
 * updateData. checkNotNested walks from this guard through each parent and throws
 * IllegalStateException if the candidate is any instance in that chain, compared by identity.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class NestedUpdateGuard(
    private val parent: NestedUpdateGuard?,
    private val instance: DataStoreImpl<*>
) : CoroutineContext.Element {
    companion object {
        private val NESTED_UPDATE_MESSAGE =
            "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
                "since updates made in the parent updateData call will not be visible to the nested\n" +
                "updateData call. See https://issuetracker.google.com/issues/241760537 for details."

        internal object Key : CoroutineContext.Key<NestedUpdateGuard>
    }

    override val key: CoroutineContext.Key<*>
        get() = Key

    fun checkNotNested(candidate: DataStore<*>) {
        if (instance === candidate) {
            error(NESTED_UPDATE_MESSAGE)
        }
        parent?.checkNotNested(candidate)
    }
}
