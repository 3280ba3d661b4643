/*
 * RxJava consumer that applies one emitted value to a view model, with the action picked by the
 * kind given at construction. Kind 0 takes a Patient and copies its conversations flag into the
 * PatientConversationsViewModel state flow. Kind 1 takes a Throwable, ends the
 * PatientProfileViewModel loading state and passes the error on. Any other kind posts a Throwable
 * to the LanbeRoCartViewModel error state and clears its loading flag. The stored view model must
 * be of the class its kind expects, or accept throws ClassCastException.
 */
package app.conversation.professional;

import app.callback.NumericHelper;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.conversations.ui.PatientConversationsUiState;

public final class ViewModelActionConsumer implements Consumer {
    // Selects which view model action accept runs.
    public final int kind;
    /**
     * Held as BaseViewModel and cast in accept to the subclass that each kind needs.
     */
    public final BaseViewModel viewModel;

    public ViewModelActionConsumer(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                PatientConversationsViewModel viewModel = (PatientConversationsViewModel) this.viewModel;
                Patient patient = (Patient) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                MutableStateFlow state = viewModel.uiState;
                // Retry until the state update is applied atomically.
                while (true) {
                    Object value = state.getValue();
                    PatientConversationsUiState uiState = (PatientConversationsUiState) value;
                    // Only the first field takes a new value, the patient's conversations flag;
                    // every other field is copied from the state just read.
                    PatientConversationsUiState newState = uiState.copy(
                        patient.conversationsEnabled,
                        uiState.isRefreshing(), uiState.getHasResults(), uiState.isStarting(), uiState.isEmpty(), uiState.getError(), uiState.getOnRefresh()
                    );
                    // If another writer changed the state after the read, compareAndSet fails and
                    // the copy is rebuilt from the newer value, so that writer's fields are not
                    // overwritten.
                    if (state.compareAndSet(value, newState)) {
                        break;
                    }
                }
                return;

            case 1:
                PatientProfileViewModel viewModel2 = (PatientProfileViewModel) this.viewModel;
                Throwable throwable = (Throwable) o;
                String TAG = PatientProfileViewModel.TAG;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                // Loading is set to false before handleError runs, so the error path starts with
                // loading already off.
                viewModel2.setLoading(false);
                Intrinsics.checkNotNullExpressionValue(throwable, "it");
                viewModel2.handleError(throwable);
                return;

            // Any kind other than 0 or 1, including a negative one, runs this branch; the error is
            // posted before loading is set to false.
            default:
                LanbeRoCartViewModel viewModel3 = (LanbeRoCartViewModel) this.viewModel;
                NumericHelper.postError((Throwable) o, viewModel3.errorState);
                viewModel3.loading.postValue(Boolean.FALSE);
        }
    }
}
