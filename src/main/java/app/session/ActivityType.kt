package app.session

/**
 * Detected activity kinds, in the order of Google's DetectedActivity codes; stored values are
 * ordinals.
 */
enum class ActivityType {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    STILL,
    UNKNOWN,
    TILTING,
    WALKING,
    RUNNING
}

typealias ActivityType2 = ActivityType
