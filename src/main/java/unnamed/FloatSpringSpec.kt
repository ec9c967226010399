/*
 * Gives spring-driven float animation values by passing the target, start value, velocity and
 * elapsed time to one shared g92 model. The model's damping ratio and stiffness are fixed in init.
 */
package unnamed

/** Spring-based animation spec for float values. */
public class FloatSpringSpec(
    private val dampingRatio: Float = 1.0f,
    private val stiffness: Float = 1500.0f,
    private val visibilityThreshold: Float = 0.01f,
) : Pj0 {

    private val springModel = g92(1.0f)

    init {
        springModel.d(dampingRatio)
        springModel.f(stiffness)
    }

    override fun b(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        // Integer division truncates to whole milliseconds, so 2_500_000 ns becomes 2.
        val playTimeMillis = playTimeNanos / 1_000_000
        // The target is written into the shared model before each evaluation, so calls for
        // different targets overwrite each other's setting.
        springModel.e(targetValue)

        return kd1.c(springModel.g(initialValue, initialVelocity, playTimeMillis))
    }

    override fun e(
        playTimeNanos: Long,
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Float {
        val playTimeMillis = playTimeNanos / 1_000_000
        springModel.e(targetValue)

        return kd1.b(springModel.g(initialValue, initialVelocity, playTimeMillis))
    }

    override fun c(
        initialValue: Float,
        targetValue: Float,
        initialVelocity: Float
    ): Long {
        // Velocity and displacement are divided by visibilityThreshold before the call. With the
        // default 0.01, a displacement of 1.0 becomes 100. The result is multiplied by 1_000_000.
        return e92.b(
            springModel.b(),
            springModel.a(),
            initialVelocity / visibilityThreshold,
            (initialValue - targetValue) / visibilityThreshold,
            1f
        ) * 1_000_000L
    }

    /**
     * This returns 0f for every input.
     */
    override fun d(initialValue: Float, targetValue: Float, initialVelocity: Float) =
        0f
}
