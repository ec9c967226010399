/*
 * Specializes SensorProducer for the gyroscope by passing Sensor.TYPE_GYROSCOPE and the sensor's
 * string type to the base constructor. The overrides let the base class ask
 * MonitoringConfiguration whether gyroscope use is enabled and at what sampling period. They also
 * turn each SensorEvent into a GyroscopeSample.
 */
package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent

import java.util.Date

import unnamed.TrueDateProvider

internal class GyroscopeProducer(context: Context, trueDateProvider: TrueDateProvider) :
    SensorProducer<GyroscopeSample, GyroscopeEntity>(
        context,
        trueDateProvider,
        Sensor.TYPE_GYROSCOPE,
        "android.sensor.gyroscope"
    ) {

    override fun isConfigValid(configuration: MonitoringConfiguration): Boolean = configuration.isGyroscopeEnabled

    override fun createSample(index: Long, date: Date, sensorEvent: SensorEvent): GyroscopeSample {
        // Android gyroscope events carry the rotation rates around the x, y and z axes in values 0
        // to 2.
        return GyroscopeSample(
            index,
            date,
            sensorEvent.values[0],
            sensorEvent.values[1],
            sensorEvent.values[2]
        )
    }

    override fun getSamplingPeriod(configuration: MonitoringConfiguration): Int = configuration.gyroscopeSamplingPeriodUs
}
