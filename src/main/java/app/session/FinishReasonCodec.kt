/*
 * Converts a FinishReason to and from text made of a numeric code, a fixed separator and the JSON
 * of that variant. NoActual is written as its bare code, and a null value passes through unchanged
 * in both directions. Parsing splits on the separator, reads the first part as the code and
 * decodes the last part with the serializer for that code.
 */
package app.session

import kotlinx.serialization.json.Json

internal class FinishReasonCodec {
    private companion object {
        const val SEPARATOR = "**####**"
    }

    fun parseFinishReason(value: String?) = (
        value?.split(SEPARATOR)?.let { parts ->
            when (val code = parts.first().toInt()) {
                1 -> Json.decodeFromString(
                    FinishReason.Timeout.serializer(),
                    parts.last()
                )
                2 -> Json.decodeFromString(
                    FinishReason.Distance.serializer(),
                    parts.last()
                )
                3 -> Json.decodeFromString(
                    FinishReason.Exception.serializer(),
                    parts.last()
                )
                // The string "4" has no separator, so splitting yields only ["4"] and no JSON part
                // is read.
                4 -> FinishReason.NoActual
                else -> throw InvalidHealthCheckStatusException(code)
            }
        }
        )

    fun encodeFinishReason(finishReason: FinishReason?) = (
        finishReason?.let { reason ->
            when (reason) {
                is FinishReason.Timeout -> {
                    "1${SEPARATOR}${Json.encodeToString(
                        FinishReason.Timeout.serializer(), reason
                    )}"
                }
                is FinishReason.Distance -> {
                    "2${SEPARATOR}${Json.encodeToString(
                        FinishReason.Distance.serializer(), reason
                    )}"
                }
                is FinishReason.Exception -> {
                    "3${SEPARATOR}${Json.encodeToString(
                        FinishReason.Exception.serializer(), reason
                    )}"
                }
                FinishReason.NoActual -> "4"
            }
        }
        )
}
