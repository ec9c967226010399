/*
 * Keeps added name-value pairs as Param entries and iterates them in insertion order.
 */
package unnamed

class ParamList : IterableSource<Param> {
    private val params = mutableListOf<Param>()

    fun add(name: String, value: Any?) {
        params.add(Param(name, value))
    }

    override fun iterator(): Iterator<Param> = params.iterator()
}
