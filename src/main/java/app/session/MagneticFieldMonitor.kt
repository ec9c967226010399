/*
 * Reads the Android magnetic field sensor through SensorProducer. It hands that base class the
 * sensor type constants and its hooks for enabling, the sampling rate and building samples.
 */
package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import unnamed.TrueDateProvider
import java.util.Date

class MagneticFieldMonitor(
    context: Context,
    trueDateProvider: TrueDateProvider
) : SensorProducer<MagneticSample, MagneticEntity>(
    context,
    trueDateProvider,
    Sensor.TYPE_MAGNETIC_FIELD,
    Sensor.STRING_TYPE_MAGNETIC_FIELD
) {

    /**
     * Returns false when magnetic monitoring is turned off in the configuration.
     */
    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isMagneticEnabled
    }

    override fun getSamplingPeriod(monitoringConfiguration: MonitoringConfiguration): Int {
        return monitoringConfiguration.magneticSamplingPeriodUs
    }

    /**
     * Copies the three axis readings that TYPE_MAGNETIC_FIELD reports in microtesla, along with
     * the index and date.
     */
    override fun createSample(index: Long, date: Date, sensorEvent: SensorEvent): MagneticSample {
        return MagneticSample(
            index,
            date,
            sensorEvent.values[0],
            sensorEvent.values[1],
            sensorEvent.values[2]
        )
    }
}
