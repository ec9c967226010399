/*
 * Models an inclusive run of characters stepping by a fixed amount of char codes, rejecting
 * unusable steps up front and handing iteration to a separate iterator built from first, last and
 * step.
 */
package unnamed

open class CharProgression(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {

    init {
        if (step == 0) {
            throw IllegalArgumentException("Step must be non-zero.")
        }
        // Int.MIN_VALUE is refused because negating it overflows back to itself.
        if (step == Int.MIN_VALUE) {
            throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
        }
    }

    val first = start
    val last: Char = getProgressionLastElement(start.code, endInclusive.code, step).toChar()
    private val step = step

    override fun iterator(): CharIterator = CharProgressionIterator(first, last, step)

    companion object
}
