/*
 * Turns each FilterStatus2 variant into a string and back. The string is a numeric code from 1 to
 * 10, and the variants that carry data add the delimiter and a JSON body. format and parse must
 * use the same code for each variant, or stored values read back as a different status.
 */
package app.session

import kotlinx.serialization.json.Json

class FilterStatusCodec {
    fun parse(value: String): FilterStatus2 {
        val parts = value.split(DELIMITER)
        // Codes without a payload, such as "7", split into one part; a non-numeric prefix makes
        // toInt throw NumberFormatException.
        return when (val code = parts.first().toInt()) {
            // For "1**####**{...}" the code is 1, and the JSON after the delimiter is decoded as
            // Accuracy.
            1 -> Json.decodeFromString(FilterStatus2.Accuracy.serializer(), parts.last())
            2 -> Json.decodeFromString(FilterStatus2.Course.serializer(), parts.last())
            3 -> Json.decodeFromString(FilterStatus2.Distance.serializer(), parts.last())
            4 -> Json.decodeFromString(FilterStatus2.DistanceFiltered.serializer(), parts.last())
            5 -> FilterStatus2.FilterDisabled
            6 -> FilterStatus2.Filtered
            7 -> FilterStatus2.First
            8 -> FilterStatus2.HealthCheck
            9 -> Json.decodeFromString(FilterStatus2.Many.serializer(), parts.last())
            10 -> FilterStatus2.Realtime
            else -> throw InvalidFilterStatusException(code)
        }
    }

    fun format(filterStatus: FilterStatus2): String {
        return when (filterStatus) {
            is FilterStatus2.Accuracy -> "1$DELIMITER${Json.encodeToString(FilterStatus2.Accuracy.serializer(), filterStatus)}"
            is FilterStatus2.Course -> "2$DELIMITER${Json.encodeToString(FilterStatus2.Course.serializer(), filterStatus)}"
            is FilterStatus2.Distance -> "3$DELIMITER${Json.encodeToString(FilterStatus2.Distance.serializer(), filterStatus)}"
            is FilterStatus2.DistanceFiltered -> "4$DELIMITER${Json.encodeToString(FilterStatus2.DistanceFiltered.serializer(), filterStatus)}"
            // Object variants are written as the bare code, so no delimiter follows.
            FilterStatus2.FilterDisabled -> "5"
            FilterStatus2.Filtered -> "6"
            FilterStatus2.First -> "7"
            FilterStatus2.HealthCheck -> "8"
            is FilterStatus2.Many -> "9$DELIMITER${Json.encodeToString(FilterStatus2.Many.serializer(), filterStatus)}"
            FilterStatus2.Realtime -> "10"
        }
    }

    companion object {
        private const val DELIMITER = "**####**"
        const val PARTS_LIMIT = 6
    }
}
