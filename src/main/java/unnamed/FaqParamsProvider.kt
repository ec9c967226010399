/*
 * The key it takes is the one FaqScreenName exposes, which links a screen to its parameters.
 */
package unnamed

interface FaqParamsProvider {
    /** Query parameters of the FAQ page for the screen with this key. */
    fun getParams(key: String): Map<String, String>
}
