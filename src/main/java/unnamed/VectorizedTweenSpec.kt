/*
 * Tween animation spec over animation vectors. It answers value and velocity queries by delegating
 * to a VectorizedAnimation built once from a TweenSpec with the same duration, delay and easing.
 */
package unnamed

class VectorizedTweenSpec<V : AnimationVector>(
    override val durationMillis: Int,
    override val delayMillis: Int,
    private val easing: Easing
) : AnimationState2<V> {
    private val vectorizedSpec = VectorizedAnimation<V>(
        TweenSpec(durationMillis, delayMillis, easing)
    )

    /**
     * Play time is in nanoseconds, and the arguments pass to the wrapped spec unchanged, so delay
     * and easing handling come from that spec.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) =
        vectorizedSpec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: V,
        targetValue: V,
        initialVelocity: V
    ) = vectorizedSpec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
}
