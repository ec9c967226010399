/*
 * Describes the window sources the program recognises. Each entry pairs an optional package name
 * and class name with a predicate over WindowHolder, and the predicate defaults to accepting every
 * window. The predicates live in the private Matchers object. How packageName and className are
 * compared against a window is left to the code that reads these entries. The launcher entries
 * carry neither name, so their predicate alone decides.
 */
package unnamed

import android.os.Build

/**
 * Both names default to null and the filter defaults to MatchAllWindows, so an entry that sets
 * none of them adds no constraint of its own.
 */
internal enum class DetectedWindowSource(
    val packageName: String? = null,
    val className: String? = null,
    val windowFilter: (WindowHolder) -> Boolean = Matchers.MatchAllWindows,
) {
    /**
     * Has no package or class name. Its predicate accepts only launcher3 windows with eventType
     * 32, and only on API 28 or later.
     */
    STOCK_LAUNCHER_RESENTS(
        windowFilter = Matchers.StockLauncherMatcher
    ),
    SAMSUNG_LAUNCHER(
        windowFilter = Matchers.SamsungLauncherMatcher
    ),
    /**
     * Combines the Play Store package with a predicate that requires the window's class to equal
     * one of three listed activity names.
     */
    PLAY_MARKET_BILLING_SCREENS(
        packageName = "com.android.vending",
        windowFilter = Matchers.BillingActivityMatcher
    ),

    /**
     * Sets only a class name, leaving the package null and the filter accepting every window.
     */
    INPUT_METHOD_SERVICE(
        className = "android.inputmethodservice.SoftInputWindow"
    ),

    ANDROID_SYSTEM_UI(
        packageName = "com.android.systemui"
    ),
    /**
     * The filter here defers to isWhiteListedMiuiClass on the window's class name.
     */
    MIUI_SECURITY_MANAGER(
        packageName = "com.miui.securitycenter",
        windowFilter = Matchers.SystemUiWindowMatcher
    ),
    /**
     * This and the following keyboard entries each pair a package with a generic view class name,
     * and keep the accept-all filter.
     */
    SMART_SIDE_BAR(
        packageName = "com.coloros.smartsidebar",
        className = "android.widget.FrameLayout"
    ),
    INPUT_METHOD_LATIN(
        packageName = "com.android.inputmethod.latin",
        className = "android.view.View"
    ),
    SWIFT_KEY_TOUCHTYPE(
        packageName = "com.touchtype.swiftkey",
        className = "android.widget.FrameLayout"
    ),
    INPUT_METHOD_ANDROID(
        packageName = "com.sec.android.inputmethod",
        className = "android.widget.FrameLayout"
    ),
    FONTS_KEYBOARD_FONTS(
        packageName = "com.fontskeyboard.fonts",
        className = "android.widget.FrameLayout"
    ),
    YANDEX_KEYBOARD(
        packageName = "ru.yandex.androidkeyboard",
        className = "android.widget.FrameLayout"
    ),
    KEYBOARD_OEM(
        packageName = "com.keyboard.cb.oem",
        className = "android.widget.FrameLayout"
    ),
    FLASH_KEYBOARD(
        packageName = "com.flashkeyboard.leds",
        className = "android.view.View"
    )
}

private object Matchers {
    /**
     * Each name must match the window's className exactly through contentEquals, including case.
     */
    private val BillingActivities =
        arrayOf(
            "com.google.android.finsky.billing.acquire.BottomSheetUiBuilderHostActivity",
            "com.google.android.finsky.billing.acquire.SheetUiBuilderHostActivity",
            "com.google.android.finsky.inappreviewdialog.InAppReviewActivity",
        )

    /**
     * Ignores its argument, so every window passes.
     */
    val MatchAllWindows = { _: WindowHolder -> true }

    /**
     * Below API 28 this returns false for every window, whatever its package or event type.
     * SamsungLauncherMatcher behaves the same way.
     */
    val StockLauncherMatcher = { window: WindowHolder ->
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) &&
                (window.packageName == "com.android.launcher3") &&
                (window.eventType == 32)
    }

    val SamsungLauncherMatcher = { window: WindowHolder ->
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) &&
                (window.packageName == "com.sec.android.app.launcher") &&
                (window.eventType == 32)
    }

    /**
     * Returns false unless one of the three listed names equals the class name.
     */
    val BillingActivityMatcher = { window: WindowHolder ->
        BillingActivities.any { window.className.contentEquals(it) }
    }

    val SystemUiWindowMatcher = { window: WindowHolder ->
        isWhiteListedMiuiClass(window.className)
    }
}
