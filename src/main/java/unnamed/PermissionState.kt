/*
 * Enumerates three permission outcomes, with Unknown alongside Granted and Forbidden.
 */
package unnamed

@Suppress("unused")
// Permission state
enum class PermissionState {
    Granted, Forbidden, Unknown
}
