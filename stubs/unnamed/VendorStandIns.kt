// Stand-ins for the outside services that GlobalActivityLifecycleCallbacks starts with the first
// activity (none is served): the vendor's crash reports and remote config (nothing to close or
// release here), the analytics SDK (nothing to start) and Play's install referrer service (no
// referrer arrives; the installer is recorded and the start tracked, as BaseInstallReferrer does).
package unnamed

import android.app.Activity
import android.content.Context

class VendorCrashReports : Closeable2 {
    override fun close() = Unit
}

class VendorRemoteConfig : Cleanable {
    override fun release() = Unit
}

class AnalyticsInteractor {
    fun initialize(activity: Activity, isFirstLaunch: Boolean) = Unit
}

/**
 * Opens no connection to Play's install referrer service, so, unlike Play's client, no referrer
 * arrives.
 */
class PlayInstallReferrer(
    context: Context,
    analyticsTracker: AnalyticsTracker,
    installReferrerInteractor: InstallReferrerInteractor,
) : BaseInstallReferrer(context, analyticsTracker, installReferrerInteractor)
