/*
 * Turns ambient light sensor events into LightEntity samples through the shared SensorProducer
 * base. The base is given the light sensor type and name. This subclass supplies three things:
 * whether the configuration enables it, how to build a sample from an event with a given index and
 * date, and which sampling period to use.
 */
package app.session

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import java.util.Date
import unnamed.TrueDateProvider

internal class LightProducer(context: Context, trueDateProvider: TrueDateProvider) :
    SensorProducer<LightEntity, LightEntity2>(
        context = context,
        trueDateProvider = trueDateProvider,
        sensorType = Sensor.TYPE_LIGHT,
        sensorName = Sensor.STRING_TYPE_LIGHT
    ) {

    /**
     * Only the configuration's light flag decides validity; no other setting is consulted.
     */
    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isLightEnabled
    }

    override fun createSample(index: Long, date: Date, sensorEvent: SensorEvent): LightEntity {
        // For TYPE_LIGHT, Android reports illuminance in lux as the first value of the event
        // array.
        val lux = sensorEvent.values[0]
        return LightEntity(
            index = index, date = date, illuminance = lux
        )
    }

    override fun getSamplingPeriod(monitoringConfiguration: MonitoringConfiguration): Int {
        return monitoringConfiguration.lightSamplingPeriodUs
    }

}
