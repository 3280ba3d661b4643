/*
 * Dispatches a LiveData change by kind. Kind 0 reloads measurement data when a unit arrives. Kind
 * 1 recomputes whether the address form can be submitted. Kind 2 moves the water intake timeline
 * chart to a selected date. Kinds 3 and up hand the change to static methods on payment session
 * and payment flow classes. Each branch casts the target and the change to its own types, so the
 * kind must match both.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import utility.DateTimeUtils;
import androidx.core.view.ViewCompat;

import com.ruesga.timelinechart.TimelineChartView;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.view.PaymentFlowActivity;

import kotlin.Result;

import java.time.LocalDate;

/**
 * Live data observer that forwards changes to the target selected by {@code kind}.
 */
public final class StateChangeObserver implements Observer
{
    public final Object target;
    public final int kind;

    public StateChangeObserver(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object param)
    {
        switch (kind)
        {
            case 0:
            {
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) target;
                UnitOfMeasurement unit = (UnitOfMeasurement) param;
                // fetchData needs scope, measurement type and unit together; if any of them is
                // still unset, the change is dropped rather than loading with partial input.
                if (unit != null && viewModel.scope.getValue() != null && viewModel.measurementType.getValue() != null)
                {
                    viewModel.fetchData(viewModel.scope.getValue(), viewModel.measurementType.getValue(), unit);
                }
                break;
            }
            case 1:
            {
                LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) target;
                // The incoming value is ignored; validity is recomputed from the current address
                // state each time.
                viewModel.submitEnabled.postValue(viewModel.isAddressValid(viewModel.addressState.getValue()));
                break;
            }
            case 2:
            {
                WaterIntakeActivity activity = (WaterIntakeActivity) target;
                LocalDate date = (LocalDate) param;
                // A null date leaves the chart where it is.
                if (date != null)
                {
                    TimelineChartView view = activity.binding.timelineChart;
                    // The start of the selected day is turned into a timestamp for the chart
                    // lookup below.
                    long timestamp = DateTimeUtils.toEpochMillis(date.atStartOfDay());
                    // scroll the timeline to the selected day and redraw it
                    if (view.Y2 != 5)
                    {
                        float position = view.i(timestamp);
                        // Only a non-negative result that differs from the current t2 is stored
                        // and redrawn; a negative or unchanged result leaves the chart untouched.
                        if (position >= 0.0F && position != view.t2)
                        {
                            view.t2 = position;
                            // Schedules the redraw for the next animation frame instead of drawing
                            // at once.
                            ViewCompat.postInvalidateOnAnimation(view);
                        }
                    }
                }
                break;
            }
            case 3:
                PaymentSession.c((PaymentSession) target, (PaymentSessionViewModel.NetworkState) param);
                break;
            // Kind 4 and any higher value land here.
            default:
                PaymentFlowActivity.j((PaymentFlowActivity) target, (Result) param);
                break;
        }
    }
}
