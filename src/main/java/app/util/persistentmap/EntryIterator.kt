/*
 * A leaf iterator that yields each key and value pair of its buffer as a MapEntry.
 */
package app.util.persistentmap

internal class EntryIterator<out K, out V> : BaseIterator<K, V, MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> = nextEntry()
}
