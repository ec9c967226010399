/*
 * Maps a day's step count to one of four levels. Each level has an icon, a number and a name
 * resource, and a threshold taken from DistanceLimit.
 */
package unnamed

/** The child's level for the steps of a day: reached from [from] steps on. */
enum class PedometerLevel(val from: Int, val iconRes: Int, val numberRes: Int, val nameRes: Int) {
    LEVEL_1(DistanceLimit.LIMIT_1.value, R.drawable.pedometer_level_1, R.string.pedometer_level_1, R.string.pedometer_level_1_name),
    LEVEL_2(DistanceLimit.LIMIT_2.value, R.drawable.pedometer_level_2, R.string.pedometer_level_2, R.string.pedometer_level_2_name),
    LEVEL_3(DistanceLimit.LIMIT_3.value, R.drawable.pedometer_level_3, R.string.pedometer_level_3, R.string.pedometer_level_3_name),
    LEVEL_4(DistanceLimit.LIMIT_4.value, R.drawable.pedometer_level_4, R.string.pedometer_level_4, R.string.pedometer_level_4_name);

    companion object {
        /**
         * Picks the last entry whose threshold steps reaches, so the entries must stay in rising
         * threshold order. A count below LEVEL_1's threshold makes last throw
         * NoSuchElementException.
         */
        fun of(steps: Int): PedometerLevel = entries.last { steps >= it.from }
    }
}
