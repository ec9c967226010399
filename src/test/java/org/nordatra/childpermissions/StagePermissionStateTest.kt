package org.nordatra.childpermissions

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.childpermissions.presentation.stages.base.StageContract
import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10PermissionsStage
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig
import unnamed.DeviceVendorDetector
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionState
import unnamed.PermissionType
import unnamed.SdkVersionProvider
import unnamed.StagesInteractor
import unnamed.StoreInfo

/** A stage with several permission types takes the worst state and asks for each type in turn. */
@RunWith(RobolectricTestRunner::class)
class StagePermissionStateTest {

    private val states = mutableMapOf<PermissionType, PermissionState>()
    private val requested = mutableListOf<PermissionType>()

    private val stage = AndroidGT10PermissionsStage(
        object : PermissionInteractor {
            override fun requestPermission(type: PermissionType) = Single.fromCallable { requested += type; states.getValue(type) }
            override fun getPermissionStatus(type: PermissionType) = states.getValue(type)
            override fun isDialogAvailable(type: PermissionType) = true
            override fun isRequestable(type: PermissionType) = true
            override fun hasPermissions(vararg types: PermissionType) = false
            override fun reset() {}
        },
        object : StagesInteractor { override fun isStageCompleted(stage: StageContract) = false },
        SdkVersionProvider(),
        object : DeviceVendorDetector {
            override fun getVendor() = Manufacturer.Other
            override fun isMiuiPresent() = false
            override fun isEmuiPresent() = false
        },
        ApplicationProvider.getApplicationContext<Context>(),
        object : StoreInfo {
            override fun isAvailable() = true
            override fun isReady() = true
            override val store = StoreInfo.StoreType.GOOGLE
            override fun isPaid() = false
            override fun isSupported() = true
        },
        object : AppConfig { override fun getAppName() = "Kid"; override fun shortAppName() = "Kid" },
    )

    @After
    fun tearDown() = stopKoin()

    private fun stateWith(activity: PermissionState, battery: PermissionState): PermissionState {
        states[PermissionType.ActivityRecognition] = activity
        states[PermissionType.IgnoreBatteryOptimization] = battery
        return stage.permissionState
    }

    @Test
    fun worstStateWins() {
        assertEquals(PermissionState.Granted, stateWith(PermissionState.Granted, PermissionState.Granted))
        assertEquals(PermissionState.Unknown, stateWith(PermissionState.Granted, PermissionState.Unknown))
        assertEquals(PermissionState.Forbidden, stateWith(PermissionState.Unknown, PermissionState.Forbidden))
    }

    @Test
    fun requestAsksForEveryTypeInOrder() {
        stateWith(PermissionState.Forbidden, PermissionState.Granted)
        stage.requestPermissions().blockingAwait()
        assertEquals(listOf(PermissionType.ActivityRecognition, PermissionType.IgnoreBatteryOptimization), requested)
    }
}
