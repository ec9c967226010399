package unnamed

/**
 * Exposes provide() as the way to obtain the value of this function type.
 */
interface ResultProvider<out R> : Function<R> {
    fun provide(): R
}
