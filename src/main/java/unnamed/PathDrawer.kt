/*
 * Turns a list of path segments (absolute and relative lines, cubic and quadratic curves with
 * their smooth variants, and elliptical arcs) into drawing calls on a PathBuilder. drawPath walks
 * the list once and tracks the pen position, the start of the current subpath and the last control
 * point. It needs them to resolve horizontal and vertical lines, smooth-curve reflections and arc
 * start points, since it never reads them back from the builder. Arc segments go to appendArc,
 * which finds the ellipse centre and sweep angle, and appendArcCurves then draws that sweep as a
 * chain of cubic Béziers.
 */
package unnamed

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/**
 * Replays the given path segments onto [outPath], keeping its fill type.
 */

private val EMPTY_FLOATS = FloatArray(0)

/**
 * Returns the same outPath instance through apply, so the caller's builder is cleared and refilled
 * in place rather than a new one being made.
 */
fun drawPath(
    segments: List<PathSegment>,
    outPath: PathBuilder
): PathBuilder = outPath.apply {
    // The fill type is read before rewind and written back after it, so the rebuilt path keeps the
    // fill type outPath had on entry whatever rewind resets.
    val savedFillType = fillType
    rewind()
    fillType = savedFillType

    // Seeded with the first segment itself, so at index 0 the smoothing checks test that segment
    // rather than a real predecessor; for an empty list the loop never runs.
    var prevAnchor: PathSegment = if (segments.isEmpty()) PathSegment.Close else segments[0]
    // ctrlX/ctrlY hold the last control point in absolute coordinates, currentX/currentY the pen
    // position and startX/startY the start of the subpath that Close returns to.
    var ctrlX = 0f
    var ctrlY = 0f
    var currentX = 0f
    var currentY = 0f
    var startX = 0f
    var startY = 0f
    for (index in segments.indices) {
        val rawSegment = segments[index]
        when (rawSegment) {
            is PathSegment.Close -> {
                close()
                // Resetting the control point to the subpath start as well means a smooth segment
                // right after Close reflects about the start point and gets no offset.
                currentX = startX
                currentY = startY
                ctrlX = startX
                ctrlY = startY
            }
            is PathSegment.RMoveTo -> {
                currentX += rawSegment.dx
                currentY += rawSegment.dy
                relativeMoveTo(rawSegment.dx, rawSegment.dy)
                // Relative and absolute moves both begin a new subpath, so the start point is
                // updated from the resolved absolute position.
                startX = currentX
                startY = currentY
            }
            is PathSegment.MoveTo -> {
                currentX = rawSegment.x
                currentY = rawSegment.y
                moveTo(rawSegment.x, rawSegment.y)
                startX = currentX
                startY = currentY
            }
            is PathSegment.LineTo -> {
                lineTo(rawSegment.x, rawSegment.y)
                currentX = rawSegment.x
                currentY = rawSegment.y
            }
            is PathSegment.RLineTo -> {
                relativeLineTo(rawSegment.dx, rawSegment.dy)
                currentX += rawSegment.dx
                currentY += rawSegment.dy
            }
            is PathSegment.RHorizontalLineTo -> {
                relativeLineTo(rawSegment.dx, 0f)
                currentX += rawSegment.dx
            }
            is PathSegment.HorizontalLineTo -> {
                // The builder gets an absolute lineTo here, so the y value kept by the loop
                // supplies the unchanged coordinate.
                lineTo(rawSegment.x, currentY)
                currentX = rawSegment.x
            }
            is PathSegment.RVerticalLineTo -> {
                relativeLineTo(0f, rawSegment.dy)
                currentY += rawSegment.dy
            }
            is PathSegment.VerticalLineTo -> {
                lineTo(currentX, rawSegment.y)
                currentY = rawSegment.y
            }
            is PathSegment.CurveTo -> {
                cubicTo(
                    rawSegment.x1, rawSegment.y1,
                    rawSegment.x2, rawSegment.y2,
                    rawSegment.x3, rawSegment.y3,
                )
                ctrlX = rawSegment.x2
                ctrlY = rawSegment.y2
                currentX = rawSegment.x3
                currentY = rawSegment.y3
            }
            is PathSegment.RSmoothCurveTo -> {
                // Reflect the previous control point around the current point
                val (ghostX, ghostY) = if (prevAnchor.isCurve) {
                    // The ghost point is the reflection as an offset from the current point: with
                    // current (10,10) and last control (6,8) it is (4,2), i.e. absolute (14,12).
                    // If the previous segment is not a curve, the offset is (0,0) and the first
                    // control point sits on the current point.
                    Pair(
                        currentX - ctrlX,
                        currentY - ctrlY
                    )
                } else {
                    Pair(0f, 0f)
                }
                relativeCubicTo(
                    ghostX, ghostY,
                    rawSegment.dx1, rawSegment.dy1,
                    rawSegment.dx2, rawSegment.dy2,
                )
                // The absolute second control point is stored before currentX/currentY advance,
                // because dx1/dy1 are relative to the point where this segment starts.
                ctrlX = rawSegment.dx1 + currentX
                ctrlY = rawSegment.dy1 + currentY
                currentX += rawSegment.dx2
                currentY += rawSegment.dy2
            }
            is PathSegment.SmoothCurveTo -> {
                // Reflect the previous control point around the current point
                if (prevAnchor.isCurve) {
                    // currentX/currentY are briefly overwritten with the reflected first control
                    // point 2·current − ctrl (current (10,10), ctrl (6,8) gives (14,12)) and are
                    // replaced by the end point after cubicTo.
                    currentY = 2f * currentY - ctrlY
                    currentX = 2f * currentX - ctrlX
                }
                cubicTo(
                    currentX, currentY,
                    rawSegment.x1, rawSegment.y1,
                    rawSegment.x2, rawSegment.y2,
                )
                ctrlX = rawSegment.x1
                ctrlY = rawSegment.y1
                currentX = rawSegment.x2
                currentY = rawSegment.y2
            }
            is PathSegment.RCurveTo -> {
                relativeCubicTo(
                    rawSegment.dx1, rawSegment.dy1,
                    rawSegment.dx2, rawSegment.dy2,
                    rawSegment.dx3, rawSegment.dy3,
                )
                // Only the second control point is kept, since a following smooth cubic reflects
                // that one; it is made absolute before the pen moves.
                ctrlX = rawSegment.dx2 + currentX
                ctrlY = rawSegment.dy2 + currentY
                currentX += rawSegment.dx3
                currentY += rawSegment.dy3
            }
            is PathSegment.RQuadTo -> {
                relativeQuadTo(
                    rawSegment.dx1, rawSegment.dy1,
                    rawSegment.dx2, rawSegment.dy2,
                )
                // The quadratic's single control point is stored in absolute form, ready for a
                // following smooth quadratic to reflect.
                ctrlX = rawSegment.dx1 + currentX
                ctrlY = rawSegment.dy1 + currentY
                currentX += rawSegment.dx2
                currentY += rawSegment.dy2
            }
            is PathSegment.QuadTo -> {
                quadTo(
                    rawSegment.x1, rawSegment.y1,
                    rawSegment.x2, rawSegment.y2,
                )
                ctrlX = rawSegment.x1
                ctrlY = rawSegment.y1
                currentX = rawSegment.x2
                currentY = rawSegment.y2
            }
            is PathSegment.RSmoothQuadTo -> {
                val (ghostX, ghostY) = if (prevAnchor.isQuad) {
                    Pair(
                        currentX - ctrlX,
                        currentY - ctrlY
                    )
                } else {
                    Pair(0f, 0f)
                }
                relativeQuadTo(
                    ghostX, ghostY,
                    rawSegment.dx, rawSegment.dy,
                )
                // The stored control point is the reflected one, so a chain of smooth quadratics
                // keeps reflecting from each derived control point.
                ctrlX = ghostX + currentX
                ctrlY = ghostY + currentY
                currentX += rawSegment.dx
                currentY += rawSegment.dy
            }
            is PathSegment.SmoothQuadTo -> {
                if (prevAnchor.isQuad) {
                    currentX = 2f * currentX - ctrlX
                    currentY = 2f * currentY - ctrlY
                }
                quadTo(
                    currentX, currentY,
                    rawSegment.x, rawSegment.y,
                )
                // The reflected control point is kept, not the end point, so consecutive smooth
                // quadratics stay tangent-continuous.
                ctrlY = currentY
                ctrlX = currentX
                currentY = rawSegment.y
                currentX = rawSegment.x
            }
            is PathSegment.RArcTo -> {
                // The relative end is resolved against the pen position; the arc always starts at
                // the current point.
                val newX = rawSegment.endDx + currentX
                val newY = rawSegment.endDy + currentY
                appendArc(
                    this,
                    currentX.toDouble(), currentY.toDouble(),
                    newX.toDouble(), newY.toDouble(),
                    rawSegment.horizontalRadius.toDouble(), rawSegment.verticalRadius.toDouble(),
                    rawSegment.theta.toDouble(), rawSegment.isMoreThanHalf, rawSegment.isPositiveArc,
                )
                // Setting the control point to the arc's end means a smooth segment after an arc
                // reflects onto the current point and has no incoming tangent.
                ctrlX = newX
                ctrlY = newY
                currentX = newX
                currentY = newY
            }
            is PathSegment.ArcTo -> {
                appendArc(
                    this,
                    currentX.toDouble(), currentY.toDouble(),
                    rawSegment.endX.toDouble(), rawSegment.endY.toDouble(),
                    rawSegment.horizontalRadius.toDouble(), rawSegment.verticalRadius.toDouble(),
                    rawSegment.theta.toDouble(), rawSegment.isMoreThanHalf, rawSegment.isPositiveArc,
                )
                currentX = rawSegment.endX
                currentY = rawSegment.endY
                ctrlX = currentX
                ctrlY = currentY
            }

        }
        // Updated after the segment is handled, so the next iteration's isCurve/isQuad check sees
        // this segment.
        prevAnchor = rawSegment
    }
}

/**
 * Draws the sweep theta2 starting at angle theta1 on the ellipse with centre (cx,cy), radii rx/ry
 * and rotation theta (radians) as equal cubic Bézier pieces. Each piece's control points lie along
 * the ellipse tangents at its two ends.
 */
@Suppress("UNCHECKED_CAST")
private fun appendArcCurves(
    path: PathBuilder,
    cx: Double,
    cy: Double,
    rx: Double,
    ry: Double,
    x0: Double,
    y0: Double,
    theta: Double,
    theta1: Double,
    theta2: Double,
) {
    // With the 4/π factor each piece spans at most π/4: a sweep of 3π/2 gives ceil(6) = 6 pieces
    // of π/4, and a sweep of 0.1 gives 1 piece.
    val segmentCount = ceil(abs(theta2 * 4 / PI)).toInt() // Max 90 degree segments.
    var lastX0 = x0 // starting point
    var lastY0 = y0
    val cosTheta = cos(theta)
    val sinTheta = sin(theta)
    val cos1 = cos(theta1)
    val sin1 = sin(theta1)
    val ux = -rx * cosTheta
    val uy = ry * sinTheta
    val vx = -rx * sinTheta
    val vy = ry * cosTheta
    val deltaTheta = theta2 / segmentCount // Now each segment can be 90 degree or smaller.

    // Tangent of the ellipse at the start of the current segment
    var dy2 = sin1 * vx + cos1 * vy
    // dx2/dy2 are the derivative of the rotated ellipse point with respect to the angle at the
    // start of the piece; they become the outgoing tangent for the first control point.
    var dx2 = ux * sin1 - uy * cos1
    var index = 0
    var _theta1 = theta1
    while (index < segmentCount) {
        val nextTheta = _theta1 + deltaTheta
        val sinTheta1 = sin(nextTheta)
        val cosTheta1 = cos(nextTheta)
        // End point of this segment and the tangent there
        val x3 = cx + rx * cosTheta * cosTheta1 - uy * sinTheta1
        // x3/y3 evaluate the rotated ellipse point cx + rx·cosθ·cosη − ry·sinθ·sinη and cy +
        // rx·sinθ·cosη + ry·cosθ·sinη at the piece's end angle η.
        val y3 = cy + rx * sinTheta * cosTheta1 + vy * sinTheta1
        val dx1 = ux * sinTheta1 - uy * cosTheta1
        val dy1 = sinTheta1 * vx + cosTheta1 * vy
        val incrementTheta = nextTheta - _theta1
        val t = tan(incrementTheta / 2)
        // hp scales the end tangents into control-point offsets. For a π/4 piece, t = tan(π/8) ≈
        // 0.4142, sqrt(4 + 3t²) ≈ 2.1248, so hp ≈ 0.7071·1.1248/3 ≈ 0.265.
        val hp = sin(incrementTheta) * (sqrt(4 + 3.0 * t * t) - 1) / 3
        path.cubicTo(
            (lastX0 + dx2 * hp).toFloat(), (lastY0 + dy2 * hp).toFloat(),
            (x3 - hp * dx1).toFloat(), (y3 - hp * dy1).toFloat(),
            x3.toFloat(), y3.toFloat()
        )
        // The end point and end tangent of this piece become the start point and start tangent of
        // the next, so the pieces join without gaps.
        index++
        lastX0 = x3
        _theta1 = nextTheta
        dy2 = dy1
        dx2 = dx1
        lastY0 = y3
    }
}

/**
 * Draws an elliptical arc from (x0,y0) to (x1,y1) with radii a/b and rotation theta in degrees. It
 * rotates by −theta and divides by the radii so the ellipse becomes a unit circle, picks one of
 * the two candidate centres from the flags, and finds the start angle and sweep.
 */
@Suppress("ParameterName", "UNCHECKED_CAST", "NAME_SHADOWING")
private fun appendArc(
    path: PathBuilder, x0: Double, y0: Double, x1: Double, y1: Double, a: Double, b: Double,
    theta: Double, isMoreThanHalf: Boolean, isPositiveArc: Boolean,
) {
    /* Transform to a coordinate system where the ellipse is axis aligned
       * centered at the origin */
    val thetaD: Double = theta / 180 * PI
    val cosTheta = cos(thetaD)
    val sinTheta = sin(thetaD)
    val x0p = (x0 * cosTheta + y0 * sinTheta) / a
    val y0p = (-x0 * sinTheta + y0 * cosTheta) / b
    val x1p = (x1 * cosTheta + y1 * sinTheta) / a
    val y1p = (-x1 * sinTheta + y1 * cosTheta) / b
    val dx = x0p - x1p
    val dy = y0p - y1p
    @Suppress("VariableNaming", "LocalVariableName") val Xm = (x0p + x1p) / 2
    @Suppress("VariableNaming") val Ym = (y0p + y1p) / 2
    val dsq = dx * dx + dy * dy
    // Identical end points make the chord length zero, and the arc draws nothing.
    if (dsq == 0.0) {
        return // Points are coincident
    }
    // In unit-circle space the centre lies sqrt(1 − dsq/4) from the chord midpoint, and s2·d
    // equals that distance. disc is negative when the chord is longer than the diameter 2.
    val disc = 1.0 / dsq - 1.0 / 4.0
    if (disc < 0.0) {
        // Radii are too small to reach the end point; scale them up and retry
        val adjust: Double = (sqrt(dsq) / 1.99999).toFloat().toDouble()
        appendArc(path, x0, y0, x1, y1, a * adjust,
            b * adjust, theta, isMoreThanHalf, isPositiveArc)
        return
    }
    val s2 = sqrt(disc)
    val sdx = s2 * dx
    val sdy = s2 * dy

    @Suppress("VariableNaming") val Cx =
        if (isMoreThanHalf == isPositiveArc) Xm - sdy else Xm + sdy
    @Suppress("VariableNaming") val Cy =
        if (isMoreThanHalf == isPositiveArc) Ym + sdx else Ym - sdx
    val eta0 = atan2((y0p - Cy), (x0p - Cx))
    val eta1 = atan2((y1p - Cy), (x1p - Cx))
    var sweep = eta1 - eta0
    // The sweep is forced to the sign isPositiveArc asks for: eta0 = 0 and eta1 = −π/2 give −π/2,
    // which becomes 3π/2 when a positive arc is needed.
    if (isPositiveArc != (sweep >= 0)) {
        if (sweep > 0) {
            sweep -= 2 * PI
        } else {
            sweep += 2 * PI
        }
    }

    // Multiplying by the radii undoes the unit-circle scaling, and the rotation in the call below
    // restores the original orientation of the centre.
    val tcx = Cx * a;
    val tcy = Cy * b

    appendArcCurves(
        path,
        tcx * cosTheta - tcy * sinTheta,
        tcx * sinTheta + tcy * cosTheta,
        a, b, x0, y0, thetaD, eta0, sweep
    )
}
