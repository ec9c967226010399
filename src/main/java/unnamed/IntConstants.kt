/*
 * Exposes the integers 0, 1 and 2 through first, second and third, each set once via identity, and
 * compares two integers with areEqual.
 */
package unnamed

@YN0
class IntConstants {

    companion object {

        private val FIRST = identity(0)

        private val SECOND = identity(1)

        private val THIRD = identity(2)

        val first: Int get() = FIRST

        val third: Int get() = THIRD

        val second: Int get() = SECOND

        @JvmStatic
        fun identity(value: Int): Int {
            return value
        }

        @JvmStatic
        fun areEqual(left: Int, right: Int): Boolean {
            return left == right
        }
    }
}
