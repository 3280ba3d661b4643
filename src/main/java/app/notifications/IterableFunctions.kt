package app.notifications

import io.reactivex.rxjava3.functions.Function

/** Iterable steps of the reactive chains. */
object IterableFunctions {

    /** A list emitted as the iterable of its own items (for flattening). */
    @JvmField
    val IDENTITY: Function<List<Any>, Iterable<Any>> = Function { it }
}
