/*
 * Holds the first visible item index and its scroll offset in Compose int states, so reads of them
 * react to changes. Positions come from updatePosition or from a measure result through
 * applyMeasureResult, which also keeps the first item's key. getIndexForKey later passes that key
 * to the item provider to move the index when items shift.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf

 class LazyListScrollPosition(
  initialIndex: Int,
  initialScrollOffset: Int
) {
  private var hasMeasured = false
  private var lastKey: Any? = null

  private val indexState = mutableIntStateOf(initialIndex)
  internal val index: Int get() = indexState.intValue

  private val scrollOffsetState = mutableIntStateOf(initialScrollOffset)
  internal val scrollOffset: Int get() = scrollOffsetState.intValue

  internal val prefetchState = BW0(initialIndex, 30, 100)

  fun updatePosition(index: Int, scrollOffset: Int) {
    setPosition(index, scrollOffset)
    // Drops the key from the last measure, so getIndexForKey no longer passes it on.
    lastKey = null
  }

  fun updateIndexState(index: Int) {
    indexState.intValue = index
  }

  private fun updateScrollOffsetState(offset: Int) {
    scrollOffsetState.intValue = offset
  }

  private fun setPosition(index: Int, scrollOffset: Int) {
    require(index >= 0) { "Index should be non-negative ($index)" }
    updateIndexState(index)
    prefetchState.d(index)
    updateScrollOffsetState(scrollOffset)
  }

  fun applyMeasureResult(measureResult: UW0) {
    lastKey = measureResult.u()?.key

    // Skips results while nothing has been applied yet and h() is zero; once one result passes,
    // every later one is applied.
    if (hasMeasured || measureResult.h() > 0) {
      hasMeasured = true
      val scrollOffset = measureResult.v()
      check(scrollOffset >= 0f) { "scrollOffset should be non-negative ($scrollOffset)" }
      setPosition(
        measureResult.u()?.index ?: 0,
        scrollOffset
      )
    }
  }

  fun setScrollOffset(scrollOffset: Int) {
    check(scrollOffset >= 0) { "scrollOffset should be non-negative ($scrollOffset)" }
    updateScrollOffsetState(scrollOffset)
  }

  fun getIndexForKey(itemProvider: OW0, index: Int): Int {
    val newIndex = itemProvider.a(lastKey, index)
    if (index != newIndex) {
      updateIndexState(newIndex)
      prefetchState.d(index)
    }
    return newIndex
  }
}
