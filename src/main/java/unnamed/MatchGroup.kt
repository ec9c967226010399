/*
 * Data class pairing a string value with an IntRange; equality compares both.
 */
package unnamed

public data class MatchGroup(public val value: String, public val range: IntRange)
