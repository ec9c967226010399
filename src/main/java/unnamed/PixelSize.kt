package unnamed

enum class PixelSize (
    val value: Float
) {
    /**
     * Each constant stores the dp extension's result for its number.
     */
    PX16(16.dp),
    PX32(32.dp)
}
