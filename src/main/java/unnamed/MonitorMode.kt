/*
 * OFF still carries a 1000 ms delay, even though isActive returns false for it.
 */
package unnamed

/** How the device monitor runs: checking once a second, or paused while the screen is off. */
enum class MonitorMode(private val active: Boolean, private val delay: Long) {
    DEFAULT(true, 1000L),
    OFF(false, 1000L);

    fun isActive(): Boolean = active

    fun delayMillis(): Long = delay
}
