/*
 * Models what the accessibility service reports as one of three closed event kinds, so a when over
 * GuardEvent can cover every case.
 */
package unnamed

/** What the accessibility service saw: an app came to the front, a settings screen, a special window. */
sealed class GuardEvent {
    data class AppOpened(val packageName: String) : GuardEvent()
    data class Screen(val isSettingsScreen: Boolean) : GuardEvent()
    data class Window(val sources: Set<EventSource>) : GuardEvent()
}

/** The kind of window a [GuardEvent.Window] came from. */
enum class EventSource {
    ACCESSIBILITY
}
