package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import unnamed.TrueDateProvider

/**
 * Reads one hardware sensor while the provider has subscribers; every event becomes one sample.
 */
abstract class SensorProducer<D : IndexedEvent, E : Entity<D>>(
    context: Context,
    trueDateProvider: TrueDateProvider,
    private val sensorType: Int,
    private val sensorName: String
) : MonitoringProvider<D, E>(trueDateProvider), SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    protected abstract fun createSample(index: Long, date: java.util.Date, sensorEvent: SensorEvent): D

    protected abstract fun getSamplingPeriod(monitoringConfiguration: MonitoringConfiguration): Int

    override suspend fun startMonitoring(monitoringConfiguration: MonitoringConfiguration) {
        val manager = sensorManager ?: throw ManagerNotFoundException(SensorManager::class.java)
        val sensor = manager.getDefaultSensor(sensorType) ?: throw SensorNotDefinedException(sensorName)
        manager.registerListener(this, sensor, getSamplingPeriod(monitoringConfiguration))
    }

    override suspend fun stopMonitoring() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        putData { index, date -> createSample(index, date, event) }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
