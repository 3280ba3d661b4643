package appointment.repository

import java.util.concurrent.Callable

/**
 * Reads from a local store off the caller's thread; [kind] selects what is read.
 * Kind 3: the session count (days the user logged in) of a [session.GetSessionCountUseCase].
 */
class StoreCallables(@JvmField val store: Any, @JvmField val kind: Int) : Callable<Any> {

    override fun call(): Any = (store as session.GetSessionCountUseCase).call()
}
