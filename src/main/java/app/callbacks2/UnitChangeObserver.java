/*
 * Dispatches a LiveData change by kind. Kind 0 reacts to a new unit by converting the current
 * measurement into it and posting the result with the loading flag. Kind 1 and every other kind
 * forward the change to static methods on payment sheet classes. The target and the change are
 * cast per branch, so the kind must match both.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import app.goal.MeasurementHolder;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import pool.Pair;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * Live data observer that forwards changes to the target selected by {@code kind}.
 */
public final class UnitChangeObserver implements Observer
{
    public final Object target;
    public final int kind;

    public UnitChangeObserver(Object target, int kind)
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
                // Reads the current holder instead of receiving it; this pairs with
                // ActivityObserver kind 0, which reacts to holder changes instead of unit changes.
                MeasurementHolder holder = viewModel.measurementData.getValue();
                Float value;
                // A missing holder, measurement or unit yields null rather than a stale value.
                if (holder != null && holder.measurement != null && unit != null)
                {
                    float floatValue = holder.measurement.value;
                    // Uses the measurement type's own converter, and the result is cast to float
                    // before boxing.
                    value = (float) holder.measurement.measurementType.converter.convert(floatValue, unit);
                }
                else
                {
                    value = null;
                }
                // The loading flag is read at post time, so chartRange always carries both values
                // together.
                viewModel.chartRange.postValue(new Pair<>(value, viewModel.loading.get()));
                break;
            }
            case 1:
                PaymentSheetActivity.w((PaymentSheetActivity) target, (PaymentSheetViewModel.Amount) param);
                break;
            default:
                BaseSheetActivity.k((BaseSheetActivity) target, (Boolean) param);
                break;
        }
    }
}
