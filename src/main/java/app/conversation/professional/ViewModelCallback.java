/*
 * RxJava consumer that forwards one emission to one of nine view model reactions, selected by the
 * kind fixed at construction. Error kinds report, post or store the Throwable. Kinds 0 and 2 start
 * coroutines in the view model's own scope, so that work stops when the view model is cleared.
 * Kind 5 shows a loaded Patient, kind 7 ignores its input and posts a close event, and the default
 * unwraps a Notification. The cast in each branch fixes which view model and value type a kind
 * accepts.
 */
package app.conversation.professional;

import app.callback.NumericHelper;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardUiState;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.session.view.SessionViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import c0.ViewFinder;

import pridavel.MealUpdatedCoroutine;

import app.event.Event;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.Objects;

import logging.Logger;

import app.meal.model.Meal;

import io.reactivex.rxjava3.core.Notification;

import androidx.lifecycle.ViewModelKt;

public final class ViewModelCallback implements Consumer {

    // Selects which view model callback accept runs.
    public final int kind;

    public final BaseViewModel viewModel;

    public ViewModelCallback(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                PatientConversationsViewModel viewModel = (PatientConversationsViewModel) this.viewModel;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(viewModel);
                // The error is reported before the coroutine is launched, so it is logged even if
                // the scope has already been cancelled.
                Logger.getInstance().report(throwable);
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new ErrorStateUpdate(viewModel, throwable, null), 3);
                break;
            }
            case 1: {
                ProfessionalDashboardViewModel viewModel = (ProfessionalDashboardViewModel) this.viewModel;
                Throwable throwable = (Throwable) obj;
                // Keeps the current header and replaces the rest of the dashboard state with the
                // error. The field is written before the post, so code that reads dashboardState
                // sees the same value that observers receive.
                ProfessionalDashboardUiState dashboardUiState = viewModel.dashboardState;
                ProfessionalDashboardUiState.HeaderUiState headerUiState = dashboardUiState.getHeaderUiState();
                ProfessionalDashboardUiState newState = new ProfessionalDashboardUiState(throwable, headerUiState);
                viewModel.dashboardState = newState;
                viewModel.dashboardLiveData.postValue(newState);
                break;
            }
            case 2: {
                PridaVelViewModel viewModel = (PridaVelViewModel) this.viewModel;
                Meal meal = (Meal) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ViewFinder.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0, new MealUpdatedCoroutine(viewModel, meal, null), 3);
                break;
            }
            case 3: {
                MeasurementTypeDetailsViewModel.onError((MeasurementTypeDetailsViewModel) this.viewModel, (Throwable) obj);
                break;
            }
            case 4: {
                NewMeasurementViewModel viewModel = (NewMeasurementViewModel) this.viewModel;
                NumericHelper.postError((Throwable) obj, viewModel.errors);
                break;
            }
            case 5: {
                PatientProfileViewModel viewModel = (PatientProfileViewModel) this.viewModel;
                Patient patient = (Patient) obj;
                String TAG = PatientProfileViewModel.TAG;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Clears any earlier error and the loading flag before showPatient, so the view
                // model leaves both states before it displays the patient.
                viewModel.clearError();
                viewModel.setLoading(false);
                Intrinsics.checkNotNullExpressionValue(patient, "patient");
                viewModel.showPatient(patient);
                break;
            }
            case 6: {
                ((SessionViewModel) this.viewModel).postError((Throwable) obj);
                break;
            }
            case 7: {
                ((EditShoppingListViewModel) this.viewModel).closeEvent.postValue(new Event<>(Boolean.TRUE));
                break;
            }
            default: {
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) this.viewModel;
                // Notification.getValue returns the onNext value and null for error or completion
                // notifications, so those post null to waterIntakeState.
                viewModel.waterIntakeState.postValue((WaterIntake) ((Notification) obj).getValue());
                break;
            }
        }
    }
}
