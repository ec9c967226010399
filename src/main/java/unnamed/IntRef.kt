/*
 * Mutable boxed int; toString adds its hash code in hexadecimal.
 */
package unnamed

class IntRef(var element: Int = 0) {

    override fun toString(): String {
        return "IntRef(element = $element)@${hashCode().toString(16)}"
    }
}
