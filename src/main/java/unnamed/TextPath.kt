/*
 * Builds a path outlining the given text and scales it about its own centre to match the width and
 * height packed in size. Null or empty text returns null.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.RectF
import android.text.TextUtils

fun toPath(text: String?, size: Long, pathDestination: PathBuilder?): PathBuilder? =

    buildPath(
        text,
        size,
        pathDestination
    )

private fun buildPath(
    text: String?,
    size: Long,
    pathDestination: PathBuilder?,
): PathBuilder? {

    if (TextUtils.isEmpty(text)) {

        return null

    }

    val path = pathDestination ?: createShape()

    val matrix = Matrix()

    val bounds = RectF()

    val textPath = TextParser().parse(text).toPath(path)

    val textRect = textPath.bounds.toRect()

    // For example, a packed width of 200 over a text width of 50 gives scaleX 4. Height is scaled
    // separately, so the proportions may change.
    val scaleX = PackedSize(size).width / textRect.width()

    val scaleY = PackedSize(size).height / textRect.height()

    // Checked only after parsing; any builder other than AndroidPathBuilder throws.
    if (textPath !is AndroidPathBuilder) {

        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")

    }

    val androidPath = textPath.asAndroidPath()

    androidPath.computeBounds(bounds, true)

    matrix.setScale(scaleX, scaleY, bounds.centerX(), bounds.centerY())

    androidPath.transform(matrix)

    return androidPath.wrapPath()

}
