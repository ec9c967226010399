package unnamed

import androidx.compose.animation.core.AnimationVector

/**
 * Each call gets the initial value and velocity as arguments, so one instance can answer for
 * different starting states. Play times use the same nanosecond units as the duration.
 */
interface VectorizedAnimationSpec<V : AnimationVector> {
    /**
     * Duration for the animation in nanoseconds.
     */
    fun getDurationNanos(
        initialValue: V,
        initialVelocity: V
    ): Long

    /**
     * The target or resting value for this animation.
     */
    fun getTargetValue(
        initialValue: V,
        initialVelocity: V
    ): V

    /**
     * Value of the animation at play time [playTimeNanos].
     */
    fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        initialVelocity: V
    ): V

    /**
     * Velocity of the animation at play time [playTimeNanos].
     */
    fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        initialVelocity: V
    ): V

    /**
     * Scale of the animation playing time.
     */
    val durationScale: Float
}
