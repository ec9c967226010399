/*
 * Turns HealthCheckStatus2 values into strings and back: a numeric type code, followed for types
 * with a payload by the separator and the value's JSON. parse splits on the separator, reads the
 * code from the first part and decodes JSON from the last; null maps to null both ways.
 */
package app.session

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class HealthCheckStatusSerializer {

    @Throws(
        InvalidHealthCheckStatusException::class,
    )
    fun parse(value: String?): HealthCheckStatus2? {
        if (value == null) {
            return null
        }
        // With no separator the list holds only the whole string, so "1" and "4" parse as
        // themselves.
        val parts = value.split(separator)
        // toInt throws NumberFormatException when the code part is not an integer.
        return when (val type = parts.first().toInt()) {
            1 -> {
                HealthCheckStatus2.CheckDisabled
            }
            2 -> {
                Json.decodeFromString<HealthCheckStatus2.SensorDisabled>(parts.last())
            }
            3 -> {
                Json.decodeFromString<HealthCheckStatus2.NoEnoughSensors>(parts.last())
            }
            4 -> {
                HealthCheckStatus2.NoPreviousLocation
            }
            5 -> {
                Json.decodeFromString<HealthCheckStatus2.ConfidenceCheck>(parts.last())
            }
            else -> {
                // Codes outside 1 to 5 end here.
                throw InvalidHealthCheckStatusException(type)
            }
        }
    }

    /**
     * Codes must stay in step with parse; CheckDisabled and NoPreviousLocation have no payload.
     */
    fun serialize(healthCheckStatus: HealthCheckStatus2?): String? {
        if (healthCheckStatus == null) {
            return null
        }
        // There is no else branch, so each new subtype needs a case here before the code builds.
        return when (healthCheckStatus) {
            HealthCheckStatus2.CheckDisabled -> {
                "1"
            }
            is HealthCheckStatus2.SensorDisabled -> {
                "2$separator${Json.encodeToString(healthCheckStatus)}"
            }
            is HealthCheckStatus2.NoEnoughSensors -> {
                "3$separator${Json.encodeToString(healthCheckStatus)}"
            }
            HealthCheckStatus2.NoPreviousLocation -> {
                "4"
            }
            is HealthCheckStatus2.ConfidenceCheck -> {
                "5$separator${Json.encodeToString(healthCheckStatus)}"
            }
        }
    }

    companion object {
        private const val separator = "**####**"
    }
}
