package app.util.persistentmap

/**
 * An immutable node of the persistent map: its entries in one buffer as key, value, key, value.
 * Changing it gives a new node and leaves this one as it was.
 */
internal class TrieNode<K, V>(val buffer: Array<Any?>) {
    val entryCount: Int get() = buffer.size / 2

    private fun indexOfKey(key: Any?): Int {
        var i = 0
        while (i < buffer.size) {
            if (buffer[i] == key) return i
            i += 2
        }
        return -1
    }

    fun containsKey(key: Any?): Boolean = indexOfKey(key) >= 0

    fun containsValue(value: Any?): Boolean {
        var i = 1
        while (i < buffer.size) {
            if (buffer[i] == value) return true
            i += 2
        }
        return false
    }

    @Suppress("UNCHECKED_CAST")
    fun get(key: Any?): V? {
        val i = indexOfKey(key)
        return if (i < 0) null else buffer[i + 1] as V
    }

    /** A node with key mapped to value (this node when it already is). */
    fun put(key: K, value: V): TrieNode<K, V> {
        val i = indexOfKey(key)
        if (i >= 0) {
            if (buffer[i + 1] === value) return this
            val copy = buffer.copyOf()
            copy[i + 1] = value
            return TrieNode(copy)
        }
        val copy = buffer.copyOf(buffer.size + 2)
        copy[buffer.size] = key
        copy[buffer.size + 1] = value
        return TrieNode(copy)
    }

    /** A node without key (this node when it has none). */
    fun remove(key: Any?): TrieNode<K, V> {
        val i = indexOfKey(key)
        if (i < 0) return this
        val copy = arrayOfNulls<Any?>(buffer.size - 2)
        System.arraycopy(buffer, 0, copy, 0, i)
        System.arraycopy(buffer, i + 2, copy, i, buffer.size - i - 2)
        return TrieNode(copy)
    }

    companion object {
        val EMPTY = TrieNode<Nothing, Nothing>(arrayOf())
    }
}
