/*
 * A Map allows one string value per key, so no parameter can repeat.
 */
package unnamed

/** The query parameters every API request carries (device, app, user token, ...). */
interface RequestParamsSource {
    fun buildParams(): Map<String, String>
}
