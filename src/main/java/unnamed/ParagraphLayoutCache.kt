/*
 * Caches the text layout for one paragraph configuration: the paragraph intrinsics, the last
 * TextLayoutResult and one intrinsic height keyed by width. update and real density changes clear
 * every cache. setDensity must supply a non-null density before any layout or measuring call,
 * because those calls use density!!. layoutWithConstraints must succeed before
 * requireTextLayoutResult returns anything.
 */
package unnamed

class ParagraphLayoutCache(
    private var text: AnnotatedText,
    private var style: TextStyle,
    private var fontFamilyResolver: FontFamily.Resolver,
    private var overflow: Int,
    private var softWrap: Boolean,
    private var maxLines: Int,
    private var minLines: Int,
    private var placeholders: List<AnnotatedText.Range<Placeholder>>?
) {
    /**
     * Created on first use when minLines is above 1, and passed back into
     * MinLinesConstrainer.create on later layouts.
     */
    private var minLinesConstrainer: MinLinesConstrainer? = null
    public var density: Density? = null
        private set
    /**
     * Kept together with layoutDirection and rebuilt when the direction changes or its resolved
     * fonts are stale.
     */
    private var paragraphIntrinsics: ParagraphIntrinsics? = null
    private var layoutDirection: LayoutDirection? = null
    public var textLayoutResult: TextLayoutResult? = null
        private set
    /**
     * Packed form of the current density, compared in setDensity to detect a real change.
     */
    private var lastDensity: Long = PackedDensity.Companion.unspecified()
    /**
     * -1 in cachedWidth and cachedHeight means no intrinsic height is cached.
     */
    private var cachedWidth: Int = -1
    private var cachedHeight: Int = -1

    private fun createMultiParagraph(constraints: Long, layoutDirection: LayoutDirection): MultiParagraph {
        val intrinsics: ParagraphIntrinsics = getParagraphIntrinsics(layoutDirection)
        // The maximum line count and the final constraints depend on softWrap and overflow;
        // ellipsis is turned on only when overflow equals the ellipsis mode.
        return MultiParagraph(
            intrinsics = intrinsics,
            constraints = LayoutHelpers.finalConstraints(
                constraints = constraints,
                softWrap = softWrap,
                overflow = overflow,
                maxIntrinsicWidth = intrinsics.maxIntrinsicWidth
            ),
            maxLines = LayoutHelpers.finalMaxLines(softWrap, overflow, maxLines),
            ellipsis = OverflowMode.areEqual(
                overflow,
                OverflowMode.Companion.ellipsis()
            ),
        )
    }

    private fun getParagraphIntrinsics(layoutDirection: LayoutDirection): ParagraphIntrinsics {
        var intrinsics = paragraphIntrinsics
        if (intrinsics == null ||
            layoutDirection != this.layoutDirection ||
            intrinsics.hasStaleResolvedFonts
        ) {
            this.layoutDirection = layoutDirection
            intrinsics = ParagraphIntrinsics(
                text = text,
                style = TextStyleResolver.resolveDefaults(style, layoutDirection),
                placeholders = placeholders ?: emptyList(),
                density = density!!,
                fontFamilyResolver = fontFamilyResolver
            )
        }
        // Stored even when reused, so later calls find the same instance.
        paragraphIntrinsics = intrinsics
        return intrinsics
    }

    private fun createTextLayoutResult(
        layoutDirection: LayoutDirection,
        finalConstraints: Long,
        multiParagraph: MultiParagraph
    ): TextLayoutResult {
        // Reports the narrower of the text's natural width and the paragraph width, so 80px of
        // text in a 200px paragraph reports 80 wide; constrain then clamps that size to the final
        // constraints.
        val min =
            minOf(multiParagraph.intrinsics.maxIntrinsicWidth, multiParagraph.width)
        val textLayoutInput = TextLayoutInput(
            text = text,
            style = style,
            placeholders = placeholders ?: emptyList(),
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density!!,
            layoutDirection = layoutDirection,
            fontFamilyResolver = fontFamilyResolver,
            constraints = finalConstraints,
        )
        return TextLayoutResult(
            layoutInput = textLayoutInput,
            multiParagraph = multiParagraph,
            size = ConstraintsHelper.constrain(
                finalConstraints,
                SizePacking.intSize(
                    width = PxRounding.toIntPx(min),
                    height = PxRounding.toIntPx(multiParagraph.height),
                )
            )
        )
    }

    /**
     * Throws until a layout has run, and again after any cache invalidation.
     */
    public fun requireTextLayoutResult(): TextLayoutResult =
        textLayoutResult ?: throw IllegalStateException(
            "You must call " + ("layoutWithConstraints" + " first")
        )

    private fun needsRelayout(
        result: TextLayoutResult?,
        constraints: Long,
        layoutDirection: LayoutDirection
    ): Boolean {
        // No result, stale fonts or a new layout direction always force a new paragraph.
        if (result == null) return true
        if (result.multiParagraph.intrinsics.hasStaleResolvedFonts) return true
        if (layoutDirection != result.layoutInput.layoutDirection) return true
        // Identical constraints mean the existing layout is already correct.
        if (ConstraintsValue.areEqual(
                constraints,
                result.layoutInput.constraints
            )
        ) return false
        if (ConstraintsValue.maxWidth(constraints) != ConstraintsValue.maxWidth(result.layoutInput.constraints)) return true
        // A new maximum height below the laid-out height (for example 100 against text 120 high),
        // or text that was cut at maxLines, needs a fresh layout; otherwise the same maximum width
        // lets the paragraph be reused.
        if (ConstraintsValue.maxHeight(constraints) < result.multiParagraph.height || result.multiParagraph.didExceedMaxLines) return true
        return false
    }

    public fun update(
        text: AnnotatedText,
        style: TextStyle,
        fontFamilyResolver: FontFamily.Resolver,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        placeholders: List<AnnotatedText.Range<Placeholder>>?
    ) {
        this.text = text
        this.style = style
        this.fontFamilyResolver = fontFamilyResolver
        this.overflow = overflow
        this.softWrap = softWrap
        this.maxLines = maxLines
        this.minLines = minLines
        this.placeholders = placeholders
        // Every update discards all caches, even when the new values equal the old ones.
        invalidateCaches()
    }

    private fun invalidateCaches() {
        paragraphIntrinsics = null
        textLayoutResult = null
        cachedHeight = -1
        cachedWidth = -1
    }

    public fun getIntrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
        val lastWidth: Int = this.cachedWidth
        val lastHeight: Int = this.cachedHeight
        // Recomputes when the width differs or nothing is cached; two calls with width 300 measure
        // once. This path never changes textLayoutResult.
        if (width != lastWidth || (lastWidth == -1)) {
            val height: Int = PxRounding.toIntPx(
                createMultiParagraph(
                    constraints = ConstraintsHelper.create(0, width, 0, Int.MAX_VALUE),
                    layoutDirection = layoutDirection
                ).height
            )
            this.cachedWidth = width
            this.cachedHeight = height
            return height
        }
        return lastHeight
    }

    public fun layoutWithConstraints(
        constraints: Long,
        layoutDirection: LayoutDirection
    ): Boolean {
        var constraints = constraints
        // Only for minLines above 1, the constrainer adjusts the incoming constraints before any
        // comparison.
        if (minLines > 1) {
            val constrainer = MinLinesConstrainer.create(
                minLinesConstrainer = minLinesConstrainer,
                layoutDirection = layoutDirection,
                currentStyle = style,
                currentDensity = density!!,
                currentFontFamilyResolver = fontFamilyResolver
            )
            minLinesConstrainer = constrainer
            constraints = constrainer.constrain(constraints, minLines)
        }
        // Reusable paragraph: identical constraints return false (nothing changed); otherwise the
        // same paragraph is wrapped in a new result for the new constraints and true is returned.
        if (!needsRelayout(textLayoutResult, constraints, layoutDirection)) {
            if (ConstraintsValue.areEqual(constraints, textLayoutResult!!.layoutInput.constraints)) {
                return false
            }
            textLayoutResult = createTextLayoutResult(
                layoutDirection = layoutDirection,
                finalConstraints = constraints,
                multiParagraph = textLayoutResult!!.multiParagraph
            )
            return true
        }

        // Full relayout with a newly built paragraph.
        textLayoutResult = createTextLayoutResult(
            layoutDirection = layoutDirection,
            finalConstraints = constraints,
            multiParagraph = createMultiParagraph(
                constraints = constraints,
                layoutDirection = layoutDirection
            )
        )
        return true
    }

    /**
     * Both intrinsic widths come from the cached intrinsics, which may be rebuilt here for a new
     * direction.
     */
    public fun getMaxIntrinsicWidth(layoutDirection: LayoutDirection): Int =
        PxRounding.toIntPx(getParagraphIntrinsics(layoutDirection).maxIntrinsicWidth)

    public fun getMinIntrinsicWidth(layoutDirection: LayoutDirection): Int =
        PxRounding.toIntPx(getParagraphIntrinsics(layoutDirection).minIntrinsicWidth)

    public fun setDensity(value: Density?) {
        val current: Density? = this.density
        val packed: Long = if (value != null) {
            PackedDensity.of(value)
        } else {
            PackedDensity.Companion.unspecified()
        }
        // The first non-null density is stored without clearing caches; after that, clearing it or
        // setting one with a different packed value clears them, and an equal packed value keeps
        // them.
        if (current == null) {
            this.density = value
            this.lastDensity = packed
        } else if (value == null || !PackedDensity.areEqual(lastDensity, packed)) {
            this.density = value
            this.lastDensity = packed
            invalidateCaches()
        }
    }
}
