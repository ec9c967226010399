/*
 * Answers offset and alignment-line queries for a layout coordinator entirely from its delegate,
 * which every method requires to be present.
 */
package unnamed

internal class AlignmentLineOffset(
    alignmentLinesOwner: ActivityTask,
) : AlignmentLinesBase(alignmentLinesOwner, null) {

    override fun calculateOffset(scope: LayoutCoordinator, position: Long): Long {
        // The !! makes this throw when the coordinator has no delegate.
        val parent = scope.delegate()!!
        val size = parent.packedSize()
        // The delegate's packed width and height form an offset that is combined with the incoming
        // position.
        val offset = createOffset(width = PackedSize.width(size), height = PackedSize.height(size))
        return PointerFormat.add(offset, position)
    }

    override fun calculateAlignmentLines(scope: LayoutCoordinator): MutableMap<AlignmentLineKey, Int> {
        val delegate = scope.delegate()!!
        // Alignment lines come straight from the delegate's layout result.
        return delegate.layoutResult().alignmentLines()
    }

    override fun calculateAlignmentLine(scope: LayoutCoordinator, alignmentLine: AlignmentLineKey): Int {
        val delegate = scope.delegate()!!
        return delegate.alignmentLinePosition(alignmentLine)
    }
}
