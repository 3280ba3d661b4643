/*
 * Dispatches each LiveData emission to a fragment, chosen by the kind given at construction,
 * casting the target and the value to the types that branch needs. Most branches update a form
 * field, either an error state or a preference summary. The others pass paged measurement data to
 * an adapter or hand the value to payment-sheet fragments. Kinds 0 to 4 are handled explicitly,
 * and every other kind uses the default branch, so kind and target must be constructed as a
 * matching pair.
 */
package app.measurement.chart;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.measurement.view.MeasurementsFragment;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListItemFragment;

import com.stripe.android.paymentsheet.BaseAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.PaymentSheetAddPaymentMethodFragment;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import androidx.paging.PagingData;
import preferences.PatientPreferencesFragment;

/**
 * Wrapper that allow targets of different types.
 */
public final class FragmentChangeObserver implements Observer {

    public final int kind;
    public final Object target;

    public FragmentChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0: {
                MeasurementsFragment fragment = (MeasurementsFragment) target;
                PagingData result = (PagingData) o;
                // Null emissions are skipped, so no empty PagingData is submitted in their place.
                if (result != null) {
                    // The view's lifecycle is passed, not the fragment's, tying the submission to
                    // the current view instance.
                    fragment.adapter.submitData(fragment.getViewLifecycleOwner().getLifecycle(), result);
                }
                break;
            }
            case 1:
                ((PatientPreferencesFragment) target).calreTraTime.setSummary((String) o);
                break;
            case 2: {
                LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
                fragment.setFieldError((Boolean) o, fragment.binding.addressInputLayout);
                break;
            }
            case 3: {
                EditShoppingListItemFragment fragment = (EditShoppingListItemFragment) target;
                Boolean isValid = (Boolean) o;
                // A true value clears the error by passing null, and false shows the empty-field
                // message; a null Boolean throws on unboxing.
                fragment.binding.noteLayout.setError(isValid.booleanValue() ? null
                        : fragment.getString(R.string.fragment_shopping_list_item_field_cant_be_empty));
                break;
            }
            case 4:
                BaseAddPaymentMethodFragment.m((BaseAddPaymentMethodFragment) target, (Boolean) o);
                break;
            default:
                // The fallback branch for any kind other than 0 to 4.
                PaymentSheetAddPaymentMethodFragment.q(
                        (PaymentSheetAddPaymentMethodFragment) target,
                        (PaymentSelection) o
                );
        }
    }
}
