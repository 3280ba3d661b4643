/*
 * Walks keys from the given node, handing NodeIterator eight KeyLeafIterator instances.
 */
package app.util.persistentmap

internal class KeyIterator<out K, out V>(node: TrieNode<K, V>)
    : NodeIterator<K, V, K>(node, Array(8) { KeyLeafIterator() })
