/*
 * Describes an accessibility event's source window by package, class and event type, and tests
 * class names against a fixed set of system window classes.
 */
package unnamed

/** The window an accessibility event came from. */
internal data class WindowHolder(val packageName: String?, val className: String?, val eventType: Int)

/**
 * The MIUI security-center windows that count as system windows. The tree does not hold their class
 * list, so none counts until it is known.
 */
private val whiteListedMiuiClasses = emptySet<String>()

internal fun isWhiteListedMiuiClass(className: String?): Boolean = className in whiteListedMiuiClasses
