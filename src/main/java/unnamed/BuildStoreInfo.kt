package unnamed

/**
 * The [StoreInfo] of this build: a release build for Google Play. Debug tools (Chucker, body
 * logging, the request counter) are not available; no paid or supported tier is known to the
 * app here, so the free texts and hints apply.
 */
class BuildStoreInfo : StoreInfo {

    override fun isAvailable(): Boolean = false

    override fun isReady(): Boolean = true

    override val store: StoreInfo.StoreType = StoreInfo.StoreType.GOOGLE

    override fun isPaid(): Boolean = false

    override fun isSupported(): Boolean = false
}
