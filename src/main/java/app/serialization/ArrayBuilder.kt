package app.serialization

/**
 * Growable buffer a primitive array is read into: capacity is ensured before each element is
 * added, and build() gives an array of exactly size() elements.
 */
internal abstract class ArrayBuilder<Array> {
    abstract fun ensureCapacity(requiredCapacity: Int = size() + 1)

    abstract fun build(): Array

    abstract fun size(): Int
}
