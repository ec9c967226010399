/*
 * A plain enum with no data; callers compare by value.
 */
package unnamed

/** Why a message box or popup went away: by itself after its timeout, or by a tap on close. */
enum class DismissReason {
    Auto,
    Click,
    Swipe
}
