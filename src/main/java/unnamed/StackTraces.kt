/*
 * Shares one zero-length StackTraceElement array; the unchecked cast is harmless because the array
 * has no elements.
 */
package unnamed

object StackTraces
{
    private val EMPTY_STACK_TRACE = arrayOfNulls<StackTraceElement>(0)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val emptyStackTrace: Array<StackTraceElement>
        get() {
            return EMPTY_STACK_TRACE as Array<StackTraceElement>
        }
}
