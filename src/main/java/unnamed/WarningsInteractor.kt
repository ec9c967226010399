/*
 * Alert state is read through two calls, active and enabled, kept separate from the update
 * request. updateWarnings returns nothing, so callers get no result back from it.
 */
package unnamed

/** Sends the device's current warnings (missing permissions and the like) to the server. */
interface WarningsInteractor {
    /** [reason] names who asked for the update, for the logs. */
    fun updateWarnings(reason: String)

    /** Whether a warnings alert is up (the geo start from the UI waits while an enabled one is). */
    fun isAlertActive(): Boolean
    fun isAlertEnabled(): Boolean
}
