/*
 * Collects notes about one event. On print it logs the event's text followed by each note, one per
 * line, as a single entry.
 */
package unnamed

import android.view.accessibility.AccessibilityEvent

/** One accessibility event and what the blocker made of it, printed when debugging. */
class AccessibilityEventLog(val event: AccessibilityEvent) {
    private val lines = mutableListOf<String>()

    fun log(line: String) {
        lines += line
    }

    fun print() = Logger.log((listOf(event.toString()) + lines).joinToString("\n"))
}
