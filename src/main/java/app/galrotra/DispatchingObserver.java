/*
 * Routes LiveData changes to one of five handlers picked by the kind given at construction,
 * casting the held instance and the new value to the types that branch expects. Kind 0 clears the
 * meal list or sets an empty-state text on a PrivaVexFragment, kind 1 refetches measurement data
 * for a new temporal scope, kind 2 toggles a processing view and re-flags every cart row, kind 3
 * posts a combined validity flag, and any other kind hands the value to AddPaymentMethodFpxView.a.
 * Kind and instance must match, or the casts throw ClassCastException.
 */
package app.galrotra;

import androidx.lifecycle.Observer;

import app.orders.ui.CartScreenState;
import app.orders.ui.LanbeRoAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import com.stripe.android.model.BankStatuses;
import com.stripe.android.view.AddPaymentMethodFpxView;

import java.util.ArrayList;

public final class DispatchingObserver implements Observer {
   public final Object inst;
   /**
    * Selects the branch in onChanged; 0 to 3 have their own cases and every other value, negatives
    * included, falls to the default.
    */
   public final int kind;

   public DispatchingObserver(Object inst, int kind) {
      this.kind = kind;
      this.inst = inst;
   }

   @Override
   public final void onChanged(Object value) {
      // Read only by kind 3, where it is the value posted when both checks pass.
      boolean allValid = true;
      // Cleared only by kind 2 while processing.
      boolean itemsEnabled = true;
      switch(this.kind) {
      case 0:
         PrivaVexFragment fragment = (PrivaVexFragment)this.inst;
         Integer state = (Integer)value;
         // A null state is ignored, and states other than 0, 1 and 2 change nothing.
         if (state != null) {
            switch(state) {
            case 0:
               // postValue queues the empty list for the main thread instead of dispatching it
               // inside this callback.
               fragment.getMealsLiveData().postValue(new ArrayList<>());
               break;
            case 1:
               // The empty text depends on which tab the fragment shows; emptyText is assigned in
               // onViewCreated.
               if (fragment.displayFollowed) {
                  fragment.emptyText.setText(R.string.food_diary_daily_empty_description);
               } else {
                  fragment.emptyText.setText(R.string.food_diary_not_followed_empty_description);
               }
               break;
            case 2:
               fragment.emptyText.setText(R.string.food_diary_sync_issues_description);
            }
         }
         break;
      case 1:
         MeasurementTypeDetailsViewModel viewModel = (MeasurementTypeDetailsViewModel)this.inst;
         TemporalScope scope = (TemporalScope)value;
         // Fetch only when the new scope and both the measurement type and unit hold values;
         // otherwise nothing is fetched.
         if (scope != null && viewModel.measurementType.getValue() != null && viewModel.unit.getValue() != null) {
            viewModel.fetchData(scope, viewModel.measurementType.getValue(), viewModel.unit.getValue());
         }
         break;
      case 2:
         CartScreenState screen = (CartScreenState)this.inst;
         Boolean processing = (Boolean)value;
         screen.binding.processingView.setIsProcessing(processing);
         LanbeRoAdapter adapter = screen.adapter;
         // items stay enabled only while nothing is being processed
         if (processing) {
            itemsEnabled = false;
         }

         // Every row is notified with a payload carrying the enabled flag, so rows can update in
         // place; with 5 items and processing true, rows 0 to 4 get PayloadChange(false).
         adapter.notifyItemRangeChanged(0, adapter.items.size(), new LanbeRoAdapter.PayloadChange(itemsEnabled));
         break;
      case 3:
         LanbeRoAddressViewModel addressViewModel = (LanbeRoAddressViewModel)this.inst;
         Boolean valid = (Boolean)value;
         // Posts true only when the incoming flag is true and the current address state passes
         // isAddressValid; the && short-circuits, so a false flag posts false without checking the
         // address.
         addressViewModel.combinedValid.postValue(valid && addressViewModel.isAddressValid(addressViewModel.addressState.getValue()) ? allValid : false);
         break;
      default:
         AddPaymentMethodFpxView.a((AddPaymentMethodFpxView)this.inst, (BankStatuses)value);
      }

   }
}
