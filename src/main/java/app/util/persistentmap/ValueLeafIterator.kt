/*
 * A leaf iterator that yields only the value slot of each pair, stepping past keys.
 */
package app.util.persistentmap

internal class ValueLeafIterator<out K, out V>() : BaseIterator<K, V, V>() {
    override fun next(): V = nextValue()
}
