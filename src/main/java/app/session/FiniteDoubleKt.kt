/*
 * Maps infinite or NaN doubles to null and returns finite values unchanged.
 */
package app.session

internal fun Double.toFiniteDoubleOrNull(): Double? {
    return if (this.isInfinite() || this.isNaN()) null else this
}
