/*
 * Reads a flat buffer laid out as key, value, key, value. Until reset or setBuffer supplies a
 * buffer, size is 0 and hasNext is false. Each next helper reads slot index or index + 1, then
 * steps by two.
 */
package app.util.persistentmap

internal abstract class BaseIterator<out K, out V, out T> : Iterator<T> {

    private var buffer: Array<Any?> = TrieNode.EMPTY.buffer
    /**
     * Bound in buffer slots, not entries: three pairs need size 6, since index steps by two.
     */
    private var size: Int = 0
    private var index: Int = 0

    fun reset(buffer: Array<Any?>, size: Int, index: Int) {
        this.buffer = buffer
        this.size = size
        this.index = index
    }

    fun setBuffer(buffer: Array<Any?>, size: Int) {
        reset(buffer, size, 0)
    }

    protected fun nextEntry(): MapEntry<K, V> {
        @Suppress("UNCHECKED_CAST")
        val entry: MapEntry<K, V> = MapEntry(buffer[index] as K, buffer[index + 1] as V)
        index += 2
        return entry
    }

    protected fun nextKey(): K {
        @Suppress("UNCHECKED_CAST")
        val key: K = buffer[index] as K
        index += 2
        return key
    }

    protected fun nextValue(): V {
        @Suppress("UNCHECKED_CAST")
        val value: V = buffer[index + 1] as V
        index += 2
        return value
    }

    val hasBufferRemaining: Boolean
        get() {
            return index < buffer.size
        }

    fun hasNextKey(): Boolean = index < size

    override fun hasNext(): Boolean {
        return hasNextKey()
    }

}
