// Stand-in for b0.p_2, a merged helper: androidx.lifecycle's ViewModel.viewModelScope.
package b0;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;

public final class p_2 {
    private p_2() {
    }

    /** ViewModelKt.getViewModelScope(viewModel) */
    public static CoroutineScope A(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
