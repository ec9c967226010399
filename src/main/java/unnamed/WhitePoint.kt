/*
 * A white point stored as x, y chromaticity. It is built from chromaticity directly or from XYZ.
 */
package unnamed

class WhitePoint(val x: Float, val y: Float) {

    /**
     * This divides each of X and Y by X+Y+Z. For (1, 2, 1), x = 0.25 and y = 0.5. A sum of zero
     * gives NaN.
     */
    constructor(x: Float, y: Float, z: Float) : this(x / (x + y + z), y / (x + y + z))

    /**
     * This scales the white point so that Y = 1. For x = 0.25 and y = 0.5, the result is [0.5, 1,
     * 0.5]. A y of 0 yields infinities.
     */
    fun toXyz(): FloatArray =
        floatArrayOf(x / y, 1f, (1 - x - y) / y)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WhitePoint) return false

        // Float compareTo treats NaN as equal to NaN and separates 0.0 from -0.0. That matches the
        // Float hash codes used below.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        return result
    }

    override fun toString(): String {
        return "WhitePoint(x=$x, y=$y)"
    }
}
