/*
 * Sorts values in descending order by swapping arguments; reversing it gives
 * NaturalOrderComparator.
 */
package comparators

object ReverseOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int = o2.compareTo(o1)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
