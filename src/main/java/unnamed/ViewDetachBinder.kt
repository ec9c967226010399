/*
 * Ties disposal of a composition host view to window detachment or to release by its pooling
 * container. It returns a callback that unregisters both listeners.
 */
package unnamed

import android.view.View

fun interface ViewDetachBinder {
    fun attach(view: CompositionHostView): () -> Unit

    companion object Factory {
        fun createBinder(): ViewDetachBinder {
            // Every call returns the same shared binder object.
            return AttachListenerBinder
        }
    }

    object AttachListenerBinder : ViewDetachBinder {
        override fun attach(view: CompositionHostView): () -> Unit {
            val onDetach = DetachListener(view)
            view.addOnAttachStateChangeListener(onDetach)

            // Covers views inside a pooling container, which DetachListener skips; their disposal
            // waits until the container releases them.
            val listener = PoolingContainerListener {
                view.disposeComposition()
            }
            addListener(view, listener)

            return {
                view.removeOnAttachStateChangeListener(onDetach)
                removeListener(view, listener)
            }
        }

        class DetachListener(private val view: CompositionHostView) : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // No-op
            }

            override fun onViewDetachedFromWindow(v: View) {
                if (!view.isWithinPoolingContainer()) {
                    view.disposeComposition()
                }
            }
        }
    }
}
