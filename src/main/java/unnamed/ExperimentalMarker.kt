package unnamed

/**
 * Marks a declaration kept for older callers while a newer form exists beside it.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMarker
