package unnamed

/**
 * Creates the Main dispatcher from this factory; if that fails, the failure is passed to
 * [createMissingMainDispatcherError], which throws.
 */
fun MainDispatcherFactory.loadMainDispatcher(
    factories: List<MainDispatcherFactory>
): MainCoroutineDispatcher {
    return try {
        createDispatcher(factories)
    } catch (cause: Throwable) {
        // Any Throwable from createDispatcher, errors included, ends up here and is rethrown by
        // createMissingMainDispatcherError.
        createMissingMainDispatcherError(cause, hintOnError())
    }
}

/**
 * True only when this dispatcher's immediate form is a MissingMainCoroutineDispatcher.
 */
fun MainCoroutineDispatcher.isMissingMainDispatcher(): Boolean
    = immediate is MissingMainCoroutineDispatcher

// Rethrows the cause if there is one, otherwise reports the missing Main dispatcher module.
internal fun createMissingMainDispatcherError(cause: Throwable? = null, errorHint: String? = null):
        MissingMainCoroutineDispatcher =
    cause?.let { throw it } ?: missingMainDispatcherError()

/**
 * Returns Nothing because it never returns normally, which lets it sit on the right of the elvis
 * above.
 */
fun missingMainDispatcherError(): Nothing {
    throw IllegalStateException(
        "Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
                "and ensure it has the same version as 'kotlinx-coroutines-core'"
    )
}
