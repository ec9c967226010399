package org.nordatra.uikit.child.components

import android.graphics.Paint

/** One line to draw with Canvas.drawLine. */
data class CanvasLine(
    val startX: Float,
    val startY: Float,
    val stopX: Float,
    val stopY: Float,
    val paint: Paint
)
