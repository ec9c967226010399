/*
 * Feeds pointer samples into a VelocityTracker and estimates velocity from them. addPointerEvent
 * chooses between two paths. The standard path records absolute positions. The differential path
 * rebuilds a running position from the deltas between historical samples. computeImpulseVelocity
 * turns samples into a velocity from summed kinetic work. solvePolynomialCoefficients fits a
 * least-squares polynomial by QR decomposition, and addDataPointAt refills a slot array in place.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

internal fun calculateVelocity(dataPoints: FloatArray, time: FloatArray, sampleCount: Int, isDataDifferential: Boolean) =
    computeImpulseVelocity(dataPoints, time, sampleCount, isDataDifferential)

internal fun addDataPoint(dataPoints: Array<DataPoint?>, pointId: Int, time: Long, dataPoint: Float) {
    addDataPointAt(dataPoints, pointId, time, dataPoint)
}

internal fun addPointerEvent(tracker: VelocityTracker, event: PointerInputChange) {
    if (PointerDecomposer) {
        addPointerEventStandard(tracker, event)
    } else {
        addPointerEventDifferential(tracker, event)
    }
}

private fun addPointerEventDifferential(tracker: VelocityTracker, event: PointerInputChange) {
    if (event.isHoveringInside()) {
        tracker.addPosition(event.position)
        tracker.reset()
    }

    var prevPosition = event.previousPosition

    val historical = event.historical
    val size = historical.size
    for (i in 0 until size) {
        val eventPosition = historical[i]

        val delta = PointerFormat.subtract(eventPosition.offset, prevPosition)

        prevPosition = eventPosition.offset

        // Each step adds its delta to the tracker's running position instead of using the raw
        // offset, so the tracked path is built only from movement between samples.
        tracker.addPosition(PointerFormat.add(tracker.currentPosition(), delta))
        tracker.addSample(eventPosition.uptimeMillis, tracker.currentPosition())
    }
    // finally add current position
    val delta = PointerFormat.subtract(event.position, prevPosition)
    tracker.addPosition(PointerFormat.add(tracker.currentPosition(), delta))
    tracker.addSample(event.uptimeMillis, tracker.currentPosition())
}

private fun addPointerEventStandard(tracker: VelocityTracker, event: PointerInputChange) {
    if (event.isHoveringInside()) {
        tracker.reset()
    }
    // Samples are recorded only while the pointer is not hovering outside. The loop variable
    // shadows event, so each historical entry supplies its own time and position.
    if (!event.isHoveringOutside()) {
        for (event in event.historical) {
            tracker.addSample(event.uptimeMillis, event.position)
        }
        tracker.addSample(event.uptimeMillis, event.position)
    }

    // Reset once more than AssumePointerMoveStoppedMilliseconds have passed since the last event.
    if (event.isHoveringOutside() && event.uptimeMillis - tracker.lastEventTime() > AssumePointerMoveStoppedMilliseconds) {
        tracker.reset()
    }
    // The last event time is updated on every call, so the gap check above always measures from
    // the previous event.
    tracker.setLastEventTime(event.uptimeMillis)
}

// Impulse strategy: accumulates the work between consecutive samples, newest first.
private fun computeImpulseVelocity(dataPoints: FloatArray, time: FloatArray, sampleCount: Int, isDataDifferential: Boolean): Float {
    // With a single sample the loop never runs and the result is 0, since sign(0) is 0.
    val newest = sampleCount - 1
    var prev = time[newest]
    var sum = 0f
    for (index in newest downTo 1) {
        val next = time[index - 1]
        // Samples with equal times are skipped, which avoids dividing by zero; prev then keeps the
        // newer time.
        if (prev != next) {
            val w = (if (isDataDifferential) {
                -dataPoints[index - 1]
            } else {
                dataPoints[index] - dataPoints[index - 1]
            }) / (prev - next)
            // sign(sum)·sqrt(2|sum|) turns the work so far back into a velocity, the same formula
            // returned at the end, and the newest segment counts half. Example: times 0 and 10
            // with positions 0 and 5 give w 0.5, work 0.25, sum 0.125 and a result of 0.5.
            val work = (w - sum.sign * sqrt(2 * abs(sum))) * abs(w)
            sum += if (index == newest) {
                0.5f * work
            } else {
                work
            }
            prev = next
        }
    }
    return sum.sign * sqrt(2 * abs(sum))
}

/**
 * Loops over x's indices, so y must be at least as long as x.
 */
private fun dotProduct(x: FloatArray, y: FloatArray): Float {
    var productSum = 0f
    for (index in x.indices) {
        productSum += x[index] * y[index]
    }
    return productSum
}

fun isEnabled() = enabled

private var enabled = false

// Selects the standard path in addPointerEvent; otherwise the differential one is used.
private var PointerDecomposer = true
private const val AssumePointerMoveStoppedMilliseconds: Int = 40

internal fun solvePolynomialCoefficients(
    x: FloatArray,
    y: FloatArray,
    sampleCount: Int,
    degree: Int,
    coefficients: FloatArray,
): FloatArray {
    if (degree < 1) {
        Preconditions.fail("The degree must be at positive integer")
    }

    if (sampleCount == 0) {
        Preconditions.fail("At least one point must be provided")
    }

    // not enough data to solve system, chose lowest degree possible
    val m = if (degree >= sampleCount) sampleCount - 1 else degree

    // Example: degree 2 with 2 samples lowers m to 1, which gives a 2 by 2 system that fits a
    // line.
    val matrixSize = m + 1

    // build a system matrix
    val vandermonde = Array(matrixSize) { FloatArray(sampleCount) } // n cols x m rows ; m <= n

    // Row j holds x[i] raised to the power j, built by multiplying the previous row by x[i].
    for (i in 0 until sampleCount) {
        vandermonde[0][i] = 1.0f
        for (j in 1 until matrixSize) {
            vandermonde[j][i] = vandermonde[j - 1][i] * x[i]
        }
    }

    val aqr = Array(matrixSize) { FloatArray(sampleCount) } // n cols x m rows ; m <= n
    val dxr = Array(matrixSize) { FloatArray(matrixSize) }

    // do a QR decomposition of the matrix via Gram-Schmidt orthogonalization
    // aqr receives Q, dxr receives R
    for (j in 0 until matrixSize) {
        val q = aqr[j] // currently it's a row

        vandermonde[j].copyInto(q, 0, 0, sampleCount)

        // Each projection is taken from the partly reduced q, so q ends up orthogonal to every
        // earlier Q row.
        for (i in 0 until j) {
            val r = aqr[i]
            val alpha = dotProduct(q, r)
            for (k in 0 until sampleCount) {
                q[k] -= alpha * r[k]
            }
        }

        var norm = sqrt(dotProduct(q, q))

        if (norm < 1e-6f) { // vectors are close to singular matrix
            norm = 1e-6f
        }

        val invNorm = 1.0f / norm
        for (k in 0 until sampleCount) {
            q[k] *= invNorm
        }

        val r = dxr[j] // currently it's a row

        // R is upper triangular: entries left of the diagonal are zero, and the rest project the
        // Vandermonde rows onto q.
        for (k in 0 until matrixSize) {
            r[k] = if (k < j) 0.0f else dotProduct(q, vandermonde[k])
        }
    }

    // solve R * coefficients = Q^T * y by back substitution
    for (i in m downTo 0) {
        // Solving from the highest index down means every coefficients[j] with j above i is
        // already known. coefficients needs at least m+1 entries, and entries above m are left as
        // they were.
        var alpha = dotProduct(aqr[i], y)
        val r = dxr[i]
        for (j in m downTo i + 1) {
            alpha -= coefficients[j] * r[j]
        }
        coefficients[i] = alpha / r[i]
    }
    return coefficients
}

/**
 * A new DataPoint is created only for an empty slot; an occupied slot is updated in place.
 */
private fun addDataPointAt(pointArr: Array<DataPoint?>, index: Int, time: Long, dataPoint: Float) {
    val dataPointConst = pointArr[index]
    if (dataPointConst == null) {
        pointArr[index] = DataPoint(time, dataPoint)
    } else { // reuse the data point
        dataPointConst.setTime(time)
        dataPointConst.setValue(dataPoint)
    }
}
