/*
 * Walks values from the given node, handing NodeIterator eight ValueLeafIterator instances.
 */
package app.util.persistentmap

internal class ValueIterator<out K, out V>(node: TrieNode<K, V>)
    : NodeIterator<K, V, V>(node, Array(8) { ValueLeafIterator() })
