/*
 * Proximity-sensor producer. The SensorProducer base receives the proximity sensor type, and this
 * class supplies the enable flag, the sampling period and the conversion from a SensorEvent to a
 * ProximityEvent.
 */
package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import java.util.Date
import unnamed.TrueDateProvider

class ProximitySensorSource(context: Context, trueDateProvider: TrueDateProvider) :
    SensorProducer<ProximityEvent, ProximityEntity>(
        context, trueDateProvider, Sensor.TYPE_PROXIMITY, Sensor.STRING_TYPE_PROXIMITY
    ) {

    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isProximityEnabled
    }

    /**
     * Only values[0] is kept, which is where Android's proximity sensor reports its distance
     * reading.
     */
    override fun createSample(index: Long, date: Date, sensorEvent: SensorEvent):
            ProximityEvent = ProximityEvent(index, date, sensorEvent.values[0])

    /**
     * A period in microseconds, taken as-is from the configuration.
     */
    override fun getSamplingPeriod(monitoringConfiguration: MonitoringConfiguration): Int =
        monitoringConfiguration.proximitySamplingPeriodUs
}
