package unnamed

import android.content.Context
import org.nordatra.app.R

/** The names and pages of this build: the name from the resources, the pages on the backend's host. */
class BuildAppConfig(private val context: Context) : AppConfig {
    override fun getAppName(): String = context.getString(R.string.app_name)

    override fun shortAppName(): String = getAppName()

    override fun getFaqUrl(): String = ServerUrls.API_BASE_URL + "faq"

    override fun privacyPolicyUrl(): String = ServerUrls.API_BASE_URL + "privacy"

    override fun termsOfUseUrl(): String = ServerUrls.API_BASE_URL + "terms"

    override fun parentAppName(): String = context.getString(R.string.family_parent_app_name)
}

/** The FAQ page of a screen is chosen by the screen's key. */
class ScreenFaqParams : FaqParamsProvider {
    override fun getParams(key: String): Map<String, String> = mapOf("screen" to key)
}
