/*
 * A read-only value view over a PersistentHashMap, where size and contains ask the map and
 * iteration walks values from its node.
 */
package app.util.persistentmap

internal class ValueCollection<K, V>(
        private val map: PersistentHashMap<K, V>
) : AbstractCollection<V>() {
    override val size get() = map.size
    override fun iterator(): Iterator<V> = ValueIterator(map.node)
    override fun contains(element: V): Boolean = map.containsValue(element)
}
