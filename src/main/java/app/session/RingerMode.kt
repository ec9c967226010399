/*
 * Ringer states, with NONE standing for any unrecognized or unavailable value.
 */
package app.session

enum class RingerMode {
    SILENT,
    VIBRATION,
    SOUND,
    NONE
}
