/*
 * Serves as one LiveData observer for several screens, casting modules and the emitted value by
 * kind. Its branches show dashboard errors, keep the measurement tab in step with the chosen
 * scope, refetch measurement data when the type changes, combine an address flag into one validity
 * value, toggle the shopping list's loading indicator, and forward two payment results to static
 * helpers of the payment library. Kinds 0 to 5 have their own case and any other value uses the
 * default one.
 */
package app.avatardialog;

import androidx.lifecycle.Observer;

import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;

import com.google.android.material.tabs.TabLayout;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import java.util.Objects;

public final class DashboardObserver implements Observer {
    /**
     * Picks the branch in onChanged; negative values and values above 5 all take the default
     * branch.
     */
    public final int kind;

    public final Object modules;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                final ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) this.modules;
                Throwable throwable = (Throwable) obj;
                Objects.requireNonNull(professionalDashboardActivity);
                // A null value is ignored, so only a real throwable reaches showError.
                if (throwable != null) {
                    professionalDashboardActivity.showError(throwable);
                    return;
                }
                return;
            case 1:
                MeasurementTypeDetailsFragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) this.modules;
                TemporalScope temporalScope = (TemporalScope) obj;
                Objects.requireNonNull(measurementTypeDetailsFragment);
                // A scope with no entry in indexByScope leaves the tabs untouched.
                Integer num = (Integer) MeasurementTypeDetailsFragment.indexByScope.get(temporalScope);
                if (num != null) {
                    TabLayout.Tab tab = measurementTypeDetailsFragment.tabLayout.getTabAt(num.intValue());
                    TabLayout tabLayout = measurementTypeDetailsFragment.tabLayout;
                    // Selection is skipped when the tab at that index is missing or already
                    // selected, so repeating the same scope does not reselect it.
                    if (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()) != tab && tab != null) {
                        measurementTypeDetailsFragment.tabLayout.selectTab(tab, true);
                    }
                    return;
                }
                return;
            case 2:
                MeasurementTypeDetailsViewModel measurementTypeDetailsViewModel = (MeasurementTypeDetailsViewModel) this.modules;
                MeasurementType measurementType = (MeasurementType) obj;
                Objects.requireNonNull(measurementTypeDetailsViewModel);
                // All three inputs are needed; while scope or unit has no value yet, a type change
                // fetches nothing.
                if (measurementType != null && measurementTypeDetailsViewModel.scope.getValue() != null && measurementTypeDetailsViewModel.unit.getValue() != null) {
                    measurementTypeDetailsViewModel.fetchData(measurementTypeDetailsViewModel.scope.getValue(), measurementType, measurementTypeDetailsViewModel.unit.getValue());
                    return;
                }
                return;
            case 3:
                LanbeRoAddressViewModel lanbeRoAddressViewModel = (LanbeRoAddressViewModel) this.modules;
                Boolean bool = (Boolean) obj;
                boolean valid = true;
                // Valid only when the flag is true and the current address passes isAddressValid;
                // a true flag with a bad address posts false, and a false flag skips the address
                // check.
                if (!bool.booleanValue() || !lanbeRoAddressViewModel.isAddressValid(lanbeRoAddressViewModel.addressState.getValue())) {
                    valid = false;
                }
                // postValue lets this run off the main thread; the value reaches observers later
                // on the main thread.
                lanbeRoAddressViewModel.combinedValid.postValue(Boolean.valueOf(valid));
                return;
            case 4:
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment) this.modules;
                Boolean bool2 = (Boolean) obj;
                Objects.requireNonNull(shoppingListFragment);
                // True shows the loading indicator and false hides it.
                if (bool2.booleanValue()) {
                    shoppingListFragment.binding.loadingIndicator.show();
                    return;
                } else {
                    shoppingListFragment.binding.loadingIndicator.hide();
                    return;
                }
            case 5:
                // This case and the default one hand the target and the value to static methods of
                // the payment library classes.
                PaymentSession.b((PaymentSession) this.modules, (PaymentSessionViewModel.FetchCustomerResult) obj);
                return;
            default:
                PaymentSheetActivity.s((androidx.activity.result.ActivityResultLauncher) this.modules, (BaseSheetViewModel.Event) obj);
                return;
        }
    }

    /**
     * The kind must match the type of obj, or onChanged fails with ClassCastException.
     */
    public DashboardObserver(Object obj, int kind) {
        this.kind = kind;
        this.modules = obj;
    }
}
