package app.session

/**
 * The SDK's detected-activity kinds: the enum that Trigger uses (DetectedActivity order; stored
 * values are ordinals).
 */
typealias ActivityType = org.nordatra.geo.producer.domain.model.ActivityType

typealias ActivityType2 = org.nordatra.geo.producer.domain.model.ActivityType
