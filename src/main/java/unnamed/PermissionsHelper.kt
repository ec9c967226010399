/*
 * A single-method interface, so a lambda can supply the country code.
 */
package unnamed

/** The mobile country code of the SIM (0 when there is none). */
fun interface PermissionsHelper {
    fun get(): Int
}
