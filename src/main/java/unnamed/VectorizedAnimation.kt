/*
 * Animates each dimension of an AnimationVector with the FloatAnimationSpec at that index, and the
 * secondary constructor uses one spec for every index. The result vectors are created on first use
 * and reused, so each call overwrites the vector that the previous call of the same method
 * returned.
 */
package unnamed

import kotlin.math.max

internal class VectorizedAnimation<V : AnimationVector>(
    private val specs: VectorizedFiniteSpec,
) : ToggleableSlot<V> {

    /**
     * Wraps a single spec so that any index returns it.
     */
    constructor(spec: FloatAnimationSpec) : this(object : VectorizedFiniteSpec {
        override fun get(index: Int): FloatAnimationSpec =
            spec
    })

    /**
     * Each vector is created by newInstance on its method's first call, and its size comes from
     * that call's input.
     */
    private lateinit var valueVector: V
    private lateinit var velocityVector: V
    private lateinit var endVelocityVector: V

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // The total duration is the longest one across dimensions; for example, 300 ms and 500 ms
        // give 500 ms, and a vector of size 0 gives 0.
        return (0 until initialValue.size).fold(0L) {
            acc, i ->
            max(
                acc, specs[i].getDurationNanos(
                initialValue[i], targetValue[i], initialVelocity[i]
            )
            )
        }
    }

    override fun getEndVelocity(initialValue: V, targetValue: V, initialVelocity: V): V {
        // The vector is built from initialVelocity, and later calls loop over that first size.
        if (!::endVelocityVector.isInitialized) {
            endVelocityVector = initialVelocity.newInstance()
        }
        for (i in 0 until endVelocityVector.size) {
            endVelocityVector[i] = specs[i].getEndVelocity(
                initialValue[i], targetValue[i], initialVelocity[i]
            )
        }
        return endVelocityVector
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        if (!::valueVector.isInitialized) {
            valueVector = initialValue.newInstance()
        }
        for (i in 0 until valueVector.size) {
            valueVector[i] = specs[i].getValueFromNanos(
                playTimeNanos,
                initialValue[i],
                targetValue[i],
                initialVelocity[i]
            )
        }
        return valueVector
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ): V {
        if (!::velocityVector.isInitialized) {
            velocityVector = initialVelocity.newInstance()
        }
        for (i in 0 until velocityVector.size) {
            velocityVector[i] = specs[i].getVelocityFromNanos(
                playTimeNanos,
                initialValue[i],
                targetValue[i],
                initialVelocity[i]
            )
        }
        return velocityVector
    }
}
