/*
 * Orders pairs by their first value, largest first; each first value must be Comparable.
 */
package app.dashboard

/**
 * Arguments are swapped into compareValues, so (3, a) sorts before (1, b), and null firsts sort
 * last.
 */
class DescendingPairComparator<T> : Comparator<Pair<*, T>> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(left: Pair<*, T>, right: Pair<*, T>): Int =
        compareValues(right.first as Comparable<Any?>?, left.first as Comparable<Any?>?)
}
