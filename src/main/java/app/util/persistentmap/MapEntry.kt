package app.util.persistentmap

/** A key and its value, equal to any Map.Entry with an equal key and value. */
internal open class MapEntry<out K, out V>(override val key: K, override val value: V) : Map.Entry<K, V> {
    override fun hashCode(): Int = key.hashCode() xor value.hashCode()

    override fun equals(other: Any?): Boolean =
        (other as? Map.Entry<*, *>)?.let { it.key == key && it.value == value } ?: false

    override fun toString(): String = "$key=$value"
}

/** An entry seen through a builder: setting its value puts it into the builder. */
internal class NodeMapEntry<K, V>(
    private val builder: PersistentHashMapBuilder<K, V>,
    key: K,
    private var current: V
) : MapEntry<K, V>(key, current), MutableMap.MutableEntry<K, V> {
    override val value: V get() = current

    override fun setValue(newValue: V): V {
        val old = current
        current = newValue
        builder[key] = newValue
        return old
    }
}
