/*
 * Serves as one LiveData observer for several screens, with kind choosing which branch handles a
 * change and o holding the owner that branch acts on. The branches post a loading event, refill a
 * meal diary list, toggle an options menu, recompute a combined form validity, submit shopping
 * list pages, and forward values to static methods of two payment screens.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.Result;
import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;

import com.stripe.android.paymentsheet.paymentdatacollection.CardDataCollectionFragment;
import com.stripe.android.view.AddPaymentMethodActivity;

import app.galrotra.PrivaVexFragment;

import app.event.Event;

import privavex.MealDiaryAdapter;

import java.util.Date;
import java.util.List;

import androidx.paging.PagingData;

import androidx.work.WorkInfo;

public final class ChangeObserver implements Observer {
    public final Object o;
    public final int kind;

    /**
     * kind must match the runtime types cast in onChanged; a mismatch throws ClassCastException
     * when the first value arrives, and any kind other than 0 to 5 falls to the default branch.
     */
    public ChangeObserver(Object object, int kind) {
        this.kind = kind;
        o = object;
    }


    @Override
    public void onChanged(Object object) {
        switch (this.kind) {
            case 0:
                final FoodDiariesViewModel this2 = (FoodDiariesViewModel) o;
                List<WorkInfo> workInfos = (List<WorkInfo>) object;
                // stays true only when every work item has finished
                boolean z = true;
                // An empty list leaves z true but is excluded below, so nothing is posted; with
                // states SUCCEEDED then RUNNING the loop stops at the second and nothing is posted
                // either.
                if (!workInfos.isEmpty()) {
                    for (WorkInfo reminderItem : workInfos) {
                        if (!reminderItem.getState().isFinished()) {
                            z = false;
                            break;
                        }
                    }
                }
                if (z && !workInfos.isEmpty()) {
                    this2.loadingState.postValue(new Event<>(Boolean.TRUE));
                    return;
                }
                return;
            case 1:
                PrivaVexFragment privaVexFragment = (PrivaVexFragment) o;
                List meals = (List) object;
                // The empty text appears only when the empty-state value is non-zero and no meals
                // came back; a non-empty list always hides it.
                final boolean noData = ((Integer) privaVexFragment.getEmptyStateLiveData().getValue()) != 0 && meals.isEmpty();
                MealDiaryAdapter adapter = privaVexFragment.adapter;
                Date date = privaVexFragment.dateLiveData.getValue();
                // The list is replaced in place and the date updated before notifyDataSetChanged,
                // so the redraw sees both new values.
                adapter.meals.clear();
                adapter.meals.addAll(meals);
                adapter.date = date;
                adapter.notifyDataSetChanged();
                privaVexFragment.emptyText.setVisibility(noData ? View.VISIBLE : View.GONE);
                return;
            case 2:
                ((MeasurementTypeDetailsFragment) o).setHasOptionsMenu((Boolean) object);
                return;
            case 3:
                final LanbeRoAddressViewModel addressViewModel = (LanbeRoAddressViewModel) o;
                Boolean itemValid = (Boolean) object;
                // Validity is recomputed from this item flag and the address currently held, so
                // either one being invalid makes combinedValid false.
                addressViewModel.combinedValid.postValue(itemValid && addressViewModel.isAddressValid(addressViewModel.addressState.getValue()));
                return;
            case 4:
                final ShoppingListFragment serviceShoppingListFragment = (ShoppingListFragment) o;
                PagingData resultWrapper = (PagingData) object;
                // A null page is skipped; submitData is tied to the view lifecycle, so collection
                // stops when the view is destroyed.
                if (resultWrapper != null) {
                    serviceShoppingListFragment.adapter.submitData(serviceShoppingListFragment.getViewLifecycleOwner().getLifecycle(), resultWrapper);
                }
                return;
            case 5:
                CardDataCollectionFragment.m((CardDataCollectionFragment) o, (Boolean) object);
                return;
            default:
                AddPaymentMethodActivity.i((AddPaymentMethodActivity) o, (Result) object);
                return;
        }
    }
}
