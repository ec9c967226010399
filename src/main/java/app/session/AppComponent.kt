package app.session

import android.content.Context
import unnamed.DispatcherProvider
import unnamed.GeoNetwork

/**
 * Shared dependency graph for session code; workers builds the child SessionComponent.
 */
internal interface AppComponent {

    val context: Context

    val network: ServiceManager

    val activation: ActivationInteractor

    val clock: GeoNetwork

    val permissions: TimerManager

    val version: String

    val dispatchers: DispatcherProvider

    val storage: ActivityRecognitionManager

    val sessionStore: ProcessManager

    val locationStore: ProcessInteractor

    val analytics: ListenerManager

    val notifications: SessionManager

    val triggers: StationManager

    val health: SleepEventManager

    val steps: WakeLockFacade

    val passiveManager: PassiveLocationManager

    val passiveFusedManager: PassiveFusedManager

    val workers: SessionComponent.Builder
}
