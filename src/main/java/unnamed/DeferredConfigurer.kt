package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

sealed class DeferredConfigurer {
    /**
     * Callback run by [invokeAction].
     */
    open var action: ((DeferredConfigurer) -> Unit)? = null

    fun invokeAction() {
        // Does nothing while action is null. The callback receives this instance.
        action?.invoke(this)
    }

    /**
     * Configures the receiver [DrawScope].
     */
    abstract fun DrawScope.configure()
}
