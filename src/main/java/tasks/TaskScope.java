package tasks;

import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine scope tied to the lifetime of its owner (a view model's scope, made by
 * scopes.CoroutineScopes.forViewModel); paged data cached in it stops when the owner is cleared.
 */
public interface TaskScope extends CoroutineScope {
}
