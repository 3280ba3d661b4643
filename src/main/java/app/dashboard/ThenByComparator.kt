/*
 * Wraps a primary comparator and breaks its ties by each pair's second value, largest first.
 */
package app.dashboard

class ThenByComparator<T>(private val primary: Comparator<Pair<*, T>>) : Comparator<Pair<*, T>> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Pair<*, T>, right: Pair<*, T>): Int =
        primary.compare(left, right).let { result ->
            if (result == 0) {
                // Arguments are swapped, so (2, "a") and (2, "b") tie on first and "b" comes
                // first.
                compareValues(right.second as Comparable<Any?>?, left.second as Comparable<Any?>?)
            } else {
                result
            }
        }
}
