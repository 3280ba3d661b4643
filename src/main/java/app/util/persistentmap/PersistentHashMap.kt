/*
 * Wraps an immutable TrieNode as a read-only Map. Lookups delegate to the node, and put or remove
 * wrap whatever new node the node returns. A builder starts from this map and later builds a fresh
 * one, never altering this map.
 */
package app.util.persistentmap

/**
 * An immutable map: put and remove give a new map and leave this one as it was. Its keys and
 * values are views over its node.
 */
internal class PersistentHashMap<K, V>(val node: TrieNode<K, V>, override val size: Int) : AbstractMap<K, V>() {
    override val keys: Set<K> get() = KeySet(this)

    override val values: Collection<V> get() = ValueCollection(this)

    override val entries: Set<Map.Entry<K, V>>
        get() = object : AbstractSet<Map.Entry<K, V>>() {
            override val size: Int get() = this@PersistentHashMap.size
            // NodeIterator reads only the first of these eight iterators, which walks the node's
            // buffer.
            override fun iterator(): Iterator<Map.Entry<K, V>> = NodeIterator(node, Array(8) { EntryIterator<K, V>() })
        }

    override fun containsKey(key: K): Boolean = node.containsKey(key)

    override fun containsValue(value: V): Boolean = node.containsValue(value)

    override fun get(key: K): V? = node.get(key)

    fun put(key: K, value: V): PersistentHashMap<K, V> {
        val newNode = node.put(key, value)
        // node.put returns the same node when the key already holds that identical value, and
        // node.remove does so when the key is absent; this map is then reused instead of
        // allocating a new one.
        if (newNode === node) return this
        return PersistentHashMap(newNode, newNode.entryCount)
    }

    fun remove(key: K): PersistentHashMap<K, V> {
        val newNode = node.remove(key)
        if (newNode === node) return this
        return PersistentHashMap(newNode, newNode.entryCount)
    }

    fun builder(): PersistentHashMapBuilder<K, V> = PersistentHashMapBuilder(this)

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyOf(): PersistentHashMap<K, V> = PersistentHashMap(TrieNode.EMPTY as TrieNode<K, V>, 0)
    }
}
