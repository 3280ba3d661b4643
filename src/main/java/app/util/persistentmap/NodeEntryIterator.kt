/*
 * A leaf iterator that wraps each pair in a NodeMapEntry bound to the builder given as
 * parentIterator.
 */
package app.util.persistentmap

internal class NodeEntryIterator<K, V>(
        val parentIterator: PersistentHashMapBuilder<K, V>
) : BaseIterator<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> = nextEntry().let {
        NodeMapEntry(parentIterator, it.key, it.value)
    }
}
