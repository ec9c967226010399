package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The account's session as AppModule6 builds it (not the SDK's app.session.SessionManager). No
 * file calls a member of it; it holds only the constructor that AppModule6 and StateStore give.
 */
class SessionManager(
    authApi: AuthApi,
    preferencesStore: PreferencesStore,
    analyticsTracker: AnalyticsTracker,
    installReferrer: BaseInstallReferrer,
    context: Context,
    preferences: SharedPreferences,
    storeInfo: StoreInfo,
    configProvider: ConfigProvider,
)
