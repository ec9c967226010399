package org.nordatra.uikit.child.components

import android.graphics.Paint

/** One text to draw with Canvas.drawText at baseline (x, y). */
data class CanvasText(
    val text: String,
    val x: Float,
    val y: Float,
    val paint: Paint
)
