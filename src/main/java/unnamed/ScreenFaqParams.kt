/*
 * Each key yields a one-entry map under screen; for example, the key settings gives
 * screen=settings.
 */
package unnamed

/** The FAQ page of a screen is chosen by the screen's key. */
class ScreenFaqParams : FaqParamsProvider {
    override fun getParams(key: String): Map<String, String> = mapOf("screen" to key)
}
