/*
 * Sets a session's battery-optimization flag to the value fixed at construction.
 */
package app.session

internal class BatteryOptimizationCoroutine(private val enabled: Boolean) {

    suspend operator fun invoke(session: SessionEntity) {
        session.isBatteryOptimizationEnabled = enabled
    }
}
