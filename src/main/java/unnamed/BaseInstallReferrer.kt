/*
 * Reads the app's installer package name and reports an init event when started, then lets
 * subclasses pass in a referrer string with its install and click times. Each referrer is stored,
 * wrapped as the query of a URI for the interactor, and tracked as a map event. Subclasses report
 * failures through reportException, which picks the event shape by whether the exception has a
 * message. installerPackageName stays null until start has run.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.net.URLEncoder
import org.nordatra.analytics.domain.model.AnalyticsEvent

abstract class BaseInstallReferrer(
    private val context: Context,
    @get:JvmName("getAnalyticsTracker")
    protected val analyticsTracker: AnalyticsTracker,
    private val installReferrerInteractor: InstallReferrerInteractor
) {
    var installerPackageName: String? = null
        private set
    private var installReferrer: String? = null

    open fun start() {
        val packageName = context.packageName
        val packageManager = context.packageManager
        // The package manager can return null here, so the property may stay null after start.
        installerPackageName = packageManager.getInstallerPackageName(packageName)
        analyticsTracker.track(
            AnalyticsEvent.Empty(
                "install_referrer_init",
                false,
                false
            )
        )
    }

    protected fun handleInstallReferrer(
        installReferrer: String,
        installTime: Long,
        clickTime: Long,
        type: String
    ) {
        // The keys are short codes sent with the REFERRER event; values mix the referrer string,
        // two timestamps and the source type.
        val referrerData = HashMap<String, Any>()
        this.installReferrer = installReferrer
        referrerData["ir"] = installReferrer
        referrerData["it"] = installTime
        referrerData["ct"] = clickTime
        referrerData["type"] = type
        // The whole referrer is URL-encoded, so its own separators are escaped: "a=1&b=2" becomes
        // the single query "a%3D1%26b%3D2".
        val uri =
            Uri.parse("https://www.example.com?" + URLEncoder.encode(installReferrer, "UTF-8"))
        installReferrerInteractor.handleReferrerUri(uri)
        analyticsTracker.track(
            AnalyticsEvent.Map(
                "REFERRER",
                referrerData,
                true,
                false
            )
        )
    }

    protected fun reportException(e: Exception) {
        val exceptionMessage = e.message
        // A null message yields an Empty event; any other message, including an empty one, is sent
        // as a String event.
        if (exceptionMessage == null) {
            analyticsTracker.track(
                AnalyticsEvent.Empty(
                    EXCEPTION_EVENT_NAME,
                    false,
                    false
                )
            )
        } else {
            analyticsTracker.track(
                AnalyticsEvent.String(
                    EXCEPTION_EVENT_NAME,
                    exceptionMessage,
                    false,
                    false
                )
            )
        }
        Logger.logException(e)
    }

    companion object {
        private val EXCEPTION_EVENT_NAME = "install_referrer_exception"
    }
}
