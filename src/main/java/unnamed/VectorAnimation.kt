package unnamed

/**
 * Creates a [VectorizedFiniteSpec] that gives a [FloatSpringSpec] with [dampingRatio] and
 * [stiffness] for each dimension. When [visibilityThreshold] is given, each dimension uses its
 * matching component as the threshold.
 */
fun <T : AnimationVector> spring(
    visibilityThreshold: T?,
    dampingRatio: Float,
    stiffness: Float
): VectorizedFiniteSpec<T> =
    createSpringSpec(visibilityThreshold, dampingRatio, stiffness)

fun AnimationState2<*>.clampPlayTime(playTime: Long): Long {
    val adjustedPlayTime = playTime - startTimeNanos
    // The result always lies in 0..durationNanos. Example: with startTimeNanos 100, a play time of
    // 50 gives 0.
    return adjustedPlayTime.coerceIn(0, durationNanos)
}

private fun <T : AnimationVector> createSpringSpec(
    visibilityThreshold: T?,
    dampingRatio: Float,
    stiffness: Float
): VectorizedFiniteSpec<T> {
    // Without a threshold, one spec is shared by every index.
    return if (visibilityThreshold == null) {
        object : VectorizedFiniteSpec<T> {
            private val spec = FloatSpringSpec(dampingRatio, stiffness)
            override fun get(index: Int): FloatSpringSpec {
                return spec
            }
        }
    } else {
        object : VectorizedFiniteSpec<T> {
            /**
             * One spec per dimension, so get requires an index below the vector size.
             */
            private val specs: List<FloatSpringSpec> =
                List(visibilityThreshold.size) {
                    FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold[it])
                }

            override fun get(index: Int) = specs[index]
        }
    }
}

/**
 * Returns the animation value from the given [playTimeMillis].
 */
fun <T : AnimationVector> Enableable<T>.getValueAtMillis(
    playTimeMillis: Long,
    start: T,
    end: T,
    startVelocity: T
): T = getValueAtNanos(
    playTimeMillis * 1_000_000,
    start,
    end,
    startVelocity
)
