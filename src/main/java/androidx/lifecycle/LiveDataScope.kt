package androidx.lifecycle

/**
 * An interface through which values are emitted to a [LiveData].
 *
 * Use the [emit] function to yield values to the [LiveData]
 */
interface LiveDataScope<T> {
    /**
     * A suspending function to yield values to the [LiveData]
     *
     * @param value the values to be yielded
     */
    suspend fun emit(value: T)
}
