/*
 * Four ringer states whose positions are the stored values, so SILENT is 0 and NONE is 3.
 */
package org.nordatra.geo.producer.domain.model

/**
 * Ringer mode that started a session. Stored by ordinal, in the same order as the session's
 * RingerMode, so add values only at the end.
 */
enum class RingModeType {
    SILENT,
    VIBRATION,
    SOUND,
    NONE,
}
