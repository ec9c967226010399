package app.session

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores a status as a numeric type code, followed by the separator and JSON for states that carry
 * data.
 */
internal class HealthCheckStatusSerializer {

    @Throws(
        InvalidHealthCheckStatusException::class,
    )
    /**
     * Null gives null; an unrecognised code throws InvalidHealthCheckStatusException.
     */
    fun parse(value: String?): HealthCheckStatus? {
        if (value == null) {
            return null
        }
        val parts = value.split(separator)
        // A non-numeric prefix throws NumberFormatException here, not the declared exception.
        return when (val type = parts.first().toInt()) {
            1 -> {
                HealthCheckStatus.Idle
            }
            2 -> {
                Json.decodeFromString<HealthCheckStatus.Active>(parts.last())
            }
            3 -> {
                Json.decodeFromString<HealthCheckStatus.Paused>(parts.last())
            }
            4 -> {
                HealthCheckStatus.Stopped
            }
            5 -> {
                Json.decodeFromString<HealthCheckStatus.Failed>(parts.last())
            }
            else -> {
                throw InvalidHealthCheckStatusException(type)
            }
        }
    }

    /**
     * Codes must stay in step with parse; Idle and Stopped have no payload.
     */
    fun serialize(healthCheckStatus: HealthCheckStatus?): String? {
        if (healthCheckStatus == null) {
            return null
        }
        return when (healthCheckStatus) {
            HealthCheckStatus.Idle -> {
                "1"
            }
            is HealthCheckStatus.Active -> {
                "2$separator${Json.encodeToString(healthCheckStatus)}"
            }
            is HealthCheckStatus.Paused -> {
                "3$separator${Json.encodeToString(healthCheckStatus)}"
            }
            HealthCheckStatus.Stopped -> {
                "4"
            }
            is HealthCheckStatus.Failed -> {
                "5$separator${Json.encodeToString(healthCheckStatus)}"
            }
        }
    }

    companion object {
        private const val separator = "**####**"
    }
}
