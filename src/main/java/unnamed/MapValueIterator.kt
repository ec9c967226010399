package unnamed

class MapValueIterator<K, V> : KeyValueIterator<K, V, V>() {
  // Keys and values are stored pairwise; step over one pair and return its value.
  override fun next(): V {
    requireCondition(hasMoreEntries())

    // After advancing, position() - 1 indexes the value slot of the pair just passed.
    setPosition(position() + 2)

    return array()[position() - 1] as V
  }
}
