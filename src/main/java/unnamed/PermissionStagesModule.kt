/*
 * Declares, with Koin, the object graph for a step-by-step permission setup flow. Shared services
 * (the permission engine, location sources checker, vendor detector, progress store, action
 * labels, experiment and feature flags, analytics) are singletons, several also exposed under an
 * interface. Every stage class imported here is a singleton built from its constructor. A planner
 * is built on request from a Boolean parameter plus those services, and the view model at the
 * flow's root gets a new planner together with the shared progress store. Koin resolves
 * definitions lazily by type, so the order of declarations here does not matter.
 */
package unnamed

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
import org.nordatra.childpermissions.presentation.stages.standard.AllowContactsStage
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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Holds no state; callers pass the result of module() to Koin when starting it.
 */
object PermissionStagesModule {

    /**
     * Nothing is constructed here. A singleOf entry is created on its first request and reused for
     * the life of the Koin application, with each constructor parameter filled by resolving its
     * type from the loaded modules.
     */
    fun module(): Module = module {

        // The planner, the stages and the wizard's screen share one permission engine.
        singleOf(::PermissionEngine) {
            // With these binds, a request for PermissionInteractor or PermissionChecker2 returns
            // the same PermissionEngine instance, so any state the engine holds is shared across
            // both interfaces.
            bind<PermissionInteractor>()
            bind<PermissionChecker2>()
        }

        // The stages' LocationSettings is the location sources checker.
        singleOf(::LocationSourcesChecker) {
            // This module has no other LocationSettings definition, so a LocationSettings request
            // resolves only through this bind, to the single LocationSourcesChecker.
            bind<LocationSettings>()
        }

        singleOf(::BuildVendorDetector) {
            // The planner asks for DeviceVendorDetector, not BuildVendorDetector, so this bind is
            // what lets that request resolve.
            bind<DeviceVendorDetector>()
        }

        singleOf(::StageProgressStore) {
            // The view model asks for the concrete StageProgressStore, while a StagesInteractor
            // request gets the same instance, so progress written through either type is visible
            // through the other.
            bind<StagesInteractor>()
        }

        // Koin resolves each stage's constructor arguments by type. Because every stage is a
        // singleton, any state a stage keeps persists across planners and view models and is not
        // reset when a new flow starts.
        singleOf(::PostNotificationsStage)

        singleOf(::PostNotificationsFirstDeclineStage)

        singleOf(::PostNotificationsMandatoryStage)

        singleOf(::AndroidGT10PermissionsStage)

        singleOf(::AndroidLT11PermissionsStage)

        singleOf(::AndroidGT10MicrophoneStage)

        singleOf(::ShowAboveStage)

        singleOf(::NotAndroid10LocationForegroundStage)

        singleOf(::AndroidLT10LocationAfterFirstDeclineStage)

        singleOf(::AndroidLT10LocationMandatoryStage)

        singleOf(::Android10LocationAfterFirstDeclineStage)

        singleOf(::AndroidGT10LocationAfterFirstDeclineStage)

        singleOf(::Android10LocationForegroundAndBackgroundStage)

        singleOf(::AndroidGT10LocationBackgroundStage)

        singleOf(::AndroidGT9LocationMandatoryStage)

        singleOf(::LocationSourcesStage)

        singleOf(::LocationSourcesNetworkStage)

        singleOf(::LocationSourcesMandatoryStage)

        singleOf(::LocationSourcesNetworkMandatoryStage)

        singleOf(::AppUsageStatisticsStage)

        singleOf(::BackgroundAndUnrestrictedDataStage)

        singleOf(::MobileDataStage)

        singleOf(::AllowContactsStage)

        singleOf(::AdminRightsStage)

        singleOf(::AccessibilityServiceStage)

        singleOf(::ContactsMissedCallExperimentStage)

        singleOf(::CallManagementMissedCallExperimentStage)

        // These vendor-specific stages are registered whatever the device vendor; Koin builds one
        // only when something requests it.
        singleOf(::XiaomiAutoStartStage)

        singleOf(::XiaomiBatteryOptimizationStage)

        singleOf(::SamsungLT9BatteryOptimizationStage)

        singleOf(::SamsungGT8BatteryOptimizationStage)

        singleOf(::SamsungMobileBackgroundDataAccessStage)

        singleOf(::HuaweiAutoStartStage)

        singleOf(::HuaweiBackgroundDataAccessStage)

        singleOf(::HuaweiBatteryNotificationStage)

        singleOf(::HuaweiBatteryOptimizationStage)

        singleOf(::ContactsDeclinedStage)

        singleOf(::ContactsWithPhoneDeclinedStage)

        singleOf(::MicroDeclinedStage)

        singleOf(::PhoneDeclinedStage)

        singleOf(::ActivityDeclinedStage)

        singleOf(::WhitelistSuccessStage)

        singleOf(::PowerSavingStage)

        singleOf(::AppsInfoCollectionStage)

        singleOf(::ActivityRecognitionStage)

        singleOf(::MicrophoneStage)

        singleOf(::BatteryOptimizationStage)

        singleOf(::ContactsStage)

        singleOf(::PhoneStage)

        singleOf(::FineLocationStage)

        singleOf(::FineLocationMandatoryStage)

        // A request for ActionProvider returns this one ActionLabelProvider instance.
        singleOf(::ActionLabelProvider) {
            bind<ActionProvider>()
        }

        // Built once, so every planner created below receives this same registry.
        singleOf(::SetUpStageRegistry)

        // factory builds a new planner on every request, unlike the singletons above.
        // params.get<Boolean>() takes the Boolean supplied through parametersOf, so requesting a
        // planner without that parameter makes Koin fail. The other arguments are singletons
        // shared by all planners. A type that no loaded module declares makes the failure appear
        // only when a planner is first requested, not at startup.
        factory { params ->
            PermissionStagePlanner(
                params.get<Boolean>(),
                get<PermissionInteractor>(),
                get<DeviceVendorDetector>(),
                get<SdkVersionProvider>(),
                get<SetUpStageRegistry>(),
                get<PermissionsAnalytics>(),
                get<ContactsStageChecker>(),
                get<ContactsAndCallStageChecker>(),
                get<AntiRemovalFeatureProvider>(),
                get<PingoOffersFeature>(),
                get<RemoveSomePermissionsExperiment>()
            )
        }

        // The wizard's screen passes whether it plans for a first session; the flag is only
        // forwarded to the planner, giving each view model its own planner built with it.
        viewModel { (isFirstSession: Boolean) ->
            ChildPermissionsRootTarget(
                get<PermissionStagePlanner> { parametersOf(isFirstSession) },
                get<StageProgressStore>(),
            )
        }


        // This is declared after the planner factory that uses it, which works because the factory
        // resolves it only when a planner is built.
        singleOf(::RemoveSomePermissionsExperiment)

        // Planners share this single instance, so its state is the same for every planner.
        singleOf(::PingoOffersFeature)

        // The planner requests PermissionsAnalytics rather than StageAnalytics, so this bind
        // supplies it, and one StageAnalytics instance serves all planners.
        singleOf(::StageAnalytics) {
            bind<PermissionsAnalytics>()
        }
    }
}
