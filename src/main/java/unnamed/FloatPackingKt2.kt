package unnamed

// Packs the distance bits into the upper 32 bits and the layer flag into the lower 32 bits
private fun packFloatBits(distance: Float, isInLayer: Boolean): DistanceAndLayer {
    val bitsRepresentation = distance.toBits().toLong()
    val longIsInLayer = if (isInLayer) 1L else 0L
    // For example, 1.0f has bits 0x3F800000, so distance 1.0 in a layer packs to
    // 0x3F80000000000001.
    val packedValue = (bitsRepresentation shl 32) or
            (longIsInLayer and 0xffffffffL)
    return DistanceAndLayer(packedValue)
}

fun packDistance(distance: Float, isInLayer: Boolean): DistanceAndLayer = packFloatBits(distance, isInLayer)
