package unnamed

/** Extra parameters an [InputProcessor] may get with its input; null means none. */
open class SubmitOptions
