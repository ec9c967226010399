/*
 * Builds a fixed set of setup stage objects when the registry is created, pulling each one from
 * Koin, and exposes them both as single properties and as ordered lists of SetUpStage. Every
 * property is a val that is filled eagerly, in declaration order, during construction, and nothing
 * changes afterwards. Construction therefore needs a Koin definition for every stage type named
 * here: Koin's get() throws when a definition is missing, and the constructor fails with that
 * exception. Callers read a single stage by its property, or take one of the location lists or one
 * of the per-device lists and walk it in list order.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiAutoStartStage
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBackgroundDataAccessStage
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBatteryNotificationStage
import org.nordatra.childpermissions.presentation.stages.huawei.HuaweiBatteryOptimizationStage
import org.nordatra.childpermissions.presentation.stages.newflow.ActivityRecognitionStage
import org.nordatra.childpermissions.presentation.stages.newflow.BatteryOptimizationStage
import org.nordatra.childpermissions.presentation.stages.newflow.MicrophoneStage
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungGT8BatteryOptimizationStage
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungLT9BatteryOptimizationStage
import org.nordatra.childpermissions.presentation.stages.samsung.SamsungMobileBackgroundDataAccessStage
import org.nordatra.childpermissions.presentation.stages.standard.AdminRightsStage
import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10MicrophoneStage
import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10PermissionsStage
import org.nordatra.childpermissions.presentation.stages.standard.AndroidLT11PermissionsStage
import org.nordatra.childpermissions.presentation.stages.standard.AppUsageStatisticsStage
import org.nordatra.childpermissions.presentation.stages.standard.AppsInfoCollectionStage
import org.nordatra.childpermissions.presentation.stages.standard.BackgroundAndUnrestrictedDataStage
import org.nordatra.childpermissions.presentation.stages.standard.CallManagementMissedCallExperimentStage
import org.nordatra.childpermissions.presentation.stages.standard.ContactsMissedCallExperimentStage
import org.nordatra.childpermissions.presentation.stages.standard.ContactsStage
import org.nordatra.childpermissions.presentation.stages.standard.MobileDataStage
import org.nordatra.childpermissions.presentation.stages.standard.PhoneStage
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsFirstDeclineStage
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsStage
import org.nordatra.childpermissions.presentation.stages.standard.PowerSavingStage
import org.nordatra.childpermissions.presentation.stages.standard.ShowAboveStage
import org.nordatra.childpermissions.presentation.stages.standard.WhitelistSuccessStage
import org.nordatra.childpermissions.presentation.stages.standard.accessibility.AccessibilityServiceStage
import org.nordatra.childpermissions.presentation.stages.standard.declined.ActivityDeclinedStage
import org.nordatra.childpermissions.presentation.stages.standard.declined.ContactsDeclinedStage
import org.nordatra.childpermissions.presentation.stages.standard.declined.ContactsWithPhoneDeclinedStage
import org.nordatra.childpermissions.presentation.stages.standard.declined.MicroDeclinedStage
import org.nordatra.childpermissions.presentation.stages.standard.declined.PhoneDeclinedStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.Android10LocationAfterFirstDeclineStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.Android10LocationForegroundAndBackgroundStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT10LocationAfterFirstDeclineStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT10LocationBackgroundStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT9LocationMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidLT10LocationAfterFirstDeclineStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidLT10LocationMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.FineLocationMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.FineLocationStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesNetworkMandatoryStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesNetworkStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesStage
import org.nordatra.childpermissions.presentation.stages.standard.geo.NotAndroid10LocationForegroundStage
import org.nordatra.childpermissions.presentation.stages.xiaomi.XiaomiAutoStartStage
import org.nordatra.childpermissions.presentation.stages.xiaomi.XiaomiBatteryOptimizationStage
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Resolves everything through KoinComponent.get(), which by default uses the global Koin context,
 * so Koin must be started before an instance is created.
 */
class SetUpStageRegistry : KoinComponent {
    /**
     * The three post-notifications stages appear in none of the lists below, so these properties
     * are the only way this registry exposes them.
     */
    val postNotificationsStage: PostNotificationsStage = get()
    val postNotificationsFirstDeclineStage: PostNotificationsFirstDeclineStage = get()
    val postNotificationsMandatoryStage: PostNotificationsMandatoryStage = get()
    /**
     * These location properties repeat entries of the location lists further down. Each property
     * and each list entry comes from its own get() call, so whether they are the same object
     * depends on how the type is defined in Koin (single or factory), not on this class.
     */
    val androidLT10LocationMandatoryStage: AndroidLT10LocationMandatoryStage = get()
    val androidLT10LocationAfterFirstDeclineStage: AndroidLT10LocationAfterFirstDeclineStage = get()
    val androidGT9LocationMandatoryStage: AndroidGT9LocationMandatoryStage = get()
    val androidGT10LocationAfterFirstDeclineStage: AndroidGT10LocationAfterFirstDeclineStage = get()
    val android10LocationAfterFirstDeclineStage: Android10LocationAfterFirstDeclineStage = get()
    val locationSourcesStage: LocationSourcesStage = get()
    val locationSourcesMandatoryStage: LocationSourcesMandatoryStage = get()
    val locationSourcesNetworkStage: LocationSourcesNetworkStage = get()
    val locationSourcesNetworkMandatoryStage: LocationSourcesNetworkMandatoryStage = get()
    val fineLocationMandatoryStage: FineLocationMandatoryStage = get()
    /**
     * The two permissions stages and the microphone stage are exposed only as properties, so the
     * caller decides which one applies.
     */
    val androidGT10MicrophoneStage: AndroidGT10MicrophoneStage = get()
    val androidGT10PermissionsStage: AndroidGT10PermissionsStage = get()
    val androidLT11PermissionsStage: AndroidLT11PermissionsStage = get()
    val showAboveStage: ShowAboveStage = get()
    val appUsageStatisticsStage: AppUsageStatisticsStage = get()
    val appsInfoCollectionStage: AppsInfoCollectionStage = get()
    val backgroundAndUnrestrictedDataStage: BackgroundAndUnrestrictedDataStage = get()
    val mobileDataStage: MobileDataStage = get()
    val whitelistSuccessStage: WhitelistSuccessStage = get()
    /**
     * The two missed-call experiment stages are, like the other properties in this block, not part
     * of any list here.
     */
    val contactsMissedCallExperimentStage: ContactsMissedCallExperimentStage = get()
    val callManagementMissedCallExperimentStage: CallManagementMissedCallExperimentStage = get()
    val adminRightsStage: AdminRightsStage = get()
    val accessibilityServiceStage: AccessibilityServiceStage = get()
    val powerSavingStage: PowerSavingStage = get()
    val microphoneStage: MicrophoneStage = get()
    val activityRecognitionStage: ActivityRecognitionStage = get()
    val batteryOptimizationStage: BatteryOptimizationStage = get()
    val phoneStage: PhoneStage = get()
    val contactsStage: ContactsStage = get()
    /**
     * The declined-variant stages are exposed only as properties. No list includes them, so any
     * follow-up after a refusal has to be picked by the caller.
     */
    val microDeclinedStage: MicroDeclinedStage = get()
    val phoneDeclinedStage: PhoneDeclinedStage = get()
    val contactsDeclinedStage: ContactsDeclinedStage = get()
    val contactsWithPhoneDeclinedStage: ContactsWithPhoneDeclinedStage = get()
    val activityDeclinedStage: ActivityDeclinedStage = get()
    /**
     * Nine entries in a shared frame. The first four are the location-sources stages, which open
     * all three location lists, and the last two are FineLocationStage and then
     * FineLocationMandatoryStage, which close all three. Here the middle three are
     * NotAndroid10LocationForegroundStage, AndroidLT10LocationAfterFirstDeclineStage and
     * AndroidLT10LocationMandatoryStage. NotAndroid10LocationForegroundStage and FineLocationStage
     * have no property of their own, so these lists are their only access point.
     */
    val locationStages: List<SetUpStage> = listOf(
        get<LocationSourcesStage>(),
        get<LocationSourcesMandatoryStage>(),
        get<LocationSourcesNetworkStage>(),
        get<LocationSourcesNetworkMandatoryStage>(),
        get<NotAndroid10LocationForegroundStage>(),
        get<AndroidLT10LocationAfterFirstDeclineStage>(),
        get<AndroidLT10LocationMandatoryStage>(),
        get<FineLocationStage>(),
        get<FineLocationMandatoryStage>()
    )
    /**
     * Also nine entries with the same opening four and closing two as locationStages. Only the
     * middle three differ: Android10LocationForegroundAndBackgroundStage,
     * Android10LocationAfterFirstDeclineStage and AndroidGT9LocationMandatoryStage. The first of
     * these is reachable only through this list.
     */
    val android10LocationStages: List<SetUpStage> = listOf(
        get<LocationSourcesStage>(),
        get<LocationSourcesMandatoryStage>(),
        get<LocationSourcesNetworkStage>(),
        get<LocationSourcesNetworkMandatoryStage>(),
        get<Android10LocationForegroundAndBackgroundStage>(),
        get<Android10LocationAfterFirstDeclineStage>(),
        get<AndroidGT9LocationMandatoryStage>(),
        get<FineLocationStage>(),
        get<FineLocationMandatoryStage>()
    )
    /**
     * Ten entries. It keeps NotAndroid10LocationForegroundStage at index 4, as in locationStages,
     * and then uses AndroidGT10LocationAfterFirstDeclineStage, AndroidGT10LocationBackgroundStage
     * and AndroidGT9LocationMandatoryStage before the shared closing pair. That puts the
     * background stage at index 6 and the fine-location stages at 8 and 9.
     * AndroidGT10LocationBackgroundStage appears only in this list.
     */
    val androidGT10LocationStages: List<SetUpStage> = listOf(
        get<LocationSourcesStage>(),
        get<LocationSourcesMandatoryStage>(),
        get<LocationSourcesNetworkStage>(),
        get<LocationSourcesNetworkMandatoryStage>(),
        get<NotAndroid10LocationForegroundStage>(),
        get<AndroidGT10LocationAfterFirstDeclineStage>(),
        get<AndroidGT10LocationBackgroundStage>(),
        get<AndroidGT9LocationMandatoryStage>(),
        get<FineLocationStage>(),
        get<FineLocationMandatoryStage>()
    )
    /**
     * Two entries, XiaomiAutoStartStage and then XiaomiBatteryOptimizationStage. Neither has a
     * property, so this list is the only way to reach them.
     */
    val xiaomiStages: List<SetUpStage> = listOf(
        get<XiaomiAutoStartStage>(),
        get<XiaomiBatteryOptimizationStage>()
    )
    /**
     * samsungGT8Stages and samsungLT9Stages both hold two entries and share
     * SamsungMobileBackgroundDataAccessStage at index 1. They differ only in the
     * battery-optimization stage at index 0.
     */
    val samsungGT8Stages: List<SetUpStage> = listOf(
        get<SamsungGT8BatteryOptimizationStage>(),
        get<SamsungMobileBackgroundDataAccessStage>()
    )
    /**
     * Built from separate get() calls. Whether SamsungMobileBackgroundDataAccessStage at index 1
     * is the same instance as in samsungGT8Stages depends on its Koin definition.
     */
    val samsungLT9Stages: List<SetUpStage> = listOf(
        get<SamsungLT9BatteryOptimizationStage>(),
        get<SamsungMobileBackgroundDataAccessStage>()
    )
    /**
     * Four entries in a fixed order: auto-start, background data access, battery notification,
     * then battery optimization. None of them has a property of its own, so a caller that needs
     * one of them has to take it from this list by position or by type.
     */
    val huaweiStages: List<SetUpStage> = listOf(
        get<HuaweiAutoStartStage>(),
        get<HuaweiBackgroundDataAccessStage>(),
        get<HuaweiBatteryNotificationStage>(),
        get<HuaweiBatteryOptimizationStage>()
    )
}
