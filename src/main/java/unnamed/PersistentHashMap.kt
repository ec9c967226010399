/*
 * Immutable map over a hash trie. put either returns this same map or wraps the trie's new root
 * with the size adjusted by the reported delta. A builder starts from a map and edits its trie.
 * build wraps the current root in a map, reusing the last built map when the root is unchanged.
 * get delegates to PersistentHashMapUtils.
 */
package unnamed

class PersistentHashMap(
    node: TrieNode<Key<Any?>, Value<Any?>>,
    size: Int,
) : PersistentHashMapBase<Key<Any?>, Value<Any?>>(
    node,
    size,
), PersistentMap {
    companion object {
        @Suppress("UNCHECKED_CAST")
        private val EMPTY = PersistentHashMap(
            node = TrieNode.both() as TrieNode<Key<Any?>, Value<Any?>>,
            size = 0
        )

        fun empty(): PersistentHashMap = EMPTY
    }

    override fun put(key: Key<Any?>, value: Value<Any?>): PersistentMap {
        // A null result returns this instance and allocates nothing. Otherwise size adds
        // sizeDelta; for example, size 3 with a delta of 1 gives 4.
        val mutationResult = node.put(
            keyHash = key.hashCode(),
            key = key,
            value = value,
            shift = 0
        ) ?: return this
        return PersistentHashMap(
            node = mutationResult.node,
            size = size + mutationResult.sizeDelta,
        )
    }

    override fun <T> get(key: Key<T>): T {
        return PersistentHashMapUtils.get(this, key)
    }

    override fun builder(): PersistentHashMapBuilder {
        return PersistentHashMapBuilder(this)
    }

    class PersistentHashMapBuilder(
        map: PersistentHashMap,
    ) : MapBuilder<Key<Any?>, Value<Any?>>(map), PersistentMap.Builder {
        private var map: PersistentHashMap = map

        override fun build(): PersistentHashMap {
            // The last built map is reused as long as the trie has not been changed since.
            return if (node === map.node) {
                map
            } else {
                // Moves the builder to a new TrieNodeBuilder before its root is handed to the new
                // map.
                onOwnershipChange(TrieNodeBuilder())
                PersistentHashMap(
                    node = node,
                    size = size
                )
            }.also { this.map = it }
        }
    }
}
