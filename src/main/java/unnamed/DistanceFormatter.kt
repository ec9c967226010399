/*
 * Creates a new DecimalFormat per call, using the default locale's decimal separator.
 */
package unnamed

import java.text.DecimalFormat

/**
 * Formats a distance with at most one decimal digit: 3.0 -> "3", 4.5 -> "4.5".
 */
object DistanceFormatter {

    fun format(value: Float): String = DecimalFormat("0.#").format(value.toDouble())
}
