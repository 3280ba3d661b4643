/*
 * A LiveData observer that, depending on kind, passes a changed value to one of five targets. Kind
 * 0 rebuilds the patient dashboard menu from a changed Boolean flag. Kind 1 updates the address
 * form's submit button from a Boolean, and kind 2 sets or clears the shopping-list item-name
 * error. Kind 3 and any other kind forward the value to the static methods PaymentSheetActivity.A
 * and ChallengeActivity.l.
 */
package app.callbacks3;

import androidx.lifecycle.Observer;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.shoppinglist.view.EditShoppingListFragment;

import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.stripe3ds2.transaction.ChallengeResult;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PatientDashboardObserver implements Observer {

    /** Selects which of the bodies in {@link #onChanged(Object)} is executed. */
    public final int kind;

    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                PatientDashboardViewModel patientDashboardViewModel = (PatientDashboardViewModel) obj2;
                // Unboxing throws NullPointerException if a null is delivered, before the view
                // model check runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(patientDashboardViewModel, "this$0");
                // The flag comes from this change, but the menu is rebuilt only once both patient
                // and isLoading hold values; otherwise the change is dropped.
                if (patientDashboardViewModel.patient.getValue() != null && patientDashboardViewModel.isLoading.getValue() != null) {
                    Patient value = patientDashboardViewModel.patient.getValue();
                    Object value2 = patientDashboardViewModel.isLoading.getValue();
                    Intrinsics.checkNotNull(value2);
                    patientDashboardViewModel.buildMenuItems(value, booleanValue, (Boolean) value2);
                }
                break;
            case 1:
                LanbeRoAddressFragment lanbeRoAddressFragment = (LanbeRoAddressFragment) obj2;
                Boolean bool = (Boolean) obj;
                int requestCode = LanbeRoAddressFragment.REQUEST_CODE;
                Objects.requireNonNull(lanbeRoAddressFragment);
                // The Boolean is passed through unchanged, so a null value reaches
                // updateSubmitState as null.
                lanbeRoAddressFragment.updateSubmitState(bool, lanbeRoAddressFragment.binding.submitButton);
                break;
            case 2:
                EditShoppingListFragment editShoppingListFragment = (EditShoppingListFragment) obj2;
                // True clears the field error by setting null; false shows the can't-be-empty
                // message.
                editShoppingListFragment.binding.itemNameInputLayout.setError(((Boolean) obj).booleanValue() ? null : editShoppingListFragment.getString(R.string.fragment_shopping_list_item_field_cant_be_empty));
                break;
            case 3:
                PaymentSheetActivity.A((PaymentSheetActivity) obj2, (Boolean) obj);
                break;
            default:
                ChallengeActivity.l((ChallengeActivity) obj2, (ChallengeResult) obj);
                break;
        }
    }

    public PatientDashboardObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
