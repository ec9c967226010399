/*
 * Reads and writes an IntArray with indices counted from its middle. For example, with size 5 the
 * offset is 2, so index -2 maps to slot 0 and index 2 maps to slot 4.
 */
package unnamed

@JvmInline
private value class CenteredArray(private val data: IntArray) {

    private val offset: Int
        get() = data.size / 2

    fun getCentered(index: Int): Int {
        return data[index + offset]
    }

    fun setCentered(index: Int, value: Int) {
        data[index + offset] = value
    }
}
