package org.nordatra.tenetds.classic

import android.content.Context
import android.widget.FrameLayout
import unnamed.DensityUtil

class IllustrationView protected constructor(context: Context) : FrameLayout(context) {

    fun hasIllustration(): Boolean = throw NullPointerException()

    fun clearIllustration(): Unit = throw NullPointerException()

    fun setIllustration(
        illustration: IllustrationHolder<*>
    ): Unit = throw NullPointerException()

    fun setIllustrationBackground(
        background: IllustrationHolder<*>
    ): Unit = throw NullPointerException()

    companion object {
        private const val SIZE = 8

        // SIZE is in dp. This holds it converted to pixels, computed once when the companion is
        // loaded.
        private val CORNER_RADIUS = DensityUtil.dpToPxFloat(SIZE.toFloat())
    }
}
