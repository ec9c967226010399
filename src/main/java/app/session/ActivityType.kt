/*
 * Gives the one domain ActivityType enum three local names; all three are the same type, so values
 * pass between them without conversion.
 */
package app.session

/**
 * The SDK's detected-activity kinds: the enum that Trigger uses (DetectedActivity order; stored
 * values are ordinals).
 */
typealias ActivityType = org.nordatra.geo.producer.domain.model.ActivityType

typealias ActivityType2 = org.nordatra.geo.producer.domain.model.ActivityType

/** SocketCommandMapper names the same kinds ActivityKind. */
typealias ActivityKind = org.nordatra.geo.producer.domain.model.ActivityType
