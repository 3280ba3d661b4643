/*
 * Builds comparators that compare by a series of keys and fall back to the next key on ties, with
 * null keys sorting first.
 */
package comparators

object Comparators {

        /**
         * For example, keys (age, name) compare names only when ages are equal, and all keys equal
         * gives 0. Passing no keys throws.
         */
        fun <T> comparing(vararg c: (T) -> Comparable<*>): Comparator<T> {
            require(c.isNotEmpty())
            return Comparator { o1, o2 ->
                c.asSequence()
                    .map { compareNullable(it(o1), it(o2)) }
                    .firstOrNull { it != 0 } ?: 0
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            return when {
                a === b -> 0
                // handles nulls
                a == null -> -1
                b == null -> 1
                else -> (a as Comparable<Any>).compareTo(b)
            }
        }
}
