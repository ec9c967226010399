/*
 * Declares a dependency contract with no logic of its own. Implementations hand out the Context, a
 * version string, both passive location managers, a notification config and a
 * SessionComponent.Builder. They also provide the other manager, interactor and facade instances
 * named by its members. Each member is either a property or a function that takes no arguments.
 */
package app.session

import android.content.Context
import unnamed.GeoNetwork
import unnamed.NotificationConfig

internal interface AppComponent {

    val context: Context

    fun sessionStopper(): ServiceManager

    fun getActivationInteractor(): ActivationInteractor

    val clock: GeoNetwork

    val permissions: TimerManager

    val version: String

    val storage: ActivityRecognitionManager

    fun processManager(): ProcessManager

    val locationStore: ProcessInteractor

    fun stepListenerHolder(): ListenerManager

    fun sessionManager(): SessionManager

    val triggers: StationManager

    val health: SleepEventManager

    val steps: WakeLockFacade

    val passiveManager: PassiveLocationManager

    val passiveFusedManager: PassiveFusedManager

    fun sessionComponent(): SessionComponent.Builder

    fun notificationConfig(): NotificationConfig
}
