// Stand-in for the merged helper that the app's Java listeners name lifecycle.ViewModelScopes:
// androidx.lifecycle's ViewModel.viewModelScope (the same host as b0.p_2.A).
package lifecycle;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelScopes {
    private ViewModelScopes() {
    }

    public static CoroutineScope scopeOf(ViewModel viewModel) {
        return b0.p_2.A(viewModel);
    }

    /** The same scope under the name app/dashboard's Java consumers call. */
    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return scopeOf(viewModel);
    }
}
