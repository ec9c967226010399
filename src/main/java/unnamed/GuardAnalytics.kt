/*
 * Maps guard screen and unlock actions to fixed analytics event names sent through
 * AnalyticsTracker.logEvent, and the two screen-shown events also attach the package name as a
 * packageName parameter.
 */
package unnamed

class GuardAnalytics(
    private val analytics: AnalyticsTracker
) : GuardEventSink {
    override fun sendLockPhoneButtonClick() = analytics.logEvent("guard_screen_lock_phone_button_click")
    override fun sendAppCloseClick() = analytics.logEvent("guard_screen_app_button_close")
    override fun sendLockPhoneShown(packageName: String) = analytics.logEvent(
        eventName = "guard_screen_lock_phone",
        params = mapOf("packageName" to packageName)
    )

    override fun sendAppShown(packageName: String) = analytics.logEvent(
        eventName = "guard_screen_app",
        params = mapOf("packageName" to packageName)
    )

    override fun sendLockPhoneCloseClick() = analytics.logEvent("guard_screen_lock_phone_button_close")
    override fun sendUnlockRequestClick() = analytics.logEvent("unlock_request_click")
    override fun sendAppButtonClick() = analytics.logEvent("guard_screen_app_button_click")

    /**
     * Not declared by GuardEventSink, so only callers holding GuardAnalytics itself can send it.
     */
    fun sendUnlockChildDevice() = analytics.logEvent("unlock_child_device")
}
