/*
 * Routes a LiveData change to a handler chosen by the kind fixed at construction. Kind 0
 * recomputes the measurement view model's chart value. Kinds 1, 2 and every other value pass the
 * change to static methods on payment sheet and payment methods activities. Each branch casts the
 * target and the change to its own types, so a kind that doesn't match the target and the observed
 * LiveData fails with a ClassCastException on the first change.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import app.goal.MeasurementHolder;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import pool.Pair;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.PaymentSheetResult;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;
import com.stripe.android.view.PaymentMethodsActivity;

/**
 * Live data observer that forwards changes to the target selected by {@code kind}.
 */
public final class ActivityObserver implements Observer
{
    public final Object target;
    public final int kind;

    public ActivityObserver(Object target, int kind)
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
                MeasurementHolder holder = (MeasurementHolder) param;
                // Yields null unless there is a holder, a measurement in it and a selected unit.
                // Otherwise the stored value goes through the view model's convertValue with the
                // type's converter and the selected unit.
                Float value = holder != null && holder.measurement != null && viewModel.unit.getValue() != null
                        ? Float.valueOf(viewModel.convertValue(holder.measurement.value.floatValue(),
                                holder.measurement.measurementType.converter, viewModel.unit.getValue()))
                        : null;
                // Posts the value together with the current loading flag, so observers get both in
                // one update; postValue allows this to run off the main thread.
                viewModel.chartRange.postValue(new Pair<>(value, viewModel.loading.get()));
                break;
            }
            case 1:
                PaymentSheetActivity.y((PaymentSheetActivity) target, (PaymentSheetResult) param);
                break;
            case 2:
                BaseSheetActivity.m((BaseSheetActivity) target, (Boolean) param);
                break;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                PaymentMethodsActivity.l((PaymentMethodsActivity) target, (Boolean) param);
                break;
        }
    }
}
