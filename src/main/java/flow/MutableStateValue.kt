/*
 * Adds a writable value to a state flow that counts subscribers and accepts emissions.
 */
package flow

import kotlinx.coroutines.flow.StateFlow

interface MutableStateValue<T> : StateFlow<T>, CountingMutableFlow<T> {
    override var value: T
}
