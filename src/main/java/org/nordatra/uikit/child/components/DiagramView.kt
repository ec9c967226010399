/*
 * Draws a bar chart of up to seven bars against horizontal grid lines, with value labels on the
 * right and a name under each bar. The bars setter and setRawLineValues store data and recolor the
 * top grid line; once the view has a size, they also rebuild the cached geometry. onMeasure fixes
 * the chart's right and bottom edges, onSizeChanged builds bars and grid from them, and onDraw
 * only paints the cached lines, paths and texts. Line values are stored divided by 1000 while bar
 * values stay raw, so bars are compared as value / 1000.
 */
package org.nordatra.uikit.child.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import unnamed.ColorIds
import unnamed.DensityUtil
import unnamed.DiagramBar
import unnamed.DistanceFormatter
import unnamed.R
import unnamed.StringResources

class DiagramView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Used as the height whenever the parent does not demand an exact one.
         */
        private val DEFAULT_HEIGHT = DensityUtil.dp(130)
        private val strokeWidth = DensityUtil.dp(1f)
        private val thickStrokeWidth = DensityUtil.dp(2f)
        private val labelPadding = DensityUtil.dp(4f)
        private val topPadding = DensityUtil.dp(16f)
        private val longDashLength = DensityUtil.dp(8f)
        private val longDashEffect: DashPathEffect =
            DashPathEffect(floatArrayOf(longDashLength, longDashLength), -longDashLength / 2f)
        private val shortDashLength = DensityUtil.dp(5f)
        private val shortDashEffect: DashPathEffect =
            DashPathEffect(floatArrayOf(shortDashLength, shortDashLength), shortDashLength / 2f)

        private val barGap = DensityUtil.dp(12f)
        private val horizontalPadding = DensityUtil.dp(6f)
        private val barRadius = DensityUtil.dp(8f)

        /**
         * Index 0 is the bottom grid line, and onDraw skips its label.
         */
        private val hiddenLabelIndices = setOf(0)

    }

    var bars: List<DiagramBar> = emptyList()
        set(value) {
            // Only the last seven items are kept, matching the seven slots that buildBars divides
            // the width into.
            field = value.takeLast(7)
            updateHighlightColor(field)

            // Before the first measure, chartRight and chartBottom are still 0, so building the
            // geometry is left to onSizeChanged.
            if (isMeasured) {
                buildBars()
            }

            invalidate()
        }

    /**
     * Grid line values, in the scale bars reach after dividing by 1000. The largest one is the
     * chart's maximum.
     */
    private var lineValues: List<Float> = listOf(0f, 3f, 4.5f, 6f)

    private var chartRight: Float = 0f
    private var chartLeft: Float = 0f
    private var chartTop: Float = 0f
    private var chartBottom: Float = 0f
    private var barWidth = 0f

    private var gridLines: List<CanvasLine> = emptyList()
    private var yLabels: List<CanvasText> = emptyList()

    private var barLabels: List<CanvasText> = emptyList()
    private val highBarPath: Path = Path()
    private val lowBarPath: Path = Path()

    /**
     * Throws if lineValues is empty, so setRawLineValues needs at least one value.
     */
    private val maxLineValue: Float
        get() = lineValues.max()

    private val lineTexts: List<String>
        get() = lineValues
            .map { DistanceFormatter.format(it) }
            .map { context.getString(StringResources.diagramLineValue, it) }

    private val normalColor by lazy { ContextCompat.getColor(context, ColorIds.diagramNormal) }
    private val highlightColor by lazy { ContextCompat.getColor(context, ColorIds.diagramHighlight) }
    private val labelColor by lazy { ContextCompat.getColor(context, ColorIds.diagramLabel) }
    private val firstLabelColor by lazy { ContextCompat.getColor(context, ColorIds.diagramFirstLabel) }

    private val barPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = normalColor
        }
    }

    private val highlightPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = highlightColor
        }
    }

    private val labelPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.diagram_text_size)
            color = labelColor
        }
    }

    private val firstLabelPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            textSize = resources.getDimension(R.dimen.diagram_text_size)
            color = firstLabelColor
        }
    }

    private val solidLinePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = DiagramView.strokeWidth
            color = normalColor
            pathEffect = null
        }
    }
    private val shortDashPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = DiagramView.strokeWidth
            color = normalColor
            pathEffect = shortDashEffect
        }
    }

    private val longDashPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = DiagramView.thickStrokeWidth
            color = normalColor
            pathEffect = longDashEffect
        }
    }

    private val textSpaceBottom: Float
        get() = textHeight(labelPaint) + labelPadding

    private val textSpaceRight: Float
        get() {
            // Picks the label with the most characters and measures it; this sets the width
            // reserved to the right of the chart.
            val maxTextLine = lineTexts.maxBy { it.length }
            return labelPaint.measureText(maxTextLine) + labelPadding
        }

    /**
     * Baseline that centers text vertically on center. Because ascent is negative, ascent -20 and
     * descent 5 give a baseline at center + 7.5.
     */
    private fun Paint.centerBaseline(center: Float) = center - (descent() + ascent()) / 2

    private fun textHeight(paint: Paint) = paint.descent() - paint.ascent()

    /**
     * Linear map with 0 at chartBottom and maxLineValue at chartTop + topPadding. For example,
     * with chartBottom 110, chartTop 0, topPadding 16 and max 6, the value 3 maps to 110 − 0.5 ×
     * 94 = 63. Results above the view's top are clamped to 0.
     */
    private fun valueToY(value: Float): Float =
        (chartBottom - (value / maxLineValue) * (chartBottom - chartTop - topPadding))
            .takeIf { it >= 0 }
            ?: 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        gridLines.forEach { line ->
            canvas.drawLine(line.startX, line.startY, line.stopX, line.stopY, line.paint)
        }

        yLabels
            .filterIndexed { index, _ -> index !in hiddenLabelIndices }
            .forEach { label ->
                canvas.drawText(label.text, label.x, label.y, label.paint)
            }

        // Bars are painted after the grid so they cover it; highlighted bars are painted last.
        canvas.drawPath(lowBarPath, barPaint)
        canvas.drawPath(highBarPath, highlightPaint)

        barLabels.forEach { label ->
            canvas.drawText(label.text, label.x, label.y, label.paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val height = when (heightMode) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> DEFAULT_HEIGHT
            MeasureSpec.EXACTLY -> heightSize
            else -> throw IllegalStateException("Unspecified spec in DiagramView")
        }

        // chartLeft and chartTop stay 0; only the right and bottom edges leave room for labels.
        chartRight = widthSpecSize - textSpaceRight
        chartBottom = height - textSpaceBottom
        setMeasuredDimension(widthSpecSize, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        buildBars()
        buildYAxis()
    }

    private fun buildYAxis() {
        val lineRight = chartRight
        val lineTop = chartTop + topPadding
        val lineBottom = chartBottom

        gridLines = lineValues.mapIndexed { index, lineValue ->
            val (y, p) = when (index) {
                0 -> lineBottom to solidLinePaint
                lineValues.lastIndex -> lineTop to longDashPaint
                else -> valueToY(lineValue) to shortDashPaint
            }

            return@mapIndexed CanvasLine(chartLeft, y, lineRight, y, p)
        }

        // Each label is right-aligned to the view's edge and vertically centered on its line's y.
        yLabels = gridLines.mapIndexed { i, (_, sY) ->
            CanvasText(
                lineTexts[i],
                measuredWidth - labelPaint.measureText(lineTexts[i]),
                labelPaint.centerBaseline(sY),
                labelPaint
            )
        }
    }

    private fun buildBars() {
        lowBarPath.reset()
        highBarPath.reset()
        // Seven bars, six gaps and padding on both sides fill 0 to chartRight. For example,
        // chartRight 300 with padding 6 and gap 12 gives (300 − 12 − 72) / 7 ≈ 30.9.
        barWidth = (chartRight - 2 * horizontalPadding - 6 * barGap) / 7

        val rect = bars.mapIndexed { index, bar ->
            val left = chartRight - (horizontalPadding + (barWidth + barGap) * index)
            val right = left - barWidth
            val top = valueToY(bar.value / 1000f)
            val bottom = chartBottom
            RectF(right, top, left, bottom)
        }

        rect.forEachIndexed { index, rectF ->
            val path = if (bars[index].value >= maxLineValue * 1000) highBarPath else lowBarPath
            path.addRoundRect(
                rectF,
                floatArrayOf(
                    barRadius,
                    barRadius,
                    barRadius,
                    barRadius,
                    0f,
                    0f,
                    0f,
                    0f
                ),
                Path.Direction.CW
            )
        }

        barLabels = rect.mapIndexed { index, rectF ->
            val text = bars[index].name
            // The rightmost bar's label uses its own color.
            val p = if (index == 0) firstLabelPaint else labelPaint
            val left = rectF.left + barWidth / 2 - p.measureText(text) / 2
            // Centers the label in a band one text-height tall, starting labelPadding below the
            // chart bottom.
            val baseLine = p.centerBaseline(chartBottom + labelPadding + textHeight(p) / 2)
            CanvasText(text, left, baseLine, p)
        }
    }

    private fun updateHighlightColor(bars: List<DiagramBar>) {
        // The top dashed line takes the highlight color when any bar reaches the maximum.
        val containsHigh = bars.find { it.value >= maxLineValue * 1000 } != null
        longDashPaint.color = if (containsHigh) highlightColor else normalColor
    }

    fun setRawLineValues(values: List<Int>) {
        // Raw values are divided by 1000 to match the bar scaling. Geometry is rebuilt only if the
        // view already has a size.
        lineValues = values.map { it / 1000f }
        updateHighlightColor(bars)
        if (isMeasured) {
            buildBars()
            buildYAxis()
        }
        invalidate()
    }

    /**
     * True once a measure pass has given the view a nonzero width and height.
     */
    private val isMeasured
        get() = measuredHeight > 0 && measuredWidth > 0

}
