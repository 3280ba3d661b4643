/*
 * Reacts to an observed value change with the behaviour fixed by kind at construction, and any
 * kind other than 0 or 1 takes the payment sheet branch. Both target and each new value are cast
 * to the types that kind expects, so a mismatch throws ClassCastException.
 */
package app.callbacks2;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.model.PaymentSheetViewState;

import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

/**
 * Observer with three behaviours selected by {@code kind}: updating the distance to the
 * chart center, setting the billing address title, or forwarding a payment sheet state.
 */
public final class ChangeObserver implements Observer {

    public final Object target;
    public final int kind;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (kind) {
            case 0: {
                MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel) target;
                Float value = (Float) newValue;
                HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
                Float center = (Float) viewModel.getCenter().getValue();
                // The update is skipped while either the new value or the current center is
                // unknown. Example: value 72.5 and center 70 post 2.5.
                if (value != null && center != null) {
                    float difference = Math.abs(value - center);
                    viewModel.centerValue.postValue(difference);
                }

                break;
            }
            case 1: {
                LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean checked = (boolean) (Boolean) newValue;
                int defaultArg = LanbeRoAddressFragment.DEFAULT_ARG;
                // Throws NullPointerException when target is null.
                Objects.requireNonNull(fragment);
                // Only the unchecked state changes the title; checking the box leaves it as it is.
                if (!checked) {
                    fragment.getActivity().setTitle(R.string.fragment_product_prescription_address_billing_title);
                }

                break;
            }
            default: {
                ((Function1) target).invoke((PaymentSheetViewState) newValue);
                break;
            }
        }

    }
}
