/*
 * Declares how height and width limits are derived from each other, with an attached value.
 */
package unnamed

interface DimensionConverter {
    fun heightForWidth(width: Int): Int
    fun minHeightForWidth(width: Int): Int
    fun minWidthForHeight(height: Int): Int
    fun maxWidthForHeight(height: Int): Int

    val value: Any
}
