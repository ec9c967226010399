/*
 * Carries out FaqRouter by joining the configured FAQ base URL with the parameters for the
 * screen's key. It then shows a FaqFragment for the resulting URL.
 */
package org.nordatra.app.presentation.screens.faq

import unnamed.AppConfig
import unnamed.FaqParamsProvider
import unnamed.FaqRouter
import unnamed.FaqScreenName
import unnamed.NavigatorHolder
import unnamed.buildUrl

class FaqNavigator(
    private val navigationHolder: NavigatorHolder,
    private val provider: FaqParamsProvider,
    private val config: AppConfig,
) : FaqRouter {

    override fun openFaq(childId: String?, screenName: FaqScreenName) {
        val rootUrl = config.faqUrl
        val params = provider.getParams(screenName.key)
        // Nothing is shown when the holder has no navigator.
        navigationHolder.value?.showScreen(
            FaqFragment.newInstance(
                buildUrl(
                    baseUrl = rootUrl,
                    params = params
                )
            )
        )
    }
}
