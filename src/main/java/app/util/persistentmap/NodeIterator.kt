package app.util.persistentmap

/**
 * Iterates a node's entries through the first of its leaf iterators, which walks the node's
 * buffer (the others stay unused while nodes have no children).
 */
internal open class NodeIterator<out K, out V, out T>(
    node: TrieNode<K, V>,
    private val path: Array<out BaseIterator<K, V, T>>
) : Iterator<T> {
    init {
        path[0].reset(node.buffer, node.entryCount * 2, 0)
    }

    override fun hasNext(): Boolean = path[0].hasNextKey()

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return path[0].next()
    }
}
