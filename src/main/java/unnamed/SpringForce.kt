/*
 * Models a damped spring: from the last displacement, velocity and elapsed milliseconds,
 * updateState returns the new position and velocity packed by SpringMotion. Stiffness is stored as
 * its square root, the natural frequency. Derived roots are computed lazily and cached until
 * setDampingRatio or setStiffness clears the computed flag.
 */
package unnamed

class SpringForce(finalPosition: Float) {

    private var finalPosition = finalPosition

    /**
     * Does not clear computed, since the cached roots depend only on damping ratio and stiffness.
     */
    fun setFinalPosition(finalPosition: Float) {
        this.finalPosition = finalPosition
    }

    private var dampingRatio = DEFAULT_DAMPING_RATIO

    fun setDampingRatio(dampingRatio: Float) {
        if (dampingRatio < 0) throw IllegalArgumentException("Damping ratio must be non-negative")
        this.dampingRatio = dampingRatio
        computed = false
    }

    fun getDampingRatio(): Float {
        return dampingRatio
    }

    // Square root of the stiffness
    private var naturalFreq = Math.sqrt(DEFAULT_STIFFNESS.toDouble())

    fun setStiffness(stiffness: Float) {
        if (stiffness <= 0) throw IllegalArgumentException("Spring stiffness constant must be positive.")
        naturalFreq = Math.sqrt(stiffness.toDouble())
        computed = false
    }

    fun getStiffness(): Float {
        return (naturalFreq * naturalFreq).toFloat()
    }

    private var dampedFreq = 0.0
    private var gammaPlus = 0.0
    private var gammaMinus = 0.0
    private var computed = false

    fun updateState(lastDisplacement: Float, lastVelocity: Float, timeElapsed: Long): Long {
        computeConstants()

        val deltaX = lastDisplacement - finalPosition
        val t = timeElapsed / 1000.0

        var position: Double
        var velocity: Double

        // Coefficients make position equal deltaX and velocity equal lastVelocity at t = 0; both
        // gamma roots are negative, so the offset decays.
        if (dampingRatio > 1) {  // Over damping
            val coeffA = deltaX - (gammaMinus * deltaX - lastVelocity) / (gammaMinus - gammaPlus)
            val coeffB = (gammaMinus * deltaX - lastVelocity) / (gammaMinus - gammaPlus)
            position = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t)
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) +
                coeffB * gammaPlus * Math.exp(gammaPlus * t)

        } else if (dampingRatio == 1.0f) {  // Critical damping
            // Needs the ratio to be exactly 1.0f. Example: deltaX 10, velocity 0 and naturalFreq ≈
            // 7.07 give coeffB ≈ 70.7, so the velocity at t = 0 is -10·7.07 + 70.7 = 0.
            val coeffA = deltaX
            val coeffB = lastVelocity + naturalFreq * deltaX
            position = (coeffA + coeffB * t) * Math.exp(-naturalFreq * t)
            velocity = (coeffA + coeffB * t) * (Math.exp(-naturalFreq * t) * -naturalFreq) +
                coeffB * Math.exp(-naturalFreq * t)
        } else {  // Under damping
            // dC is the sine coefficient that makes the velocity at t = 0 equal lastVelocity.
            // dampedFreq is nonzero here because the ratio is below 1 and stiffness is positive.
            val dC = 1 / dampedFreq * (dampingRatio * naturalFreq * deltaX + lastVelocity)
            position = Math.exp(-dampingRatio * naturalFreq * t) *
                (deltaX * Math.cos(dampedFreq * t) + dC * Math.sin(dampedFreq * t))

            // Damped exponent and the derivatives of the cos, sin components
            val dCExponent = Math.exp(-dampingRatio * naturalFreq * t)
            val dCCos = -dampedFreq * deltaX * Math.sin(dampedFreq * t)
            val dCSin = dC * dampedFreq * Math.cos(dampedFreq * t)

            // Product rule: the first term is the derivative of the decay times position, the
            // second is the decay times the derivatives of the cos and sin parts.
            velocity = -naturalFreq * position * dampingRatio + dCExponent *
                (dCCos + dCSin)
        }
        return SpringMotion.pack((position + finalPosition).toFloat(), velocity.toFloat())
    }

    /* Precompute the damping roots for an over damped spring, or the damped frequency
    for an under damped one. */
    private fun computeConstants() {
        if (computed) return
        // On a recompute, throws if the final position still equals SpringMotion's unset marker.
        if (finalPosition == SpringMotion.unsetPosition()) throw IllegalStateException(
            "Error: Final position of " +
                "the spring must be set before the animation starts"
        )

        val dampingRatioSq = dampingRatio.toDouble() * dampingRatio
        if (dampingRatio > 1) {
            gammaPlus = -dampingRatio * naturalFreq +
                naturalFreq * Math.sqrt(dampingRatioSq - 1)
            gammaMinus = -dampingRatio * naturalFreq -
                naturalFreq * Math.sqrt(dampingRatioSq - 1)
        } else if (dampingRatio >= 0 && dampingRatio < 1) {
            dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatioSq)
        }

        computed = true
    }

    private companion object {
        const val DEFAULT_DAMPING_RATIO = 1.0f
        const val DEFAULT_STIFFNESS = 50.0f
    }
}
