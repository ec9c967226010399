/*
 * Computes uniform scale factors between two sizes. Fit uses the smaller ratio and crop uses the
 * larger.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

/**
 * For a 200x100 source and a 100x100 destination, the ratios are height 1.0 and width 0.5. Fit
 * returns 0.5, so the whole source fits inside the destination.
 */
fun getFitScale(srcSize: IntSize, dstSize: IntSize): Float =
    minOf(heightRatio(srcSize, dstSize), widthRatio(srcSize, dstSize))

private fun heightRatio(srcSize: IntSize, dstSize: IntSize): Float = dstSize.height / srcSize.height.toFloat()

private fun widthRatio(srcSize: IntSize, dstSize: IntSize): Float = dstSize.width / srcSize.width.toFloat()

/**
 * With the same sizes, crop returns 1.0, so the destination is fully covered and the width
 * overflows. A zero source dimension gives an infinite ratio.
 */
fun getCropScale(srcSize: IntSize, dstSize: IntSize): Float =
    maxOf(heightRatio(srcSize, dstSize), widthRatio(srcSize, dstSize))
