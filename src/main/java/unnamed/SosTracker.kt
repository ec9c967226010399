/*
 * Groups the SOS screen's helpers: analytics events, the widget flag kept in preferences, and
 * navigation out of the screen. The typealiases give SosTracker and SosStore second names, so
 * either name resolves to the same type.
 */
package unnamed

/** Analytics of the SOS screen. */
class SosTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val settings: Settings2,
) {
    fun trackReadyShown() = analyticsTracker.trackEvent("sos_ready_shown")
    /**
     * was_active is read from Settings2 at the moment the event is sent, so it reflects the status
     * before any change the start brings.
     */
    fun trackStart() = analyticsTracker.trackEvent("sos_start", mapOf("was_active" to settings.isSosActive()))
    fun trackClose() = analyticsTracker.trackEvent("sos_close")
}

typealias SosAnalytics = SosTracker

/** Remembers in the preferences whether the SOS widget is on the home screen. */
class SosLocalStorage(private val sharedPreferences: android.content.SharedPreferences) : WidgetRepository {
    override fun setWidgetDisabled(value: Boolean) {
        // apply saves in the background; nothing in this file reads the flag back.
        sharedPreferences.edit().putBoolean("sos_widget_disabled", value).apply()
    }
}

/** Where the SOS screen leads: back, or to the chat with the parent (screen 6). */
interface SosStore {
    fun close()
    fun openChat()
}

typealias SosRouter = SosStore

class SosStoreImpl(
    private val sharedPreferences: android.content.SharedPreferences,
    private val navigatorHolder: NavigatorHolder,
) : SosStore {
    override fun close() {
        // With no navigator attached, close and openChat do nothing.
        navigatorHolder.value?.navigateUp()
    }

    override fun openChat() {
        navigatorHolder.value?.openScreen(6, ScreenArguments())
    }
}
