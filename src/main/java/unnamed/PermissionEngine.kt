/*
 * Implements both permission interfaces over one shared state. A preferences file remembers each
 * type ever asked for, the registered fragment supplies two result launchers, and pending holds
 * the one request awaiting its answer. requestPermission records the ask and then launches the
 * runtime dialog or a settings intent. Either launcher's callback runs answer, which emits the
 * type's fresh status and pushes the type to changes, so readers of getPermissions re-check. If
 * register has not run, answer runs at once with no launch.
 */
package unnamed

import android.Manifest
import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import io.reactivex.SingleEmitter
import unnamed.PermissionType.*

/**
 * The permission engine of the set-up stages. It reads each [PermissionType]'s state from the
 * system and asks for it: by the runtime permission dialog while the system still shows it, else
 * by the system settings screen of the type. The screen that shows the stages registers itself
 * ([register]) so that the engine can ask through it. A type asked for and still not granted is
 * Forbidden; one never asked for is Unknown. Types whose state the system does not tell (vendor
 * auto-start and notification settings) count as granted once their settings were opened.
 */
class PermissionEngine(private val context: Context) : PermissionInteractor, PermissionChecker2 {

    // Maps a type name to true once that type has been requested. It decides Forbidden versus
    // Unknown, serves as the answer for types the system cannot report, and limits which types
    // isAllGranted and isDenied check.
    private val asked = context.getSharedPreferences("permission_requests", Context.MODE_PRIVATE)
    private var host: Fragment? = null
    private var dialogLauncher: ActivityResultLauncher<Array<String>>? = null
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    // Holds one request. Starting another before the answer replaces it, and the replaced emitter
    // gets no value.
    private var pending: Pair<PermissionType, SingleEmitter<PermissionState>>? = null

    /** Called by the screen in its onCreate: requests go through its result launchers. */
    fun register(fragment: Fragment) {
        host = fragment
        // Both callbacks ignore the launcher's own result and read the system state again through
        // answer, so the dialog path and the settings path end the same way. AndroidX requires
        // registration before the fragment is started.
        dialogLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answer() }
        settingsLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { answer() }
    }

    override fun requestPermission(type: PermissionType): Single<PermissionState> = Single.create { emitter ->
        if (getPermissionStatus(type) == PermissionState.Granted) {
            emitter.onSuccess(PermissionState.Granted)
            return@create
        }
        // Read before the ask is stored, so that a first request still counts as never asked and
        // gets the dialog.
        val canShowDialog = isDialogAvailable(type)
        asked.edit().putBoolean(type.name, true).apply()
        pending = type to emitter
        val permissions = runtimePermissions(type)
        // Runtime types whose dialog is still available use the dialog. Every other type opens its
        // settings screen. launch returns Unit, so launched is null only when the chosen launcher
        // was never registered.
        val launched = if (permissions.isNotEmpty() && canShowDialog) {
            dialogLauncher?.launch(permissions)
        } else {
            settingsLauncher?.launch(settingsIntent(type))
        }
        if (launched == null) answer()
    }

    private fun answer() {
        // A callback with no pending request, for example after reset, does nothing.
        val (type, emitter) = pending ?: return
        pending = null
        // pending is cleared before emitting, so a subscriber reacting to the result can start the
        // next request.
        emitter.onSuccess(getPermissionStatus(type))
        changes.onNext(type)
    }

    override fun getPermissionStatus(type: PermissionType): PermissionState {
        val wasAsked = asked.getBoolean(type.name, false)
        // The system's answer wins; where grantState returns null, the stored ask is used instead.
        // Example: a runtime type that was asked and refused gives false with wasAsked true, so
        // Forbidden; a type never asked gives Unknown.
        return when (grantState(type) ?: wasAsked) {
            true -> PermissionState.Granted
            false -> if (wasAsked) PermissionState.Forbidden else PermissionState.Unknown
        }
    }

    /** The dialog is gone for the declined types, and for a type asked before whose dialog the system no longer explains. */
    override fun isDialogAvailable(type: PermissionType): Boolean {
        // Types named ...Declined never get the dialog and always open settings.
        if (type.name.endsWith("Declined")) return false
        val permissions = runtimePermissions(type)
        // Types with no runtime permission, and types never asked, report true.
        if (permissions.isEmpty() || !asked.getBoolean(type.name, false)) return true
        val fragment = host ?: return false
        // After an ask, the dialog counts as available only while the system still asks for a
        // rationale for at least one permission. With no registered fragment, the answer is false.
        return permissions.any { fragment.shouldShowRequestPermissionRationale(it) }
    }

    override fun isRequestable(type: PermissionType): Boolean = when (type) {
        // Activity recognition, background location and the call-screening role exist from API 29.
        // POST_NOTIFICATIONS exists from API 33. The combined location type is offered on API 29
        // only.
        ActivityRecognition, ActivityRecognitionDeclined, BackgroundLocation, CallService -> sdk >= 29
        ForegroundAndBackgroundLocation -> sdk == 29
        PostNotifications, PostNotificationsMandatory -> sdk >= 33
        else -> true
    }

    // The same states for the blocker, the lock status and the whitelist (PermissionChecker2): the
    // set-up is through when every type asked for is granted; refresh tells the readers to look again.
    private val changes = PublishSubject.create<PermissionType>()
    // Only types asked at least once count for the overall checks. With nothing asked,
    // isAllGranted is true and isDenied is false.
    private fun askedTypes() = PermissionType.values().filter { asked.getBoolean(it.name, false) }
    override fun arePermissionsReady(): Boolean = isAllGranted()
    // A new request is allowed only while no request waits for its answer.
    override fun canRequest(): Boolean = pending == null
    override fun isGranted(permission: PermissionType): Boolean = getPermissionStatus(permission) == PermissionState.Granted
    override fun isAllGranted(): Boolean = askedTypes().all(::isGranted)
    override fun isDenied(): Boolean = askedTypes().any { getPermissionStatus(it) == PermissionState.Forbidden }
    // Granted takes precedence, then Forbidden, then Unknown.
    override fun getPermissionStatuses(): PermissionState =
        if (isAllGranted()) PermissionState.Granted else if (isDenied()) PermissionState.Forbidden else PermissionState.Unknown
    // Emits a type after each answered request, and every asked type on refresh. PublishSubject
    // gives late subscribers nothing that was emitted earlier.
    override fun getPermissions(): Observable<PermissionType> = changes
    override fun hasPermissionSet(permissions: Set<PermissionType>): Boolean = permissions.all(::isGranted)
    // Re-announces every asked type so that readers of getPermissions read their states again
    // without a new request.
    override fun refresh() = askedTypes().forEach(changes::onNext)

    // Needs every listed type to be Granted; an empty argument list gives true.
    override fun hasPermissions(vararg types: PermissionType): Boolean =
        types.all { getPermissionStatus(it) == PermissionState.Granted }

    /** Drops a request still waiting for its answer. */
    override fun reset() {
        // The waiting emitter is dropped without an answer, and a later launcher callback finds
        // nothing pending.
        pending = null
    }

    private val sdk get() = Build.VERSION.SDK_INT

    // The !! throws NullPointerException when the system service is unavailable.
    private inline fun <reified T> service(): T = context.getSystemService(T::class.java)!!

    // An empty result means the type goes through settings only. Below API 29 or 33, activity
    // recognition, background location and notifications have no runtime permission here, so their
    // state becomes whether they were asked.
    private fun runtimePermissions(type: PermissionType): Array<String> = when (type) {
        ActivityRecognition, ActivityRecognitionDeclined ->
            if (sdk >= 29) arrayOf(Manifest.permission.ACTIVITY_RECOGNITION) else emptyArray()
        Microphone, MicrophoneDeclined -> arrayOf(Manifest.permission.RECORD_AUDIO)
        // Location types ask for fine and coarse together, and grantState requires both.
        ForegroundLocation, MandatoryLocationAndroidLessThan10, MandatoryLocationAndroidGreaterThan9,
        FineLocation, FineLocationMandatory ->
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ForegroundAndBackgroundLocation -> arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        )
        BackgroundLocation -> if (sdk >= 29) arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION) else emptyArray()
        PostNotifications, PostNotificationsMandatory ->
            if (sdk >= 33) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else emptyArray()
        AllowContacts, AllowContactsDeclined, Contacts, ContactsDeclined -> arrayOf(Manifest.permission.READ_CONTACTS)
        Phone, PhoneDeclined -> arrayOf(Manifest.permission.READ_PHONE_STATE)
        else -> emptyArray()
    }

    /** Null where the system does not tell. */
    private fun grantState(type: PermissionType): Boolean? {
        // Granted only when every listed permission is granted; for example, fine granted with
        // coarse refused gives false.
        val permissions = runtimePermissions(type)
        if (permissions.isNotEmpty()) {
            return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        }
        val packageName = context.packageName
        return when (type) {
            IgnoreBatteryOptimization, XiaomiIgnoreBatteryOptimization, SamsungIgnoreBatteryOptimization,
            HuaweiIgnoreBatteryOptimization ->
                service<PowerManager>().isIgnoringBatteryOptimizations(packageName)
            // Counts as granted while battery saver is off.
            PowerSaving -> !service<PowerManager>().isPowerSaveMode
            ShowAbove -> Settings.canDrawOverlays(context)
            // The no-throw app-op check of usage access for this app's own uid and package.
            AppUsageStatistics, AppsInfoCollection -> service<AppOpsManager>()
                .unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), packageName) ==
                AppOpsManager.MODE_ALLOWED
            // Matches the package name by substring in the list of enabled services; a null
            // setting counts as none enabled.
            Accessibility -> Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            ).orEmpty().contains(packageName)
            AdminRights -> service<DevicePolicyManager>()
                .activeAdmins.orEmpty().any { it.packageName == packageName }
            LocationSources -> service<LocationManager>()
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
            LocationSourcesNetwork -> service<LocationManager>()
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Granted unless Data Saver restricts this app's background data. Whitelisted and
            // disabled both count as granted.
            BackgroundData, MobileData, SamsungMobileBackgroundData ->
                service<ConnectivityManager>().restrictBackgroundStatus !=
                    ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED
            // Below API 29, the role manager is never touched and the result is false.
            CallService -> sdk >= 29 &&
                service<RoleManager>().isRoleHeld(RoleManager.ROLE_CALL_SCREENING)
            else -> null
        }
    }

    private fun settingsIntent(type: PermissionType): Intent {
        // Opens several settings screens on this app's own page.
        val packageUri = Uri.parse("package:" + context.packageName)
        return when (type) {
            IgnoreBatteryOptimization, XiaomiIgnoreBatteryOptimization, SamsungIgnoreBatteryOptimization,
            HuaweiIgnoreBatteryOptimization ->
                Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)
            PowerSaving -> Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
            ShowAbove -> Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri)
            AppUsageStatistics, AppsInfoCollection -> Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            Accessibility -> Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            LocationSources, LocationSourcesNetwork -> Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            BackgroundData, MobileData, SamsungMobileBackgroundData ->
                Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS, packageUri)
            // From API 29, call screening is requested as a role; on earlier versions the app
            // details page opens.
            CallService -> if (sdk >= 29) {
                service<RoleManager>().createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
            } else {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
            }
            else -> Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        }
    }
}
