package holders

/**
 * Two lists that belong together, such as a recipe's components and their choices, in the same
 * order as they came.
 */
data class ValuePair<A, B>(
    @JvmField val first: A,
    @JvmField val second: B,
)
