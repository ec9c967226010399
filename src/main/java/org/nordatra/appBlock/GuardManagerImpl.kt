/*
 * Chooses which blocking screen, if any, to show for each guard event, then builds that screen's
 * view. generateGuardContext sends usage data and refreshes the lock status first. It then maps
 * the event to a BlockState, or to null when nothing should be shown. createView inflates the view
 * that matches the BlockState and wires its buttons to go home, open accessibility settings or
 * open recents. It also logs analytics when a screen is shown, clicked and closed. The time of the
 * last warning is kept in shared preferences, so the 45-second throttle is read from storage on
 * each check.
 */
package org.nordatra.appBlock

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import unnamed.AnalyticsTracker
import unnamed.AntiRemovalFeatureProvider
import unnamed.AppBlockGuardView
import unnamed.AppConfig
import unnamed.AppLockState
import unnamed.AppUsageInteractor
import unnamed.DeviceVendorDetector
import unnamed.EventSource
import unnamed.GuardContext
import unnamed.GuardEvent
import unnamed.GuardEventSink
import unnamed.AntiRemovalInteractor
import unnamed.GuardManager
import unnamed.GuardScreenBinding
import unnamed.GuardStepsBinding
import unnamed.LockStatusUpdater
import unnamed.Manufacturer
import unnamed.PhoneBlockGuardView
import unnamed.ResourcesProvider
import unnamed.ResultProvider
import unnamed.long

/**
 * sharedPreferences is not stored as a field; it only backs the lastShowedGuardTime delegate.
 */
internal class GuardManagerImpl(
    private val context: Context,
    private val interactor: AntiRemovalInteractor,
    private val provider: AntiRemovalFeatureProvider,
    private val analyticsTracker: AnalyticsTracker,
    private val resourcesProvider: ResourcesProvider,
    private val firmwareProvider: DeviceVendorDetector,
    private val config: AppConfig,
    private val appUsageInteractor: AppUsageInteractor,
    private val newAppStatAnalytics: GuardEventSink,
    private val appsUsageStarter: LockStatusUpdater,
    sharedPreferences: SharedPreferences,

    ) : GuardManager {
    /**
     * Any exception thrown by coroutines launched here is caught by the empty handler and dropped,
     * so failures in work such as trackTryToRemove never reach the caller.
     */
    private val scope =
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })
    /**
     * Epoch milliseconds of the last Warning screen, read and written through the
     * sharedPreferences delegate under LAST_SHOWN_ACCESSIBILITY_GUARD_TIME.
     */
    private var lastShowedGuardTime: Long by sharedPreferences.long(
        LAST_SHOWN_ACCESSIBILITY_GUARD_TIME
    )

    /**
     * A null result means no guard is shown. The two appsUsageStarter calls run for every event,
     * including events that end in null and event types that no branch handles.
     */
    override suspend fun generateGuardContext(event: GuardEvent): BlockState? {
        appsUsageStarter.sendUsageData(context)
        appsUsageStarter.updateLockStatus(context,false)
        // Each branch yields one BlockState or null: AppOpened gives PhoneLocked or AppLocked,
        // Screen gives Settings, and Window gives Warning.
        return when (event) {
            is GuardEvent.AppOpened -> {
                val appLockState =
                    appUsageInteractor.getAppLockState(context, event.packageName)
                // The label is "" when the package cannot be found, so the screens then show an
                // empty app name.
                val appName = getAppLabel(event.packageName)
                // TimedLock carries its remaining time into PhoneLocked. ListedLock has no time,
                // and any other lock state shows nothing.
                when (appLockState) {
                    is AppLockState.TimedLock -> BlockState.PhoneLocked(
                        appName = appName,
                        packageName = event.packageName,
                        timeLeftMillis = appLockState.timeLeftMillis
                    )

                    AppLockState.ListedLock -> BlockState.AppLocked(
                        appName = appName,
                        packageName = event.packageName
                    )

                    else -> {
                        null
                    }

                }
            }

            is GuardEvent.Screen -> {
                if (event.isSettingsScreen) {
                    // If the feature is off or the service is not active, nothing is shown even
                    // when a lock would be required.
                    if (!provider.isFeatureEnabled() || !provider.isServiceActive()) {
                        return null
                    }
                    return if (provider.isLockRequired()) BlockState.Settings else null
                } else {
                    null
                }
            }

            is GuardEvent.Window -> {
                // shouldShowAccessibilityGuard runs first and records the current time whenever it
                // returns true. The 45-second window is therefore used up even when
                // isFeatureEnabled is false and no Warning is returned.
                if (shouldShowAccessibilityGuard(event) && provider.isFeatureEnabled()) {
                    BlockState.Warning
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * Only a BlockState is accepted; any other GuardContext makes this method throw a
     * RuntimeException before any view is built.
     */
    override fun createView(
        guardContext: GuardContext,
        container: ViewGroup,
        closeGuardCallback: () -> Unit
    ): View {
        val state = guardContext as? BlockState
            ?: throw RuntimeException("GuardContext is not match")
        // setDefaultNightMode applies to every AppCompat component in the process, not only this
        // view, so the guard forces light mode app-wide.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        return when (state) {
            is BlockState.AppLocked -> {
                // The shown event is sent each time a view is created, not each time it becomes
                // visible.
                newAppStatAnalytics.sendAppShown(state.packageName)
                AppBlockGuardView(container.context).apply {
                    bind(
                        appName = state.appName,
                        packageName = state.packageName,
                        onCloseClicked = closeGuardCallback,
                        onGoHomeClicked = { goHomeFromRevokedScreen(container) }
                    )
                }
            }

            is BlockState.PhoneLocked -> {

                newAppStatAnalytics.sendLockPhoneShown(state.packageName)
                PhoneBlockGuardView(container.context).apply {
                    // The close callback is wrapped in a ResultProvider, and a separate close
                    // handler sends the user to the home screen.
                    bindBlockInfo(
                        appName = state.appName,
                        timeLeft = state.timeLeftMillis,
                        packageName = state.packageName,
                        closeGuardCallback = ResultProvider { closeGuardCallback() },
                        onCloseClickedBeforeCallback = { goHomeFromSettingsScreen(container) }
                    )
                }
            }

            BlockState.Settings -> {
                val binding =
                    GuardScreenBinding.inflate(LayoutInflater.from(container.context), container, false)
                setupSettingsView(binding, closeGuardCallback)
                binding.root
            }

            BlockState.Warning -> {
                val binding =
                    GuardScreenBinding.inflate(LayoutInflater.from(container.context), container, false)
                setupRevokedSpecialPermissionsView(binding, closeGuardCallback)
                binding.root
            }
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the context passed here may not be an Activity,
     * and Android needs a new task to start an activity from such a context.
     */
    private fun goHome(context: Context) {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.addCategory(Intent.CATEGORY_HOME)
        context.startActivity(startMain)
    }

    /**
     * Uses the container's context to send the user home; goHomeFromSettingsScreen does the same.
     */
    private fun goHomeFromRevokedScreen(group: ViewGroup) {
        val context = group.context
        goHome(context)
    }

    private fun goHomeFromSettingsScreen(group: ViewGroup) {
        val context = group.context
        goHome(context)
    }

    /**
     * Resolves the user-visible label through PackageManager. For a package that is not installed,
     * it prints the stack trace and returns "".
     */
    private fun getAppLabel(packageName: String): String {
        val pm: PackageManager = context.packageManager
        return try {
            val applicationInfo = pm.getApplicationInfo(packageName, 0)
            pm.getApplicationLabel(applicationInfo).toString()
        } catch (exception: PackageManager.NameNotFoundException) {
            exception.printStackTrace()
            ""
        }
    }

    /**
     * Builds the Warning screen, which shows three steps for turning the accessibility permission
     * back on. The text of the first two steps depends on the device vendor.
     */
    private fun setupRevokedSpecialPermissionsView(
        binding: GuardScreenBinding,
        closeGuardCallback: () -> Unit
    ) {
        // The shown event is logged while the view is built, before it is attached.
        sendAnalytics("system_revoked_special_permissions_screen")

        val root = binding.root
        // The closed event is sent when the root leaves its window, that is when the guard closes.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                root.removeOnAttachStateChangeListener(this)
                sendAnalytics("system_revoked_special_permissions_screen_closed")
            }
        })
        // The step views are bound from the same root, so the steps layout must be part of the
        // guard screen layout.
        val stepsBinding = GuardStepsBinding.bind(binding.root)

        val stepOne = stepsBinding.vTextStepOne
        val stepTwo = stepsBinding.vTextStepTwo
        // Huawei and Honor share one text, Xiaomi and Samsung share another, and all other vendors
        // get the default text; both step texts take the brand name as their argument.
        stepOne.text = when (firmwareProvider.getVendor()) {
            Manufacturer.Huawei,
            Manufacturer.Honor,
            -> {
                resourcesProvider.getString(R.string.guard_revoked_step_one_huawei, config.brandName())
            }

            Manufacturer.Xiaomi,
            Manufacturer.Samsung,
            -> resourcesProvider.getString(R.string.guard_revoked_step_one_samsung, config.brandName())

            else -> {
                resourcesProvider.getString(R.string.guard_revoked_step_one, config.brandName())
            }
        }
        // getVendor is called again here, so the step two text follows the same vendor grouping as
        // step one.
        stepTwo.text = when (firmwareProvider.getVendor()) {
            Manufacturer.Huawei,
            Manufacturer.Honor,
            -> {
                resourcesProvider.getString(R.string.guard_revoked_step_two_huawei)
            }

            Manufacturer.Xiaomi,
            Manufacturer.Samsung,
            -> {
                resourcesProvider.getString(R.string.guard_revoked_step_two_samsung)
            }

            else -> {
                resourcesProvider.getString(R.string.guard_revoked_step_two)
            }
        }
        // Step three has the same text on every vendor.
        stepsBinding.vTextStepThree.text =
            resourcesProvider.getString(R.string.guard_revoked_step_three, config.brandName())

        binding.title.text = resourcesProvider.getString(R.string.guard_revoked_title)
        binding.description.text = resourcesProvider.getString(R.string.guard_revoked_description)
        binding.image.setImageResource(R.drawable.ic_guard_revoked)
        binding.button.setText(R.string.guard_revoked_button)

        binding.button.setOnClickListener {
            onRevokedSpecialPermissionsClicked(closeGuardCallback, it)
        }
    }

    /**
     * Opens the system accessibility settings and then closes the guard, so settings come up
     * without the guard covering them.
     */
    private fun onRevokedSpecialPermissionsClicked(closeGuardCallback: () -> Unit, view: View) {
        sendAnalytics("system_revoked_special_permissions_screen_clicked")
        val startMain =
            Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        view.context.startActivity(startMain)

        closeGuardCallback()
    }

    /**
     * Builds the Settings screen shown when the user tries to remove the app. It hides all three
     * steps and shows only a title, a description, an image and a button.
     */
    private fun setupSettingsView(
        binding: GuardScreenBinding,
        closeGuardCallback: () -> Unit
    ) {
        sendAnalytics("system_settings_deletion_tried_screen")

        val root = binding.root
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit

            override fun onViewDetachedFromWindow(v: View) {
                root.removeOnAttachStateChangeListener(this)
                sendAnalytics("system_settings_deletion_tried_screen_closed")
            }
        })
        val stepsBinding = GuardStepsBinding.bind(binding.root)
        // The three step views are hidden here, so this screen uses only the title, description,
        // image and button.
        stepsBinding.vTextStepOne.visibility = View.GONE
        stepsBinding.vTextStepTwo.visibility = View.GONE
        stepsBinding.vTextStepThree.visibility = View.GONE

        // The format arguments are passed in order: the brand name twice, then this app's package
        // name.
        binding.title.text = resourcesProvider.getString(
            R.string.guard_settings_title,
            config.brandName(),
            config.brandName(),
            context.packageName
        )
        binding.description.text = resourcesProvider.getString(R.string.guard_settings_description)
        binding.image.setImageResource(R.drawable.ic_guard_settings)
        binding.button.setText(R.string.guard_settings_button)

        binding.button.setOnClickListener {
            onSettingsDeletionClicked(closeGuardCallback, it)
        }

        // Starts again each time a settings view is built, so trackTryToRemove runs once
        // per guard shown.
        scope.launch(CoroutineExceptionHandler { _, _ -> }) {
            interactor.trackTryToRemove()
        }
    }

    /**
     * Logs the click and then starts the home screen with the flags goHome uses.
     */
    private fun onSettingsDeletionClicked(closeGuardCallback: () -> Unit, view: View) {

        sendAnalytics("system_settings_deletion_tried_screen_clicked")
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startMain.addCategory(Intent.CATEGORY_HOME)
        // Order: go to home, close the guard, then open recents. instance is null when the
        // service is not connected, and the recents step is then skipped.
        view.context.startActivity(startMain)
        closeGuardCallback()
        // Also open the recent apps screen when the accessibility service is connected
        AppAccessibilityService.instance?.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
    }

    // The accessibility guard is shown at most once every 45 seconds
    private fun shouldShowAccessibilityGuard(event: GuardEvent.Window): Boolean {
        val currentTime = System.currentTimeMillis()
        // toSeconds truncates, so a gap of 45,999 ms counts as 45 and is rejected, while 46,000 ms
        // counts as 46 and passes. The first check compares against whatever time is stored, which
        // may be the delegate's default.
        val needToShow = (TimeUnit.MILLISECONDS.toSeconds(currentTime - lastShowedGuardTime) > 45)
        // Only window events from the ACCESSIBILITY source can trigger the Warning, whatever the
        // elapsed time.
        val isAccessibility = event.sources.contains(EventSource.ACCESSIBILITY)
        // The time is stored only when the guard will be shown, so rejected events never restart
        // the 45-second wait.
        return if (isAccessibility && needToShow) {
            lastShowedGuardTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * Every guard analytics event goes to both destinations, as sendToMp and sendToApp are both
     * true.
     */
    private fun sendAnalytics(action: String) =
        analyticsTracker.logEvent(action, sendToMp = true, sendToApp = true)


    companion object {
        // Preference key under which lastShowedGuardTime is stored.
        private const val LAST_SHOWN_ACCESSIBILITY_GUARD_TIME =
            "last_shown_accessibility_guard_time"
    }
}
