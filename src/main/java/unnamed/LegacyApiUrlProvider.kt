/*
 * url is recomputed on every read, so a host change takes effect at once. ifBlank treats a
 * whitespace-only primary, such as " ", as unset.
 */
package unnamed

/**
 * Base URL of the legacy API: the primary host, or the fallback host while the primary is not set.
 * Both are read on each call.
 */
class LegacyApiUrlProvider(
    private val primaryBaseUrl: () -> String,
    private val secondaryBaseUrl: () -> String,
) {
    val url: String
        get() = primaryBaseUrl().ifBlank { secondaryBaseUrl() }
}
