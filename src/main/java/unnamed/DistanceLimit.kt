/*
 * Each constant carries its step count in value, and declaration order matches ascending counts.
 */
package unnamed

/** Step counts marked on the pedometer's track and diagram: start, middle, a further mark, the day's goal. */
enum class DistanceLimit(val value: Int) {
    LIMIT_1(0),
    LIMIT_2(5000),
    LIMIT_3(7500),
    LIMIT_4(10000),
}
