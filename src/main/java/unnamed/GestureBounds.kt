package unnamed

/**
 * Returns true if the pointer went down and this change is not consumed.
 */
val PointerInputChange.isReleasedInside: Boolean
    get() {
        // Despite the name, this tests for a new press: not pressed before and pressed now.
        return !this.isConsumed && !previousPressed && pressed
    }

/**
 * Returns true if the pointer went down, whether or not this change is consumed.
 */
val PointerInputChange.isHoveringInside: Boolean
    get() {
        return !previousPressed && pressed
    }

/**
 * Returns true if the pointer went up and this change is not consumed.
 */
val PointerInputChange.isReleasedOutside: Boolean
    get() {
        // Despite the name, this tests for a release: pressed before and not pressed now.
        return !this.isConsumed && previousPressed && !pressed
    }

/**
 * Returns true if the pointer went up, whether or not this change is consumed.
 */
val PointerInputChange.isHoveringOutside: Boolean
    get() {
        return previousPressed && !pressed
    }

/**
 * Returns true if the current position is outside the boundaries set by [size].
 */
@ExperimentalMarker
fun PointerInputChange.isOutOfBounds(size: Long): Boolean {
    val (x, y) = position
    val width = PackedSize.getWidth(size)
    val height = PackedSize.getHeight(size)
    // The bounds are inclusive, so a position exactly at x == width or y == height counts as
    // inside.
    return x < 0f || x > width || y < 0f || y > height
}

/**
 * Returns true if the current position is outside the boundaries set by [size]; for touch
 * pointers [extendedTouchPadding] is added on every side first.
 */
fun PointerInputChange.isOutOfBoundsWithPadding(size: Long, extendedTouchPadding: Long): Boolean {
    // Pointers other than touch ignore the padding and use the plain bounds.
    if (type != PointerTypes.Touch) return isOutOfBounds(size)

    val (x, y) = position
    // For example, a size of 100x50 with a padding of 8x8 accepts x from -8 to 108 and y from -8
    // to 58.
    val left = -FloatSize.getWidth(extendedTouchPadding)
    val right = PackedSize.getWidth(size) + FloatSize.getWidth(extendedTouchPadding)
    val top = -FloatSize.getHeight(extendedTouchPadding)
    val bottom = PackedSize.getHeight(size) + FloatSize.getHeight(extendedTouchPadding)
    return x < left || x > right || y < top || y > bottom
}

/**
 * Returns the position change of this [PointerInputChange], or zero if the change is consumed.
 */
val PointerInputChange.positionChange: PointerFormat
    get() = getPositionInternal(false)

/**
 * Returns the position change of this [PointerInputChange], even if the change is consumed.
 */
val PointerInputChange.positionChangeIgnoreConsumed: PointerFormat
    get() = getPositionInternal(true)

private fun PointerInputChange.getPositionInternal(ignoreConsumed: Boolean): PointerFormat {
    // The change is measured against the previous event's position, not against the position where
    // the gesture started.
    val posDif = position - previousPosition

    return if (ignoreConsumed || !isConsumed) posDif else PointerFormat.Zero
}

/**
 * Returns true if the position changed, even if the change is consumed.
 */
val PointerInputChange.hasNonZeroPosition: Boolean
    get() = !(positionChangeIgnoreConsumed == PointerFormat.Zero)
