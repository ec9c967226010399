package unnamed

/**
 * A single-method provider of a value; because it is a fun interface, a lambda can implement it.
 */
fun interface ResultProvider<out R> : Function<R> {
    fun provide(): R
}
