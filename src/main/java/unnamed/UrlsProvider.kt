/*
 * One synchronous lookup; callers must handle the null result before building requests.
 */
package unnamed

/**
 * The balancer server URL from the current configuration; null when none is configured.
 */
interface UrlsProvider {
    fun getUrl(): String?
}
