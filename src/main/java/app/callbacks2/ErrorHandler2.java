/*
 * An RxJava consumer whose kind selects how a value emitted from a stream updates one of several
 * view models. Kinds 0 and 1 forward a Throwable to the view model's own error handling. Kind 2
 * unpacks a nested pair of units and an activity into the record view model. Any other kind
 * reports a cart error and then clears the busy flag. The view model is held under its base type
 * and cast to the concrete class that each kind expects.
 */
package app.callbacks2;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import java.util.Objects;

import androidx.core.util.Pair;
import app.callback.NumericHelper;
import app.event.Event;
import utility.NetworkUtils;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler2 implements Consumer {

    public final int kind;
    /**
     * The view model is cast per kind, so passing a view model of another subclass fails with
     * ClassCastException on the first value.
     */
    public final BaseViewModel viewModel;

    public ErrorHandler2(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = (MeasurementTypeDetailsViewModel) viewModel;
                MeasurementTypeDetailsViewModel.onError(measurementTypeDetailsViewModel, (Throwable) t);
                return;
            case 1:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) viewModel;
                patientDashboardWidgetsViewModel.handleError((Throwable) t);
                return;
            case 2:
                PhysicalActivityRecordViewModel physicalActivityRecordViewModel = (PhysicalActivityRecordViewModel) viewModel;
                // The expected shape is Pair(Pair(primaryUnit, secondaryUnit), activity), and any
                // other shape fails on the casts that follow.
                Pair result = (Pair) t;
                Objects.requireNonNull(physicalActivityRecordViewModel);
                final Pair units = (Pair) result.first;
                UnitOfMeasurement primaryUnit = (UnitOfMeasurement) units.first;
                UnitOfMeasurement selectedSecondaryUnit = (UnitOfMeasurement) units.second;
                final PhysicalActivity activity = (PhysicalActivity) result.second;
                // The unit is posted and so reaches observers later, while energyUnit, the
                // activity and log.activity are set at once on the calling thread.
                physicalActivityRecordViewModel.unitOfMeasurement.postValue(primaryUnit);
                physicalActivityRecordViewModel.inputState.energyUnit = selectedSecondaryUnit;
                physicalActivityRecordViewModel.setActivity(activity);
                physicalActivityRecordViewModel.log.activity = activity;
                return;
            default:
                LanbeRoCartViewModel lanbeRoCartViewModel = (LanbeRoCartViewModel) viewModel;
                Throwable exception = (Throwable) t;
                Objects.requireNonNull(lanbeRoCartViewModel);
                // Network failures are replaced by a NoNetworkException wrapped in an Event. All
                // other errors go through NumericHelper.postError to the same LiveData.
                if (NetworkUtils.isNetworkError(exception)) {
                    lanbeRoCartViewModel.errorState.postValue(new Event(new NoNetworkException()));
                } else {
                    NumericHelper.postError(exception, lanbeRoCartViewModel.errorState);
                }
                // Busy is cleared in both branches, and only after the error has been posted.
                lanbeRoCartViewModel.busy.postValue(false);
                return;
        }
    }
}
