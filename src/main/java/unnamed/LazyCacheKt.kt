/*
 * Checks once whether java.lang.ClassValue loads, treating any Throwable as no. Each factory then
 * wraps its lambda in XB or YB if the class loads, else in BI or DI.
 */
package unnamed

private val hasClassValue = try {
    Class.forName("java.lang.ClassValue")
    true
} catch (e: Throwable) {
    false
}
internal fun <T : Any> lazyClassValue(factory: (JO0<*>) -> tQ0<T>): ZZ1<T> {
    return if (hasClassValue)
        XB(factory)
    else
        BI(factory)
}
internal fun <T : Any> lazyWithDependencies(factory: (JO0<Any>, List<uQ0>) -> tQ0<T>): gr1<T> {
    return if (hasClassValue)
        YB(factory)
    else
        DI(factory)
}
