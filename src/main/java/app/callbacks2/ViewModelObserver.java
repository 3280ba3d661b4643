/*
 * Dispatches a LiveData change by kind. Kind 0 updates the highlighted bounds when the selected
 * measurement changes. Kind 1 reloads water intake once every reminder in a new list passes
 * ReminderEnabledPredicate. Any other kind forwards a payment selection to a static method on
 * PaymentSheetActivity.
 */
package app.callbacks2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.waterintake.coroutine.ReminderEnabledPredicate;
import chart.ChartParams;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;
import measurement.Measurement;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import java.time.LocalDate;

import java.util.List;

/**
 * Live data observer that forwards changes to the target selected by {@code kind}.
 */
public final class ViewModelObserver implements Observer
{
    public final Object target;
    public final int kind;

    public ViewModelObserver(Object target, int kind)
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
                Measurement measurement = (Measurement) param;
                // Reads the current chart parameters; ViewModelChangeObserver kind 0 does the same
                // check when the parameters change instead.
                ChartParams chartData = viewModel.params.getValue();
                boolean hasEntries = chartData != null && !chartData.entries.isEmpty();
                // Without a measurement or entries, the highlight is cleared to null.
                if (measurement != null && hasEntries)
                {
                    viewModel.boundsRange.postValue(viewModel.findHighlightedEntry(measurement, chartData));
                }
                else
                {
                    viewModel.boundsRange.postValue(null);
                }
                break;
            }
            case 1:
            {
                WaterIntakeViewModel viewModel = (WaterIntakeViewModel) target;
                List reminders = (List) param;
                // allMatch is true for an empty list, so an empty reminder list also triggers the
                // reload.
                if (reminders.stream().allMatch(ReminderEnabledPredicate.INSTANCE))
                {
                    MutableLiveData<LocalDate> selectedDate = viewModel.selectedDate;
                    // re-post the current date so its observers reload
                    selectedDate.postValue(selectedDate.getValue());
                    viewModel.loadIntake();
                    viewModel.setLoading(false);
                }
                // If any reminder fails the predicate, nothing is posted or reloaded.
                break;
            }
            default:
                PaymentSheetActivity.t((PaymentSheetActivity) target, (PaymentSelection) param);
                break;
        }
    }
}
