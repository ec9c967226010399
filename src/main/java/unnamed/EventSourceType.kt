/*
 * Two constants: an event source alone, or a window together with one.
 */
package unnamed

enum class EventSourceType {
    EVENT_SOURCE, WINDOW_AND_EVENT_SOURCE
}
