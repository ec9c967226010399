/*
 * Holds service host addresses read once from a string-keyed map and serves them through the
 * AppHosts getters, plus one URI getter of its own. The constructor fills all thirteen fields by
 * key, and areAllHostsValid then runs every value through parseUrl. The fields cannot change after
 * construction, so a new map needs a new instance.
 */
package unnamed

class HostsConfig : AppHosts {

    private val defaultHost: String
    private val geocontextHost: String
    private val apiHost: String
    private val geoplatformBalancerHost: String
    private val aqfLogHost: String
    private val shopHost: String
    private val promoHost: String
    private val shortenerHost: String
    private val staticHost: String
    private val webviewHost: String
    private val gpsWatchShopHost: String
    private val geoapiHost: String
    private val articleByCategoriesUri: String

    /**
     * Each value is cast with as String, so a missing key or a non-String value makes the cast
     * throw. Construction then fails instead of leaving a partial config, and the keys must match
     * exactly.
     */
    constructor(
        hostsMap: Map<String, *>
    ) {
        defaultHost = hostsMap["default_host"] as String
        geocontextHost = hostsMap["geocontext_host"] as String
        apiHost = hostsMap["api_host"] as String
        geoplatformBalancerHost = hostsMap["geoplatform_balancer_host"] as String
        aqfLogHost = hostsMap["aqf_log_host"] as String
        shopHost = hostsMap["shop_host"] as String
        promoHost = hostsMap["promo_host"] as String
        shortenerHost = hostsMap["shortener_host"] as String
        staticHost = hostsMap["static_host"] as String
        webviewHost = hostsMap["webview_host"] as String
        gpsWatchShopHost = hostsMap["gps_watch_shop_host"] as String
        geoapiHost = hostsMap["geoapi_host"] as String
        articleByCategoriesUri = hostsMap["article_by_categories_uri"] as String
    }

    override fun getPromoHost(): String {
        return promoHost
    }

    override fun getDefaultHost(): String {
        return defaultHost
    }

    override fun getGpsWatchShopHost(): String {
        return gpsWatchShopHost
    }

    override fun getShopHost(): String {
        return shopHost
    }

    override fun getShortenerHost(): String {
        return shortenerHost
    }

    override fun getAqfLogHost(): String {
        return aqfLogHost
    }

    override fun getStaticHost(): String {
        return staticHost
    }

    override fun getWebviewHost(): String {
        return webviewHost
    }

    override fun getGeocontextHost(): String {
        return geocontextHost
    }

    override fun getGeoplatformBalancerHost(): String {
        return geoplatformBalancerHost
    }

    override fun getApiHost(): String {
        return apiHost
    }

    override fun getGeoapiHost(): String {
        return geoapiHost
    }

    /**
     * This getter has no override, so it is reachable only through the HostsConfig type and not
     * through AppHosts.
     */
    fun getArticleByCategoriesUri(): String {
        return articleByCategoriesUri
    }

    /**
     * @return true если все хосты прошли валидацию (parse)
     */
    fun areAllHostsValid(): Boolean {
        // The values are parsed in a fixed order, and the first one that makes parseUrl throw ends
        // the check. Any Throwable gives false, so the caller cannot tell which host failed.
        try {
            parseUrl(defaultHost)
            parseUrl(geocontextHost)
            parseUrl(apiHost)
            parseUrl(geoplatformBalancerHost)
            parseUrl(aqfLogHost)
            parseUrl(shopHost)
            parseUrl(promoHost)
            parseUrl(shortenerHost)
            parseUrl(staticHost)
            parseUrl(webviewHost)
            parseUrl(gpsWatchShopHost)
            parseUrl(geoapiHost)
            parseUrl(articleByCategoriesUri)
            return true
        } catch (t: Throwable) {
            return false
        }

    }
}
