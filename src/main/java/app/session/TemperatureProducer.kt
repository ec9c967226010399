/*
 * Turns ambient temperature sensor events into TemperatureRecord samples through the shared
 * SensorProducer base. The base is given the ambient temperature sensor type and name. This
 * subclass supplies three things: whether the configuration enables it, how to build a sample with
 * a given index and date, and which sampling period to use.
 */
package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import java.util.Date
import unnamed.TrueDateProvider

internal class TemperatureProducer(context: Context, trueDateProvider: TrueDateProvider) :
    SensorProducer<TemperatureRecord, TemperatureEntity>(
        context = context,
        trueDateProvider = trueDateProvider,
        sensorType = Sensor.TYPE_AMBIENT_TEMPERATURE,
        sensorName = Sensor.STRING_TYPE_AMBIENT_TEMPERATURE
    ) {

    /**
     * Only the configuration's temperature flag decides validity.
     */
    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isTemperatureEnabled
    }

    override fun createSample(index: Long, date: Date, sensorEvent: SensorEvent): TemperatureRecord {
        // TYPE_AMBIENT_TEMPERATURE reports degrees Celsius as the first value of the event array.
        val celsius = sensorEvent.values[0]
        return TemperatureRecord(index, date, celsius)
    }

    override fun getSamplingPeriod(monitoringConfiguration: MonitoringConfiguration): Int {
        // The configured period is returned unchanged.
        return monitoringConfiguration.temperatureSamplingPeriodUs
    }

}
