/*
 * Sends one widget_direct_add analytics event. It combines the caller's availability and error
 * flags with the SDK level, the device Build fields and the MIUI and EMUI detection from the
 * vendor detector.
 */
package unnamed

import android.os.Build

/**
 * Аналитика событий виджетов.
 */
class WidgetAnalytics(
    private val tracker: AnalyticsTracker,
    private val firmwareProvider: DeviceVendorDetector,
) {

    /**
     * Событие добавления виджета: доступность, ошибка и данные об устройстве.
     */
    fun trackWidgetAdd(isAvailable: Boolean, withError: Boolean) {
        // Null Build strings are sent as empty strings and a missing EMUI version as -1, so every
        // parameter has a non-null value.
        tracker.trackEvent(
            eventName = "widget_direct_add",
            params = mapOf(
                "isAvailable" to isAvailable,
                "android_sdk_int" to Build.VERSION.SDK_INT,
                "MANUFACTURER" to (Build.MANUFACTURER ?: ""),
                "BRAND" to (Build.BRAND ?: ""),
                "MODEL" to (Build.MODEL ?: ""),
                "DEVICE" to (Build.DEVICE ?: ""),
                "PRODUCT" to (Build.PRODUCT ?: ""),
                "isMiUi" to firmwareProvider.isMiuiPresent,
                "isEmui" to firmwareProvider.isEmuiPresent,
                "emuiVersion" to (firmwareProvider.emuiVersion ?: -1),
                "withError" to withError,
            ),
        )
    }
}
