/*
 * An RxJava Consumer that, by kind, applies a stream's value to one of three view models. Kind 0
 * turns a loaded Professional into a new header within the professional dashboard's UI state and
 * publishes the whole state. Kind 1 ends loading on the patient profile and hands the Throwable to
 * its onError. Any other kind posts an Event of true to the shopping list's showErrorEvent and
 * ignores the value.
 */
package app.callbacks3;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import professional.Professional;
import app.event.Event;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelConsumer implements Consumer {

    /** Selects which of the bodies in {@link #accept(Object)} is executed. */
    public final int kind;

    public final BaseViewModel viewModel;

    @Override // reactive.ValueHandler
    public final void accept(Object obj) {
        int kind = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        switch (kind) {
            case 0:
                ProfessionalDashboardViewModel professionalDashboardViewModel = (ProfessionalDashboardViewModel) baseViewModel;
                Professional professional = (Professional) obj;
                ProfessionalDashboardUiState professionalDashboardUiState = professionalDashboardViewModel.dashboardState;
                // The header copies email, id, name and the avatar bitmap from the Professional,
                // so getAvatarBitmap runs once per emitted profile.
                ProfessionalDashboardUiState.HeaderUiState headerUiState = new ProfessionalDashboardUiState.HeaderUiState(professional.email, professional.id, professional.name, professional.getAvatarBitmap());
                Objects.requireNonNull(professionalDashboardUiState);
                // The new state replaces only the header; the other part of dashboardState is
                // carried over.
                ProfessionalDashboardUiState professionalDashboardUiState2 = new ProfessionalDashboardUiState(professionalDashboardUiState.getError(), headerUiState);
                // The field is replaced before posting, so the next emission builds on this state,
                // keeping its header and the carried-over error.
                professionalDashboardViewModel.dashboardState = professionalDashboardUiState2;
                professionalDashboardViewModel.dashboardStateData.postValue(professionalDashboardUiState2);
                break;
            case 1:
                PatientProfileViewModel patientProfileViewModel = (PatientProfileViewModel) baseViewModel;
                Throwable th = (Throwable) obj;
                String str2 = PatientProfileViewModel.TAG;
                Intrinsics.checkNotNullParameter(patientProfileViewModel, "this$0");
                // Loading is switched off before the error is passed on, so the profile leaves its
                // loading state even if onError throws.
                patientProfileViewModel.setLoading(false);
                Intrinsics.checkNotNullExpressionValue(th, "it");
                patientProfileViewModel.onError(th);
                break;
            default:
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) baseViewModel;
                // The emitted value is never read; any emission counts as an error signal.
                shoppingListViewModel.showErrorEvent.postValue(new Event(Boolean.TRUE));
                break;
        }
    }

    public ViewModelConsumer(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
    }
}
