package unnamed

/** The server hosts the app talks to, from the remote config's `app_hosts`. */
interface AppHosts {
    fun getDefaultHost(): String
    fun getGeocontextHost(): String
    fun getApiHost(): String
    fun getGeoplatformBalancerHost(): String
    fun getAqfLogHost(): String
    fun getShopHost(): String
    fun getPromoHost(): String
    fun getShortenerHost(): String
    fun getStaticHost(): String
    fun getWebviewHost(): String
    fun getGpsWatchShopHost(): String
    fun getGeoapiHost(): String
}
