package unnamed

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

private val isPoolingContainerTagKey = PoolingContainerTags.isPoolingContainerTag

private val listenerHolderTagKey = PoolingContainerTags.listenerHolderTag

/**
 * Adds [listener] to the pooling container listener holder of this [View].
 */
@SuppressLint("ExecutorRegistration")
public fun View.addListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder.add(listener)
}

/** Calls release on the listener holder of every view in [descendants]. */
internal fun View.releaseDescendants() {
    descendants.forEach { it.poolingContainerListenerHolder.release() }
}

/**
 * Calls release on the listener holder of each child of this view group. The view group itself
 * is not released.
 */
internal fun ViewGroup.releaseChildren() {
    // Only direct children are released; deeper descendants and the group itself are not.
    this.children.forEach { it.poolingContainerListenerHolder.release() }
}

/**
 * The holder is created on first access and stored as a tag, so later reads return the same
 * holder. Even removing a listener creates one.
 */
private val View.poolingContainerListenerHolder: PoolingContainerListenerHolder
    get() = getTag(listenerHolderTagKey) as PoolingContainerListenerHolder?
        ?: PoolingContainerListenerHolder().also { setTag(listenerHolderTagKey, it) }

/**
 * Whether this View is marked as a pooling container.
 */
public var View.isPoolingContainer: Boolean
    get() = getTag(isPoolingContainerTagKey) as? Boolean ?: false
    set(value) {
        setTag(isPoolingContainerTagKey, value)
    }

/**
 * Whether any ancestor of this `View` is a pooling container.
 */
public val View.isWithinPoolingContainer: Boolean
    get() {
        // Ancestors that are not Views are skipped. The walk stops at the first pooling container.
        ancestors.forEach { if ((it as? View)?.isPoolingContainer == true) return true }
        return false
    }

/**
 * Removes [listener] added via [addListener] from the pooling container listener holder of
 * this [View].
 */
@SuppressLint("ExecutorRegistration")
public fun View.removeListener(listener: PoolingContainerListener) {
    poolingContainerListenerHolder.remove(listener)
}
