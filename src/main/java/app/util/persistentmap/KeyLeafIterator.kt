/*
 * A leaf iterator that yields only the key slot of each pair, stepping past values.
 */
package app.util.persistentmap

internal class KeyLeafIterator<out K, out V>() : BaseIterator<K, V, K>() {
    override fun next(): K = nextKey()
}
