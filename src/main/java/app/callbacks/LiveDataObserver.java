/*
 * Dispatches LiveData values to one of six targets picked by kind: the diary refresh spinner, a
 * fragment's meal list, a measurement chart axis, combined address validity and two payment
 * screens. Each branch casts target and value to the types it needs. The longest path rebuilds the
 * meal list for a date. It uses either the full entry builder or only the meals marked as skipped,
 * then posts the result for the fragment to show.
 */
package app.callbacks;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Result;
import co.torravel.nutrium.enums.MealWrapperStatus;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.measurement.view.MeasurementChartHelper;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.view.AddPaymentMethodActivity;

import app.model2.CalreTraSettings;
import app.privavex.PrivaVexController;
import app.privavex.PrivaVexEntity;
import app.privavex.EntryComparator;
import app.galrotra.PrivaVexFragment;
import app.model2.MealConfig;
import holders.ValuePair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class LiveDataObserver implements Observer {

    public final Object target;
    public final int kind;

    public LiveDataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                FoodDiariesActivity foodDiariesActivity = (FoodDiariesActivity) target;
                // Stops the pull-to-refresh spinner on every change, whatever the value is.
                foodDiariesActivity.refreshLayout.setRefreshing(false);
                break;
            case 1:
                PrivaVexFragment privaVexFragment = (PrivaVexFragment) target;
                Date date = (Date) obj;
                // Nothing is rebuilt while the empty-state value is 0; a null value here throws
                // NullPointerException on intValue.
                if (privaVexFragment.emptyStateLiveData.getValue().intValue() != 0) {
                    MutableLiveData<List<CalreTraSettings>> mealsLiveData = privaVexFragment.getMealsLiveData();
                    List list;
                    // With displayFollowed set, PrivaVexController builds the full list; otherwise
                    // only skipped meals are collected below.
                    if (privaVexFragment.displayFollowed) {
                        list = PrivaVexController.buildEntries(privaVexFragment.getContext(), date);
                    } else {
                        // Only the meals marked as skipped are listed
                        Context context = privaVexFragment.getContext();
                        ArrayList entries = new ArrayList<>();
                        ArrayList skippedMeals = new ArrayList<>();
                        PrivaVexEntity privaVex = PrivaVexEntity.findByDate(context, date);
                        // A diary whose linked parent can no longer be loaded is ignored
                        if (privaVex != null && !(privaVex.mealPlanVersionId != null && privaVex.getParent() == null)) {
                            // Reloaded before its meal wrappers are read, so the status filter
                            // works on the reloaded state.
                            privaVex.reload();
                            for (app.lanmedex.PrivaVexMeal mealWrapper : (ArrayList<app.lanmedex.PrivaVexMeal>) (ArrayList) privaVex.getMealWrappers(false)) {
                                // equals is called on the status, so a wrapper whose status is
                                // null throws NullPointerException.
                                if (mealWrapper.getStatus().equals(MealWrapperStatus.SKIPPED_MEAL)) {
                                    skippedMeals.add(mealWrapper);
                                }
                            }
                        }
                        // Each skipped meal becomes a list entry through getNotifier; with no
                        // diary, an ignored diary or no skipped meals, an empty list is posted.
                        for (MealConfig source : (ArrayList<MealConfig>) skippedMeals) {
                            entries.add(source.getNotifier(context));
                        }
                        // Sorting with EntryComparator makes the posted order independent of the
                        // wrapper order.
                        Collections.sort(entries, EntryComparator.INSTANCE);
                        list = entries;
                    }
                    // postValue delivers on the main thread; if several lists are posted before
                    // delivery, observers see only the last.
                    mealsLiveData.postValue(list);
                }
                break;
            case 2:
                MeasurementTypeDetailsFragment measurementTypeDetailsFragment = (MeasurementTypeDetailsFragment) target;
                pool.Pair pair = (pool.Pair) obj;
                // The pair's first and second Floats, together with true, configure the chart's
                // right axis; a non-Float element throws ClassCastException.
                MeasurementChartHelper.configureRightAxis(measurementTypeDetailsFragment.chart, (Float) pair.first, (Float) pair.second, true);
                break;
            case 3:
                LanbeRoAddressViewModel lanbeRoAddressViewModel = (LanbeRoAddressViewModel) target;
                // Posts true only when the incoming Boolean is true and the current address state
                // is valid; the address is not checked when the flag is false.
                lanbeRoAddressViewModel.combinedValid.postValue(Boolean.valueOf(((Boolean) obj).booleanValue() && lanbeRoAddressViewModel.isAddressValid(lanbeRoAddressViewModel.addressState.getValue())));
                break;
            case 4:
                PaymentOptionsActivity.o((PrimaryButton) target, (Boolean) obj);
                break;
            default:
                AddPaymentMethodActivity.j((AddPaymentMethodActivity) target, (Result) obj);
                break;
        }
    }
}
