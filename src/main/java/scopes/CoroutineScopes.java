package scopes;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scopes tied to a lifecycle: of(viewModel) is the view model's scope, cancelled when
 * the view model is cleared.
 */
public final class CoroutineScopes {
    private CoroutineScopes() {
    }

    public static CoroutineScope of(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** The same scope, under the names the dashboard's Java callbacks use. */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return of(viewModel);
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return of(viewModel);
    }

    /** The view model's scope as a TaskScope (same coroutine context, so it ends when the view model is cleared). */
    public static tasks.TaskScope forViewModel(ViewModel viewModel) {
        CoroutineScope scope = of(viewModel);
        return scope::getCoroutineContext;
    }
}
