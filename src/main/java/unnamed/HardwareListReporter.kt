/*
 * Sends one high-priority hardware_list analytics event when a user exists and isPopupTodoFromPush
 * is false. The event holds the hardware info keyed by name, plus the user's id as childId, and
 * afterwards calls disablePopupTodoFromPush.
 */
package unnamed

class HardwareListReporter(
    private val preferencesRepository: PreferencesStore,
    private val hardwareRepository: Notifications,
    private val analyticsTracker: AnalyticsTracker,
    private val userProvider: StateProvider
) {
    fun reportHardwareList() {
        val user = userProvider.get() ?: return

        if (preferencesRepository.isPopupTodoFromPush()) return

        val hardwareList = hardwareRepository.getHardwareInfo()

        // Reports only when the info has exactly as many entries as BatteryFeature has values;
        // otherwise nothing is sent and the preference is left untouched.
        if (hardwareList.size == BatteryFeature.values().size) {
            val eventData = mutableMapOf<String, Any>()
            eventData.putAll(hardwareList.mapKeys { it.key.name })
            eventData["childId"] = user.id
            analyticsTracker.trackEvent("hardware_list", eventData, isHighPriority = true)
            preferencesRepository.disablePopupTodoFromPush()
        }
    }
}
