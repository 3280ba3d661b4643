/*
 * Holds a current TrieNode that every put, remove and clear replaces with a new node, so the map
 * the builder came from and any earlier build() result keep their own nodes. Reads go to the
 * current node. build() wraps that node without copying, and further edits again produce new
 * nodes.
 */
package app.util.persistentmap

/**
 * A mutable map that starts from a persistent map and gives a new persistent map on build(); the
 * map it started from is not changed.
 */
internal class PersistentHashMapBuilder<K, V>(map: PersistentHashMap<K, V>) : AbstractMutableMap<K, V>() {
    var node: TrieNode<K, V> = map.node
        private set

    override val size: Int get() = node.entryCount

    override fun containsKey(key: K): Boolean = node.containsKey(key)

    override fun get(key: K): V? = node.get(key)

    /**
     * The old value is read before the node is replaced, so the return is null both for a new key
     * and for a key mapped to null.
     */
    override fun put(key: K, value: V): V? {
        val old = node.get(key)
        node = node.put(key, value)
        return old
    }

    override fun remove(key: K): V? {
        val old = node.get(key)
        node = node.remove(key)
        return old
    }

    override fun clear() {
        @Suppress("UNCHECKED_CAST")
        node = TrieNode.EMPTY as TrieNode<K, V>
    }

    override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = object : AbstractMutableSet<MutableMap.MutableEntry<K, V>>() {
            override val size: Int get() = this@PersistentHashMapBuilder.size

            override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
                // Reports a change unless the key already maps to an equal value: adding a=1 when
                // a=1 is present returns false, while adding a=2 returns true.
                val had = containsKey(element.key) && get(element.key) == element.value
                put(element.key, element.value)
                return !had
            }

            override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
                // The iterator walks the buffer of the node that is current at this call. Removing
                // through it swaps in a new node, so the walk continues over the old buffer
                // unaffected.
                val snapshot = NodeIterator(node, Array(8) { NodeEntryIterator(this@PersistentHashMapBuilder) })
                return object : MutableIterator<MutableMap.MutableEntry<K, V>> {
                    private var last: MapEntry<K, V>? = null
                    override fun hasNext(): Boolean = snapshot.hasNext()
                    @Suppress("UNCHECKED_CAST")
                    override fun next(): MutableMap.MutableEntry<K, V> {
                        val e = snapshot.next()
                        last = e
                        return e as MutableMap.MutableEntry<K, V>
                    }
                    override fun remove() {
                        // remove() is allowed once per next(); a second call, or a call before any
                        // next(), throws IllegalStateException.
                        val e = last ?: throw IllegalStateException()
                        this@PersistentHashMapBuilder.remove(e.key)
                        last = null
                    }
                }
            }
        }

    fun build(): PersistentHashMap<K, V> = PersistentHashMap(node, node.entryCount)
}
