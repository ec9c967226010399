/*
 * Captures the current call stack with a new Exception and returns the element StackTraceUtils
 * picks from it.
 */
package unnamed

class StackTraceLocator {
    fun getCallerStackTrace(): StackTraceElement? {
        return StackTraceUtils.findElement(
            e = Exception(),
            exceptionName = NoInstances::class.java.simpleName
        )
    }
}
