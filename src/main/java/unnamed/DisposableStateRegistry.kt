/*
 * Wraps a SaveableStateRegistry and forwards every registry call to it unchanged. It adds
 * dispose(), which runs the callback given at construction.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

class DisposableStateRegistry(
    private val saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: () -> Unit
) : SaveableStateRegistry {

    override fun canBeSaved(value: Any): Boolean {
        return this.saveableStateRegistry.canBeSaved(value)
    }

    override fun consumeRestored(key: String): Any? {
        return this.saveableStateRegistry.consumeRestored(key)
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        return this.saveableStateRegistry.registerProvider(key, valueProvider)
    }

    /**
     * Only invokes the supplied callback; the wrapped registry is not touched here.
     */
    fun dispose() {
        this.onDispose()
    }

    override fun performSave(): Map<String, List<Any?>> {
        return this.saveableStateRegistry.performSave()
    }
}
