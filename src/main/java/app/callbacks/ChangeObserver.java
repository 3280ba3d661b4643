/*
 * Routes LiveData changes to one of five screens, picked by the integer kind given at
 * construction. The target is cast to the type that kind expects, and the new value is applied to
 * it. If the target and kind don't match, the first change fails with ClassCastException. Kind 0
 * reloads the food diaries, 1 rewrites a chart header from a date range, 2 rebinds one cart row, 3
 * recomputes combined address validity, and any other kind passes a card address to a payment
 * fragment's static method.
 */
package app.callbacks;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.SortedList;

import app.measurement.chart.DateRange;

import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.productcartitem.ProductCartItem;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;

import com.stripe.android.model.Address;
import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;

import app.orders.ui.CartScreenState;
import app.orders.ui.LanbeRoAdapter;

import java.time.LocalDate;

import java.util.HashMap;
import java.util.Objects;

import utility.DateTimeUtils;

public final class ChangeObserver implements Observer {

    /**
     * Receives every update; its runtime type must match what the branch for kind casts it to.
     */
    public final Object target;
    /**
     * Picks the switch branch; every value other than 0 to 3 falls through to the default branch.
     */
    public final int kind;

    public ChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                FoodDiariesActivity foodDiariesActivity = (FoodDiariesActivity) target;
                LocalDate localDate = (LocalDate) obj;
                int initialTab = FoodDiariesActivity.INITIAL_TAB;
                // Any new date triggers the same reload, and the date value itself is not passed
                // on.
                foodDiariesActivity.loadDiaries(false);
                break;
            case 1:
                MeasurementTypeDetailsFragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) target;
                DateRange dateRange = (DateRange) obj;
                String format;
                HashMap map = MeasurementTypeDetailsFragment.scopeByIndex;
                Objects.requireNonNull(measurementTypeDetailsFragment);
                // Annual ranges use the annual formatter for both ends and every other scope uses
                // the plain date formatter; both are joined as "start - end".
                if (dateRange.scope == TemporalScope.ANNUALLY) {
                    format = String.format("%s - %s", DateTimeUtils.formatAnnualDate(dateRange.startDate, measurementTypeDetailsFragment.requireContext()), DateTimeUtils.formatAnnualDate(dateRange.endDate, measurementTypeDetailsFragment.requireContext()));
                } else {
                    format = String.format("%s - %s", DateTimeUtils.formatDate(dateRange.startDate, measurementTypeDetailsFragment.requireContext()), DateTimeUtils.formatDate(dateRange.endDate, measurementTypeDetailsFragment.requireContext()));
                }
                measurementTypeDetailsFragment.headerText.setText(format);
                break;
            case 2:
                CartScreenState cartScreenState = (CartScreenState) target;
                LanbeRoCartViewModel.CartItemSource cartItemSource = (LanbeRoCartViewModel.CartItemSource) obj;
                int defaultFlag = CartScreenState.DEFAULT_FLAG;
                Objects.requireNonNull(cartScreenState);
                // A null source is ignored. Otherwise the row holding its item is found and
                // rebound with the source as payload, so the adapter can do a partial bind.
                if (cartItemSource != null) {
                    LanbeRoAdapter adapter = cartScreenState.adapter;
                    SortedList itemList = adapter.items;
                    ProductCartItem item = cartItemSource.getItem();
                    int index = itemList.indexOf(item);
                    // SortedList.indexOf returns -1 when the item is not in the list, for example
                    // after it was removed, and then no row is notified.
                    if (index != -1) {
                        adapter.notifyItemChanged(index, cartItemSource);
                    }
                    break;
                }
                break;
            case 3:
                LanbeRoAddressViewModel lanbeRoAddressViewModel = (LanbeRoAddressViewModel) target;
                // The flag is true only when the incoming Boolean is true and the current address
                // state passes isAddressValid. The && skips the address check when the flag is
                // false, a null Boolean throws NullPointerException on unboxing, and postValue
                // delivers on the main thread.
                lanbeRoAddressViewModel.combinedValid.postValue(Boolean.valueOf(((Boolean) obj).booleanValue() && lanbeRoAddressViewModel.isAddressValid(lanbeRoAddressViewModel.addressState.getValue())));
                break;
            default:
                CardDataCollectionFragment.r((CardDataCollectionFragment) target, (Address) obj);
                break;
        }
    }
}
