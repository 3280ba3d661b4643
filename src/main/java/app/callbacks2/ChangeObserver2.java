/*
 * A single LiveData observer whose kind, fixed at construction, picks one of five reactions to
 * each change, each acting on target. Kind 0 posts a distance between two floats, kind 1 feeds
 * paging data to a fragment's adapter, kind 2 clears a create flag, kind 3 hands a payment sheet
 * state to a function, and every other kind launches an activity with the posted arguments. Each
 * branch casts target and the posted value to the types it expects.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;
import co.torravel.nutrium.professionalappointment.view.AppointmentsFragment;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;

import java.util.HashMap;
import java.util.Objects;

import androidx.paging.PagingData;
import kotlin.jvm.functions.Function1;

public final class ChangeObserver2 implements Observer {
    public final int kind;
    /**
     * Target must have the type that the chosen kind casts to, or the first change fails with
     * ClassCastException.
     */
    public final Object target;

    public ChangeObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = (MeasurementTypeDetailsViewModel) target;
                Float floatValue = (Float) o;
                HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
                Objects.requireNonNull(measurementTypeDetailsViewModel);
                // The observer does nothing until both the new value and the target value are
                // present.
                if (floatValue == null || measurementTypeDetailsViewModel.targetValue.getValue() == null) {
                    return;
                }
                // The result is an absolute difference, so it does not matter which value is
                // larger: a target of 70 and a new value of 72.5 post 2.5, and so do 72.5 and 70.
                measurementTypeDetailsViewModel.centerValue.postValue(Math.abs(measurementTypeDetailsViewModel.targetValue.getValue().floatValue() - floatValue.floatValue()));
                return;
            case 1:
                AppointmentsFragment appointmentsFragment = (AppointmentsFragment) target;
                PagingData resultWrapper = (PagingData) o;
                // The data is tied to the fragment's view lifecycle rather than the fragment's own
                // lifecycle.
                appointmentsFragment.adapter.submitData(appointmentsFragment.getViewLifecycleOwner().getLifecycle(), resultWrapper);
                return;
            case 2:
                NewShoppingListViewModel newShoppingListViewModel = (NewShoppingListViewModel) target;
                Boolean valid = (Boolean) o;
                Objects.requireNonNull(newShoppingListViewModel);
                // A null value would throw here when it is unboxed. True posts false to canCreate,
                // and false leaves canCreate unchanged.
                if (valid) {
                    newShoppingListViewModel.canCreate.postValue(false);
                    return;
                }
                return;
            case 3:
                Function1 callback = (Function1) target;
                PaymentSheetViewState paymentSheetViewState = (PaymentSheetViewState) o;
                // The function's return value is ignored.
                callback.invoke(paymentSheetViewState);
                return;
            default:
                // The default branch covers every kind outside 0 to 3.
                androidx.activity.result.ActivityResultLauncher launcher = (androidx.activity.result.ActivityResultLauncher) target;
                AddPaymentMethodActivityStarter.Args args = (AddPaymentMethodActivityStarter.Args) o;
                launcher.launch(args);
        }
    }
}
