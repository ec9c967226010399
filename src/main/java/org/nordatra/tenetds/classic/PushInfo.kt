package org.nordatra.tenetds.classic

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** The push card that an FmkGraphicBlockView shows under its picture. */
data class PushInfo(
    val icon: Drawable,
    @param:ColorInt val iconTint: Int,
    val title: String,
    val description: String,
)
