/*
 * Factories that create a PathBuilder, either new or wrapping an existing android.graphics.Path,
 * map builder directions to Path.Direction, and signal failures through IllegalStateException.
 */
package unnamed

import android.graphics.Path

inline fun createShape(): PathBuilder = PathBuilderImpl()

fun PathBuilder.Direction.toPathDirection(): Path.Direction =
    mapDirection()

inline fun Path.wrapPath(): PathBuilder = PathBuilderImpl(this)

@PublishedApi
internal fun fail(message: String) {
    throw IllegalStateException(message)
}

/**
 * The when has no else branch, so adding a Direction value stops compilation until it is mapped
 * here.
 */
private fun PathBuilder.Direction.mapDirection(): Path.Direction = when (this) {
    PathBuilder.Direction.Clockwise -> Path.Direction.CW
    PathBuilder.Direction.CounterClockwise -> Path.Direction.CCW
}
