/*
 * Groups the service URLs and host names the app is set up with; each can be given alone, since
 * every field has a default.
 */
package unnamed

data class Urls(
    val apiUrl: String = "",
    val geoBalancerUrl: String = "",
    val apiProblemsLogUrl: String = "",
    val staticUrl: String = "",
    val defaultHost: String = "",
    val geocontextHost: String = "",
    val shopHost: String = "",
    val promoHost: String = "",
    val shortenerHost: String = "",
    val webviewHost: String = "",
    val gpsWatchShopHost: String = "",
    val geoApiUrl: String = "",
)
