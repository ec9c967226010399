package unnamed

val EMPTY_ARRAY: Array<Any> = arrayOf<Any>()
private val EMPTY_LIST: ObjectBuffer<Any> = ArrayBuffer(0)

/**
 * Creates a mutable buffer holding [element1].
 */
fun <E> singletonList(element1: E): ArrayBuffer<E> {
    // Capacity 1 fits the single element added.
    val re = ArrayBuffer<E>(1)
    re.add(element1)
    return re
}
