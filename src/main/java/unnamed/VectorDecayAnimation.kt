/*
 * Applies a one-dimensional decay spec to each component of an animation vector on its own. The
 * value, velocity and target results are each written into a vector that this instance caches.
 * Each cache is created from the initial value on first use. Every call of one kind therefore
 * overwrites and returns the same object, so a result kept from an earlier call changes with the
 * next call. The duration is the longest duration among the components.
 */
package unnamed

import kotlin.math.max

/**
 * Vectorized interpreting of Decay animation.
 */
internal class VectorDecayAnimation<V : AnimationVector>(
    private val animationSpec: FloatDecaySpec
) : VectorizedAnimationSpec<V> {

    /**
     * These caches are sized from the first initialValue they see, and each loop runs over the
     * cached vector's size.
     */
    private var valueVector: V? = null
    private var velocityVector: V? = null
    private var targetVector: V? = null

    /**
     * Read once from the spec when the instance is built.
     */
    override val durationScale: Float = animationSpec.durationScale

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (valueVector == null) {
            valueVector = initialValue.newInstance()
        }
        valueVector!!.let {
            for (i in 0 until it.size) {
                it[i] = animationSpec.getValueFromNanos(
                    playTimeNanos,
                    initialValue[i],
                    initialVelocity[i]
                )
            }
            return it
        }
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, initialVelocity: V): V {
        if (velocityVector == null) {
            velocityVector = initialValue.newInstance()
        }
        velocityVector!!.let {
            for (i in 0 until it.size) {
                it[i] =
                    animationSpec.getVelocityFromNanos(
                        playTimeNanos,
                        initialValue[i],
                        initialVelocity[i]
                    )
            }
            return it
        }
    }

    override fun getTargetValue(initialValue: V, initialVelocity: V): V {
        if (targetVector == null) {
            targetVector = initialValue.newInstance()
        }
        targetVector!!.let {
            for (i in 0 until it.size) {
                it[i] = animationSpec.getTargetValue(initialValue[i], initialVelocity[i])
            }
            return it
        }
    }

    override fun getDurationNanos(initialValue: V, initialVelocity: V): Long {
        // The velocity cache is created here only to read its size for the loop; no values are
        // written into it.
        if (velocityVector == null) {
            velocityVector = initialValue.newInstance()
        }
        // Starting at 0 means an empty vector yields 0. For example, component durations of 200
        // and 350 ms yield 350 ms.
        var maxDuration = 0L
        for (i in 0 until velocityVector!!.size) {
            maxDuration =
                max(
                    maxDuration,
                    animationSpec.getDurationNanos(
                        initialValue[i],
                        initialVelocity[i]
                    )
                )
        }
        return maxDuration
    }
}
