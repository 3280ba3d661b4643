/*
 * A read-only key view over a PersistentHashMap, where size and contains ask the map and iteration
 * starts at its node.
 */
package app.util.persistentmap

internal class KeySet<K, V>(
        private val map: PersistentHashMap<K, V>
) : AbstractSet<K>(), Set<K> {
    override val size get() = map.size
    override fun iterator(): Iterator<K> = KeyIterator(map.node)
    override fun contains(element: K): Boolean = map.containsKey(element)
}
