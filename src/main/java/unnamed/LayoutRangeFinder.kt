/*
 * Finds the text range whose segments (single characters, or segments from
 * lineMetrics.segmentBoundaries) fall in a rectangle, as judged by the caller's inclusionStrategy.
 * findRangeForRect picks the lines the rect spans, and findOffsetInLine hands each run to
 * findStartOffsetInRun or findEndOffsetInRun, which binary-search per-character bounds and walk
 * segment boundaries. The start is searched from the top line down, the end from the bottom line
 * up. The result is a start and an exclusive end, or null.
 */
package unnamed

import android.graphics.RectF
import android.text.Layout

object LayoutRangeFinder {
    /**
     * Returns the start of the first segment in this run, in reading order, that inclusionStrategy
     * accepts against rect, or -1. Segment rects span the full line height, so only horizontal
     * placement and the strategy decide.
     */
    private fun findStartOffsetInRun(
        run: LineRunHelper.Run,
        rect: RectF,
        lineStart: Int,
        lineTop: Int,
        lineBottom: Int,
        runLeft: Float,
        runRight: Float,
        horizontalBounds: FloatArray,
        segmentFinder: TextSegmentFinder,
        inclusionStrategy: Function2<RectF, RectF, Boolean>,
    ): Int {
        // A run wholly left or right of the rect cannot hold a match.
        if (!overlapsHorizontally(rect, runLeft, runRight)) {
            return -1
        }

        var searchStart = run.start

        // Only when the rect's leading edge (left for LTR, right for RTL) lies inside the run is
        // there a prefix of characters to skip; otherwise the scan starts at run.start.
        if ((!run.isRtl && rect.left > runLeft) || (run.isRtl && rect.right < runRight)) {
            var searchEnd = run.end
            // Keeps searchStart on a character not past the rect's leading edge and searchEnd on
            // one past it. Example: LTR run 0..4, lineStart 0, lefts 0,10,20,30, rect.left 15: mid
            // 2 (left 20) sets searchEnd 2, mid 1 (left 10) sets searchStart 1, so the scan begins
            // at the character spanning 10..20.
            while (searchEnd - searchStart > 1) {
                val midOffset = (searchStart + searchEnd) / 2
                val left = getHorizontalBoundLeft(midOffset, lineStart, horizontalBounds)
                val isAfterRect =
                    (!run.isRtl && left > rect.left) || (run.isRtl && left < rect.right)

                if (isAfterRect) {
                    searchEnd = midOffset
                } else {
                    searchStart = midOffset
                }
            }

            // In RTL, lefts shrink as offsets grow, so the first character past rect.right is at
            // searchEnd.
            if (run.isRtl) {
                searchStart = searchEnd
            }
        }

        // Locates the segment holding searchStart: its end from nextEndBoundary, then its start
        // from previousStartBoundary of that end.
        var firstSegmentEnd = segmentFinder.nextEndBoundary(searchStart)
        if (firstSegmentEnd == -1) {
            return -1
        }

        var segmentOffset = segmentFinder.previousStartBoundary(firstSegmentEnd)
        // A segment starting at or after run.end belongs to a later run.
        if (segmentOffset >= run.end) {
            return -1
        }

        firstSegmentEnd = firstSegmentEnd.coerceAtMost(run.end)
        segmentOffset = segmentOffset.coerceAtLeast(run.start)

        val scratchRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
        while (true) {
            // In RTL a segment's last character is leftmost, so left comes from firstSegmentEnd -
            // 1 and right from segmentOffset.
            scratchRect.left =
                if (run.isRtl) {
                    getHorizontalBoundLeft(
                        firstSegmentEnd - 1,
                        lineStart,
                        horizontalBounds
                    )
                } else {
                    getHorizontalBoundLeft(segmentOffset, lineStart, horizontalBounds)
                }
            scratchRect.right =
                if (run.isRtl) {
                    getHorizontalBoundRight(segmentOffset, lineStart, horizontalBounds)
                } else {
                    getHorizontalBoundRight(
                        firstSegmentEnd - 1,
                        lineStart,
                        horizontalBounds
                    )
                }

            if (inclusionStrategy.invoke(scratchRect, rect)) {
                return segmentOffset
            }

            // Advance one segment in reading order; leaving the text or the run ends the search.
            segmentOffset = segmentFinder.nextStartBoundary(segmentOffset)

            if (segmentOffset == -1 || segmentOffset >= run.end) {
                return -1
            }

            firstSegmentEnd = segmentFinder.nextEndBoundary(segmentOffset).coerceAtMost(run.end)
        }
    }

    /**
     * Mirror of findStartOffsetInRun that walks backward and returns a segment's exclusive end.
     * Here firstSegmentEnd holds the segment's start and segmentOffset its exclusive end.
     */
    private fun findEndOffsetInRun(
        run: LineRunHelper.Run,
        rect: RectF,
        lineStart: Int,
        lineTop: Int,
        lineBottom: Int,
        runLeft: Float,
        runRight: Float,
        horizontalBounds: FloatArray,
        segmentFinder: TextSegmentFinder,
        inclusionStrategy: Function2<RectF, RectF, Boolean>,
    ): Int {
        if (!overlapsHorizontally(rect, runLeft, runRight)) {
            return -1
        }

        var searchStart: Int

        // Binary search runs only if the rect's trailing edge (right for LTR, left for RTL) falls
        // inside the run, locating the character under that edge as the start search does.
        if ((!run.isRtl && rect.right < runRight) || (run.isRtl && rect.left > runLeft)) {
            var searchEnd = run.end

            searchStart = run.start
            while (searchEnd - searchStart > 1) {
                val midOffset = (searchStart + searchEnd) / 2
                val left = getHorizontalBoundLeft(midOffset, lineStart, horizontalBounds)
                val isAfterRect =
                    (!run.isRtl && left > rect.right) || (run.isRtl && left < rect.left)

                if (isAfterRect) {
                    searchEnd = midOffset
                } else {
                    searchStart = midOffset
                }
            }

            if (run.isRtl) {
                searchStart = searchEnd
            }
        } else {
            // The rect reaches past the run's trailing edge, so the scan starts from the run's
            // last character.
            searchStart = run.end - 1
        }

        // Start of the segment holding searchStart, found as the start boundary before searchStart
        // + 1.
        var firstSegmentEnd = segmentFinder.previousStartBoundary(searchStart + 1)
        if (firstSegmentEnd == -1) {
            return -1
        }

        var segmentOffset = segmentFinder.nextEndBoundary(firstSegmentEnd)
        // A segment ending at or before run.start lies in an earlier run.
        if (segmentOffset <= run.start) {
            return -1
        }

        firstSegmentEnd = firstSegmentEnd.coerceAtLeast(run.start)
        segmentOffset = segmentOffset.coerceAtMost(run.end)

        val scratchRect = RectF(0f, lineTop.toFloat(), 0f, lineBottom.toFloat())
        while (true) {
            scratchRect.left =
                if (run.isRtl) {
                    getHorizontalBoundLeft(
                        segmentOffset - 1,
                        lineStart,
                        horizontalBounds
                    )
                } else {
                    getHorizontalBoundLeft(firstSegmentEnd, lineStart, horizontalBounds)
                }

            scratchRect.right =
                if (run.isRtl) {
                    getHorizontalBoundRight(firstSegmentEnd, lineStart, horizontalBounds)
                } else {
                    getHorizontalBoundRight(
                        segmentOffset - 1,
                        lineStart,
                        horizontalBounds
                    )
                }

            if (inclusionStrategy.invoke(scratchRect, rect)) {
                return segmentOffset
            }

            // Step back one segment; leaving the text or reaching run.start ends the search.
            segmentOffset = segmentFinder.previousEndBoundary(segmentOffset)
            if (segmentOffset == -1 || segmentOffset <= run.start) {
                return -1
            }
            firstSegmentEnd = segmentFinder.previousStartBoundary(segmentOffset).coerceAtLeast(run.start)
        }
    }

    /**
     * Edges are inclusive, so a rect that only touches a run still counts.
     */
    private fun overlapsHorizontally(rect: RectF, left: Float, right: Float): Boolean {
        return right >= rect.left && left <= rect.right
    }

    /**
     * horizontalBounds stores left then right for each character, indexed from lineStart; offset
     * must lie in [lineStart, lineEnd).
     */
    private fun getHorizontalBoundLeft(
        offset: Int,
        lineStart: Int,
        horizontalBounds: FloatArray,
    ): Float {
        return horizontalBounds[2 * (offset - lineStart)]
    }

    private fun getHorizontalBoundRight(
        offset: Int,
        lineStart: Int,
        horizontalBounds: FloatArray,
    ): Float {
        return horizontalBounds[2 * (offset - lineStart) + 1]
    }

    /**
     * Returns the first matching start (getStart true) or the last matching end on one line, or
     * -1. Runs are visited in list order for a start and in reverse for an end, and the first run
     * with a match wins.
     */
    private fun findOffsetInLine(
        lineMetrics: LineMetrics,
        layout: Layout,
        layoutHelper: LineRunHelper,
        lineIndex: Int,
        rect: RectF,
        segmentFinder: TextSegmentFinder,
        inclusionStrategy: Function2<RectF, RectF, Boolean>,
        getStart: Boolean,
    ): Int {
        val lineTop = layout.getLineTop(lineIndex)
        val lineBottom = layout.getLineBottom(lineIndex)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)

        if (lineStart == lineEnd) {
            // Empty line
            return -1
        }

        val size = 2 * (lineEnd - lineStart)
        // Two entries (left, right) per character of the line
        val tmp = FloatArray(size)
        lineMetrics.fillLineHorizontalBounds(lineIndex, tmp)
        val horizontalBounds = tmp
        val scriptRuns = layoutHelper.lineRuns(lineIndex)
        val traversalIndices = if (getStart) scriptRuns.indices else scriptRuns.lastIndex downTo 0

        for (i in traversalIndices) {
            val scriptRun = scriptRuns[i]

            // A run's visual extent: in RTL its last character is leftmost and its first
            // rightmost. Example: RTL run 3..6 at lineStart 0 gives runLeft = bounds[10] (left of
            // 5) and runRight = bounds[7] (right of 3).
            val runLeft =
                if (scriptRun.isRtl) {
                    getHorizontalBoundLeft(
                        scriptRun.end - 1,
                        lineStart,
                        horizontalBounds
                    )
                } else {
                    getHorizontalBoundLeft(scriptRun.start, lineStart, horizontalBounds)
                }
            val runRight =
                if (scriptRun.isRtl) {
                    getHorizontalBoundRight(scriptRun.start, lineStart, horizontalBounds)
                } else {
                    getHorizontalBoundRight(
                        scriptRun.end - 1,
                        lineStart,
                        horizontalBounds
                    )
                }

            val runIndex =
                if (getStart) {
                    findStartOffsetInRun(
                        scriptRun,
                        rect,
                        lineStart,
                        lineTop,
                        lineBottom,
                        runLeft,
                        runRight,
                        horizontalBounds,
                        segmentFinder,
                        inclusionStrategy
                    )
                } else {
                    findEndOffsetInRun(
                        scriptRun,
                        rect,
                        lineStart,
                        lineTop,
                        lineBottom,
                        runLeft,
                        runRight,
                        horizontalBounds,
                        segmentFinder,
                        inclusionStrategy
                    )
                }

            if (runIndex >= 0) {
                return runIndex
            }
        }

        return -1
    }

    /**
     * Returns [start, end) of the matching segments, or null if none. granularity 1 measures
     * single characters; any other value uses lineMetrics.segmentBoundaries.
     */
    fun findRangeForRect(
        lineMetrics: LineMetrics,
        layout: Layout,
        layoutHelper: LineRunHelper,
        rect: RectF,
        granularity: Int,
        inclusionStrategy: Function2<RectF, RectF, Boolean>,
    ): IntArray? {
        val segmentFinder =
            if (granularity == 1) {
                CharacterSegmentFinder(lineMetrics.text, lineMetrics.characterBoundaries)
            } else {
                SegmentFinderFactory.create(lineMetrics.text, lineMetrics.segmentBoundaries)
            }

        var firstLine = layout.getLineForVertical(rect.top.toInt())

        if (rect.top > lineMetrics.getLineBottom(firstLine)) {
            // Line ends above selection start. Search for the next line.
            firstLine++
            if (firstLine >= lineMetrics.lineCount) {
                return null
            }
        }

        val lastLine = layout.getLineForVertical(rect.bottom.toInt())

        // The rect ends above the first line's top, so no line can match.
        if (lastLine == 0 && rect.bottom < lineMetrics.getLineTop(0)) {
            return null
        }

        // Find the first line that yields a start offset inside the rect.
        var firstOffset =
            findOffsetInLine(
                lineMetrics,
                layout,
                layoutHelper,
                firstLine,
                rect,
                segmentFinder,
                inclusionStrategy,
                true
            )

        var currentLine = firstLine
        while (firstOffset == -1 && currentLine < lastLine) {
            currentLine += 1
            firstOffset =
                findOffsetInLine(
                    lineMetrics,
                    layout,
                    layoutHelper,
                    currentLine,
                    rect,
                    segmentFinder,
                    inclusionStrategy,
                    true
                )
        }

        if (firstOffset == -1) {
            return null
        }

        var endLine = lastLine
        var lastOffset =
            findOffsetInLine(
                lineMetrics,
                layout,
                layoutHelper,
                endLine,
                rect,
                segmentFinder,
                inclusionStrategy,
                false
            )

        // Moves up but stops at currentLine, where the start was found, so the end never lies on
        // an earlier line than the start.
        while (lastOffset == -1 && currentLine < endLine) {
            endLine -= 1

            lastOffset =
                findOffsetInLine(
                    lineMetrics,
                    layout,
                    layoutHelper,
                    endLine,
                    rect,
                    segmentFinder,
                    inclusionStrategy,
                    false
                )
        }

        if (lastOffset == -1) {
            return null
        }

        // The run searches can clamp offsets to a run edge inside a segment; asking for the start
        // boundary before firstOffset + 1 and the end boundary after lastOffset - 1 maps them to
        // the segment boundaries around them.
        return intArrayOf(
            segmentFinder.previousStartBoundary(firstOffset + 1),
            segmentFinder.nextEndBoundary(lastOffset - 1)
        )
    }
}
