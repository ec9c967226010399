/*
 * Shared one- to four-dimensional animation vectors whose every component is positive or negative
 * float infinity, plus a helper that builds a float animatable value from a start value and a
 * visibility threshold.
 */
package unnamed

val PositiveInfinity1D: AnimationVector1D = createVector1D(Float.POSITIVE_INFINITY)
val PositiveInfinity2D: AnimationVector2D = createVector2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
val PositiveInfinity3D: AnimationVector3D = createVector3D(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY
)
val PositiveInfinity4D: AnimationVector4D = createVector4D(
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY,
    Float.POSITIVE_INFINITY
)
val NegativeInfinity1D: AnimationVector1D = createVector1D(Float.NEGATIVE_INFINITY)
val NegativeInfinity2D: AnimationVector2D = createVector2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
val NegativeInfinity3D: AnimationVector3D = createVector3D(
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
)
val NegativeInfinity4D: AnimationVector4D = createVector4D(
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY,
    Float.NEGATIVE_INFINITY
)

/**
 * When the caller omits the threshold, it defaults to 0.01. The float is passed together with
 * Float.floatToVector, pairing the value with the one-dimensional vector type.
 */
fun createSpec(initialValue: Float, visibilityThreshold: Float = 0.01f): AnimatableValue<Float, AnimationVector1D> =
    AnimatableValue(initialValue, Float.floatToVector, visibilityThreshold)
