/*
 * A growable int buffer: size counts the filled slots, the buffer may be longer, and build copies
 * out the first size values.
 */
package app.serialization

/**
 * Primitive array builder for ints.
 */
internal class IntArrayBuilder(bufferWithData: IntArray) : ArrayBuilder<IntArray>() {
    internal var buffer: IntArray = bufferWithData

    internal var size = buffer.size

    init {
        ensureCapacity(10)
    }

    override fun
	ensureCapacity(requiredCapacity: Int)
    {
        val currentSize = buffer.size
        if (currentSize < requiredCapacity)
        {
            // Doubles unless more is needed: size 10 asked for 11 grows to 20, and asked for 25
            // grows to 25.
            buffer = buffer.copyOf(newSize = if (requiredCapacity < 2*currentSize) 2*currentSize else requiredCapacity)
        }
    }

    override fun
	build(): IntArray = buffer.copyOf(size)

    override fun
	size(): Int = size
}
