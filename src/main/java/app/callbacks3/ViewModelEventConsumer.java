/*
 * An RxJava Consumer that sends a stream's value to one of five view models, chosen by kind. A
 * measurement list sets the dashboard's isLoading, and a Throwable goes to
 * FitnessDataViewModel.onError. A saved PhysicalActivityLog is published and logged for analytics,
 * and an EntityRecord is applied to the address view model. Any other kind splits a Pair of
 * records into the checkout's order and payment states.
 */
package app.callbacks3;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCheckoutViewModel;
import app.callback.MeasurementHelper;
import app.model.EntityRecord;
import activitylog.PhysicalActivityLog;
import pool.Pair;
import app.event.Event;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelEventConsumer implements Consumer {

    /** Selects which of the bodies in {@link #accept(Object)} is executed. */
    public final int kind;

    public final BaseViewModel viewModel;

    public ViewModelEventConsumer(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
    }

    @Override // reactive.ValueHandler
    public final void accept(Object obj) {
        int kind = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) baseViewModel;
                Collection collection = (List) obj;
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                Intrinsics.checkNotNullParameter(collection, "measurements");
                // The flag is true only for a non-empty list, e.g. three measurements post true
                // and an empty list posts false; a null list throws before posting.
                patientDashboardViewModel.isLoading.postValue(Boolean.valueOf(!collection.isEmpty()));
                break;
            case 1:
                FitnessDataViewModel.onError((FitnessDataViewModel) baseViewModel, (Throwable) obj);
                break;
            case 2:
                PhysicalActivityRecordViewModel physicalActivityRecordViewModel = (PhysicalActivityRecordViewModel) baseViewModel;
                PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) obj;
                // The saved log is posted before the analytics call, so the screen is told of the
                // save even if logging throws.
                physicalActivityRecordViewModel.recordSavedEvent.postValue(new Event(physicalActivityLog));
                // The view model's origin field is passed as one of the event's parameters, next
                // to fixed strings for the screen and action.
                MeasurementHelper.logAnalyticsEvent("physical_activity", null, "patient_physical_activity", physicalActivityRecordViewModel.origin, "click_submit_edit_physical_activity");
                break;
            case 3:
                LanbeRoAddressViewModel.applyAddress((LanbeRoAddressViewModel) baseViewModel, (EntityRecord) obj);
                break;
            default:
                LanbeRoCheckoutViewModel lanbeRoCheckoutViewModel = (LanbeRoCheckoutViewModel) baseViewModel;
                Pair pair = (Pair) obj;
                // pair.first is posted as the order and pair.second as the payment, each in its
                // own Event, order first.
                lanbeRoCheckoutViewModel.orderState.postValue(new Event((EntityRecord) pair.first));
                lanbeRoCheckoutViewModel.paymentState.postValue(new Event((EntityRecord) pair.second));
                break;
        }
    }
}
