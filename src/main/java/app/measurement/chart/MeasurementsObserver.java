/*
 * Another kind-dispatched LiveData observer: the constructor's kind picks the branch, and target
 * must match it. Kind 0 feeds paging data to the measurement types adapter, 1 derives a zoom range
 * from chart entries, 2 sets a unit suffix on a quantity field, and 3 opens an appointment's video
 * link. Kind 4 delegates to PaymentSheetActivity, and any other kind to PaymentMethodsActivity.
 */
package app.measurement.chart;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.appointment.Appointment;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;
import chart.ChartParams;
import utility.KeyboardAndLinks;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.view.PaymentMethodsActivity;

import androidx.paging.PagingData;

public final class MeasurementsObserver implements Observer {
    public final int kind;
    public final Object target;

    public MeasurementsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                MeasurementTypesFragment fragment = (MeasurementTypesFragment) this.target;
                PagingData pagingData = (PagingData) obj;
                // Submitting against the view lifecycle ties the paging collection to the
                // fragment's view. getViewLifecycleOwner throws when no view exists, so values
                // must only arrive while the view is alive.
                fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), pagingData);
                return;
            }
            case 1: {
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) this.target;
                ChartParams chartData = (ChartParams) obj;
                // Null or empty chart data leaves the previous zoom range in place.
                if (chartData != null && !chartData.entries.isEmpty()) {
                    viewModel.zoomRange.postValue(viewModel.computeEntryBounds(chartData.entries));
                }
                return;
            }
            case 2: {
                PhysicalActivityRecordActivity activity = (PhysicalActivityRecordActivity) this.target;
                UnitOfMeasurement unit = (UnitOfMeasurement) obj;
                if (unit != null) {
                    activity.binding.quantityInputLayout.setSuffixText(unit.getSymbol());
                }
                return;
            }
            case 3: {
                Fragment fragment = (AppointmentsFragment) this.target;
                Appointment appointment = (Appointment) obj;
                // Clearing selectedAppointment after opening the link notifies this observer again
                // with null, which this check ignores, so the link opens once per selection.
                if (appointment != null) {
                    KeyboardAndLinks.openLink(fragment.getContext(), appointment.videoconferenceUrl);
                    ((AppointmentsFragment) this.target).viewModel.selectedAppointment.setValue(null);
                }
                return;
            }
            case 4:
                PaymentSheetActivity.u((PaymentSheetActivity) this.target, (BaseSheetViewModel.Event) obj);
                return;
            // Every kind other than 0 to 4 lands here, so target must be a PaymentMethodsActivity
            // and obj a String.
            default:
                PaymentMethodsActivity.j((PaymentMethodsActivity) this.target, (String) obj);
                return;
        }
    }
}
