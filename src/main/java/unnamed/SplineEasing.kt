package unnamed

import kotlin.math.abs

/**
 * Fills [splinePositions] and [splineTimes] with [nbSamples] samples of a cubic curve
 * and of its inverse, found by bisection, and sets the last entry of both to 1.
 *
 * @param splinePositions a float array to store the spline Y axis values
 * @param splineTimes a float array to store the spline X axis values
 * @param nbSamples number of samples to generate
 */
internal fun computeSplineTables(
    splinePositions: FloatArray,
    splineTimes: FloatArray,
    nbSamples: Int
) {
    computeSampleTables(splinePositions, splineTimes, nbSamples)
}

/**
 * Coefficients of the cubic curve.
 */
private const val P1 = 0.175f
private const val P2 = 0.35000002f
private const val StartTension = 0.5f

/**
 * For each alpha = i / nbSamples, the first loop bisects for the x at which the time curve equals
 * alpha and stores the position there. The second loop finds the time at which the position curve
 * reaches alpha. Both arrays need nbSamples + 1 entries, because index nbSamples is set to 1f.
 */
private fun computeSampleTables(
    splinePositions: FloatArray,
    splineTimes: FloatArray,
    nbSamples: Int
) {
    // Lower bounds are kept between samples, since the curves are increasing
    var positionMin = 0f
    var timeMin = 0f
    for (i in 0 until nbSamples) {
        // For example, nbSamples 100 at i = 37 gives alpha 0.37.
        val alpha = i.toFloat() / nbSamples

        var positionMax = 1f
        var x = 0f
        var oneMinusX = 0f
        var coefX = 0f
        var cubeX = 0f
        while (true) {
            // Bisection step
            x = (positionMax - positionMin) / 2.0f + positionMin
            oneMinusX = 1.0f - x
            coefX = x * 3.0f * oneMinusX
            cubeX = x * x * x
            val tx = (oneMinusX * P1 + x * P2) * coefX + cubeX
            // Bisection stops once the curve value is within 1e-5 of alpha.
            if (abs(tx - alpha) < 1e-5) {
                break
            }
            if (tx > alpha) {
                positionMax = x
            } else {
                positionMin = x
            }
        }
        // The position curve uses StartTension where the time curve uses P1 and P2. The second
        // loop swaps these roles.
        splinePositions[i] = coefX * (oneMinusX * StartTension + x) + cubeX

        var timeMax = 1f
        var y = 0f
        var oneMinusY = 0f
        var coefY = 0f
        var cubeY = 0f
        while (true) {
            // Bisection step
            y = (timeMax - timeMin) / 2.0f + timeMin
            oneMinusY = 1.0f - y
            coefY = y * 3.0f * oneMinusY
            cubeY = y * y * y
            val dy = (oneMinusY * StartTension + y) * coefY + cubeY
            if (abs(dy - alpha) < 1e-5) {
                break
            }
            if (dy > alpha) {
                timeMax = y
            } else {
                timeMin = y
            }
        }
        splineTimes[i] = coefY * (oneMinusY * P1 + y * P2) + cubeY
    }
    splineTimes[nbSamples] = 1f
    splinePositions[nbSamples] = 1f
}

/**
 * Creates an [EasingSource] backed by a [SplineEasing] for the given [density].
 */
internal fun <T> createEasing(density: Density): EasingSource<T> {
    return EasingSources.create(SplineEasing(density))
}
