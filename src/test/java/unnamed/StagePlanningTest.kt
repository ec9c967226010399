/*
 * Checks which setup stages PermissionStagePlanner chooses for different device vendors, and in
 * what order. The fake PermissionInteractor answers from the states map, treats an absent type as
 * Forbidden, records each type requested and counts resets; the tests change the map between calls
 * to move the stages along. planner() finds every stage class on disk under the stages package,
 * builds each one through its only constructor from a table of dependencies and declares it in
 * Koin. It then builds the planner, with every experiment in the "old" group and the contacts
 * checkers off.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StagePlanningTest {

    /**
     * The states the fake interactor reports; tests fill this map to grant or refuse types.
     */
    private val states = mutableMapOf<PermissionType, PermissionState>()
    private val requested = mutableListOf<PermissionType>()
    private var resets = 0

    private val interactor = object : PermissionInteractor {
        // Single.fromCallable records the type only when subscribed, so requested shows the order
        // in which a stage subscribes.
        override fun requestPermission(type: PermissionType) = Single.fromCallable { requested += type; getPermissionStatus(type) }
        override fun getPermissionStatus(type: PermissionType) = states[type] ?: PermissionState.Forbidden
        override fun isDialogAvailable(type: PermissionType) = true
        override fun isRequestable(type: PermissionType) = true
        override fun hasPermissions(vararg types: PermissionType) = types.all { getPermissionStatus(it) == PermissionState.Granted }
        override fun reset() { resets++ }
    }

    @After
    fun tearDown() = stopKoin()

    /** Builds every stage class of the stages package and declares it in the running Koin. */
    private fun planner(vendor: Manufacturer, miui: Boolean = false, firstSession: Boolean = false): PermissionStagePlanner {
        val vendorDetector = object : DeviceVendorDetector {
            override fun getVendor() = vendor
            override fun isMiuiPresent() = miui
            override fun isEmuiPresent() = false
        }
        val store = object : StoreInfo {
            override fun isAvailable() = true
            override fun isReady() = true
            override val store = StoreInfo.StoreType.GOOGLE
            override fun isPaid() = false
            override fun isSupported() = false
        }
        // Keyed by the exact class of each constructor parameter. getValue throws
        // NoSuchElementException for a type missing here, so a stage that needs something new
        // needs an entry.
        val deps = mapOf<Class<*>, Any>(
            Context::class.java to ApplicationProvider.getApplicationContext<Context>(),
            PermissionInteractor::class.java to interactor,
            StagesInteractor::class.java to object : StagesInteractor { override fun isStageCompleted(stage: StageContract) = false },
            AppConfig::class.java to object : AppConfig { override fun getAppName() = "Kid"; override fun shortAppName() = "Kid"; override fun getFaqUrl() = ""; override fun privacyPolicyUrl() = ""; override fun termsOfUseUrl() = ""; override fun parentAppName() = "Parent" },
            StoreInfo::class.java to store,
            DeviceVendorDetector::class.java to vendorDetector,
            SdkVersionProvider::class.java to SdkVersionProvider(),
            LocationSettings::class.java to object : LocationSettings { override fun isEnabled() = true },
            AntiRemovalFeatureProvider::class.java to AntiRemovalFeatureProvider { false },
        )
        val pkg = "org/nordatra/childpermissions/presentation/stages"
        // File(URI) needs the package to be a directory of class files; a jar URL is not
        // hierarchical and would throw.
        val root = File(javaClass.classLoader!!.getResource(pkg)!!.toURI())
        root.walk()
            .filter { it.name.endsWith("Stage.class") && !it.name.contains('$') }
            .map { Class.forName("$pkg/${it.relativeTo(root).path}".removeSuffix(".class").replace('/', '.')) }
            .filter { SetUpStage::class.java.isAssignableFrom(it) && it != SetUpStage::class.java }
            .forEach { cls ->
                val ctor = cls.constructors.single()
                val stage = ctor.newInstance(*ctor.parameterTypes.map { deps.getValue(it) }.toTypedArray())
                // Declared with its own class as a secondary type, so a Koin lookup by that class
                // gets this instance.
                GlobalContext.get().declare(stage, secondaryTypes = listOf(cls.kotlin))
            }
        val experiments = object : ExperimentProvider {
            // Every experiment id gets the group "old".
            override fun getGroup(experimentId: String, additionalParams: Map<String, Any>) = "old"
        }
        // One object serves as both contacts checkers and always answers that nothing should be
        // added.
        val checkers = object : ContactsStageChecker, ContactsAndCallStageChecker {
            override fun shouldAdd() = false
            override fun record() {}
        }
        return PermissionStagePlanner(
            firstSession, interactor, vendorDetector, SdkVersionProvider(), SetUpStageRegistry(),
            object : PermissionsAnalytics { override fun trackStage(stage: StageContract) {} },
            checkers, checkers, AntiRemovalFeatureProvider { false }, PingoOffersFeature(experiments),
            RemoveSomePermissionsExperiment(experiments)
        )
    }

    /**
     * Simple class names, so the expected order can be written as plain strings.
     */
    private fun names(planner: PermissionStagePlanner) = planner.getStagesToShow().map { it.javaClass.simpleName }

    @Test
    fun samsungOnApi35GetsItsStagesInOrder() {
        assertEquals(
            listOf(
                "LocationSourcesStage", "LocationSourcesNetworkStage", "NotAndroid10LocationForegroundStage",
                "AndroidGT10LocationBackgroundStage", "FineLocationStage", "PostNotificationsStage",
                "AndroidGT10PermissionsStage", "ShowAboveStage", "AndroidGT10MicrophoneStage",
                "AppsInfoCollectionStage", "AppUsageStatisticsStage", "AccessibilityServiceStage",
                "MobileDataStage", "PowerSavingStage", "SamsungGT8BatteryOptimizationStage",
                "SamsungMobileBackgroundDataAccessStage", "ContactsMissedCallExperimentStage",
                "CallManagementMissedCallExperimentStage",
            ),
            names(planner(Manufacturer.Samsung))
        )
    }

    @Test
    fun xiaomiStagesNeedMiui() {
        // With MIUI present a Xiaomi device gets the auto-start stage; without it, no stage named
        // Xiaomi appears.
        assertTrue(names(planner(Manufacturer.Xiaomi, miui = true)).contains("XiaomiAutoStartStage"))
        assertTrue(names(planner(Manufacturer.Xiaomi, miui = false)).none { it.startsWith("Xiaomi") })
    }

    @Test
    fun forbiddenMandatoryLocationStageComesBackAndAllGrantedEndsTheWizard() {
        val planner = planner(Manufacturer.Other, firstSession = true)
        val registry = SetUpStageRegistry()
        // Every state is Forbidden by default, so the mandatory fine-location stage is returned as
        // its own next stage.
        assertSame(registry.fineLocationMandatoryStage, planner.getNextStage(registry.fineLocationMandatoryStage))

        PermissionType.values().forEach { states[it] = PermissionState.Granted }
        // Once every type is Granted, no stage is left and the interactor is reset exactly once.
        assertNull(planner.getCurrentStage())
        assertEquals(1, resets)
    }

    @Test
    fun stageTakesTheWorstStateOfItsTypesAndAsksForEachInOrder() {
        // Called only so that the stage instances are declared in Koin; the returned planner is
        // not used.
        planner(Manufacturer.Other)
        val stage = SetUpStageRegistry().androidGT10PermissionsStage
        states[PermissionType.ActivityRecognition] = PermissionState.Granted
        states[PermissionType.IgnoreBatteryOptimization] = PermissionState.Unknown
        // Granted with Unknown gives Unknown, and Forbidden with Unknown gives Forbidden: the
        // worse state wins.
        assertEquals(PermissionState.Unknown, stage.permissionState)
        states[PermissionType.ActivityRecognition] = PermissionState.Forbidden
        assertEquals(PermissionState.Forbidden, stage.permissionState)
        // blockingAwait waits until every request has finished before the order is checked.
        stage.requestPermissions().blockingAwait()
        assertEquals(listOf(PermissionType.ActivityRecognition, PermissionType.IgnoreBatteryOptimization), requested)
    }
}
