package unnamed

import android.content.Context

/**
 * The app's names and FAQ address from this build's resources, until the remote config
 * (RemoteConfig, which reads them from the backend's config) compiles.
 */
class BuildAppConfig(private val context: Context) : AppConfig {
    override fun getAppName(): String = context.getString(R.string.app_name)
    override fun shortAppName(): String = context.getString(R.string.app_name)
    override fun getFaqUrl(): String = context.getString(R.string.family_faq_url)
    override fun parentAppName(): String = context.getString(R.string.family_parent_app_name)
}

/** The FAQ page of a screen is chosen by the screen's key. */
class ScreenFaqParams : FaqParamsProvider {
    override fun getParams(key: String): Map<String, String> = mapOf("screen" to key)
}
