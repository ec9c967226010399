package unnamed

/**
 * Forwards every registry call to the wrapped registry. Only dispose() adds behaviour of its own.
 */
class DisposableStateRegistry(
    private val saveableStateRegistry: SaveableStateRegistry,
    private val onDispose: ResultProvider<Unit>
) : SaveableStateRegistry {

    override fun canBeSaved(value: Any): Boolean {
        return this.saveableStateRegistry.canBeSaved(value)
    }

    override fun consumeRestored(key: String): Any? {
        return this.saveableStateRegistry.consumeRestored(key)
    }

    override fun registerProvider(key: String, valueProvider: ResultProvider<out Any?>): SaveableStateRegistry.Entry {
        return this.saveableStateRegistry.registerProvider(key, valueProvider)
    }

    /**
     * Runs onDispose but leaves the wrapped registry untouched. Each call runs it again.
     */
    fun dispose() {
        this.onDispose.provide()
    }

    override fun performSave(): Map<String, MutableList<Any?>> {
        return this.saveableStateRegistry.performSave()
    }
}
