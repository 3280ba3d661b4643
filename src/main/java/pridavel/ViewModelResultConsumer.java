/*
 * Dispatches a stream value to one of six view model handlers chosen by the type code. Type 0
 * rebuilds the meal plan cache and applies a PridaVelUiState. Types 1 and 2 forward errors. Type 3
 * passes a LoadAllPreferencesCoroutine for the new preferences state to c0.a_2.I, and type 4 logs
 * a shopping-list check change and calls subscribeChanges. Any other code applies a new water
 * intake unit to the form.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.callback.MeasurementHelper;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.WaterIntake;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;
import app.preference.listener.LoadAllPreferencesCoroutine;
import app.preference.listener.PatientPreferencesUiState;
import app.dao.entity.ShoppingListItem;

import java.util.Iterator;

public final class ViewModelResultConsumer implements Consumer {
    // Selects which view model handles the value.
    public final int type;
    /**
     * Must be the view model class the type code expects, or accept throws ClassCastException.
     */
    public final BaseViewModel viewModel;

    public ViewModelResultConsumer(BaseViewModel baseViewModel, int type) {
        this.type = type;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                PridaVelViewModel pridaVelViewModel = (PridaVelViewModel) this.viewModel;
                PridaVelUiState pridaVelUiState = (PridaVelUiState) obj;
                Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
                // Clearing first means that afterwards at most the selected version's meals stay
                // cached, and entries for other versions are dropped.
                pridaVelViewModel.mealsCache.clear();
                Iterator<PridaVelUiState.MealPlanVersionUiState> it = pridaVelUiState.mealPlanVersions.iterator();
                // Finds the first version with isSelected set. If none is selected, obj ends as
                // null and the cache stays empty.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (((PridaVelUiState.MealPlanVersionUiState) obj).isSelected) {
                            break;
                        }
                    }
                }
                PridaVelUiState.MealPlanVersionUiState mealPlanVersionUiState = (PridaVelUiState.MealPlanVersionUiState) obj;
                if (mealPlanVersionUiState != null) {
                    // For example, with versions 7 (selected) and 8, the cache ends as {7 → the
                    // state's meals}.
                    pridaVelViewModel.mealsCache.put(mealPlanVersionUiState.id, pridaVelUiState.meals);
                }
                // The state update runs only after the cache is rebuilt.
                new LoadAllStateUpdate(pridaVelViewModel, pridaVelUiState).invoke();
                return;
            case 1:
                MeasurementTypeDetailsViewModel.onError((MeasurementTypeDetailsViewModel) this.viewModel, (Throwable) obj);
                return;
            case 2:
                PhysicalActivityRecordViewModel.onError((PhysicalActivityRecordViewModel) this.viewModel, (Throwable) obj);
                return;
            case 3:
                PatientPreferencesViewModel patientPreferencesViewModel = (PatientPreferencesViewModel) this.viewModel;
                PatientPreferencesUiState patientPreferencesUiState = (PatientPreferencesUiState) obj;
                Intrinsics.checkNotNullParameter(patientPreferencesViewModel, "this$0");
                c0.a_2.I(b0.p_2.A(patientPreferencesViewModel), null, 0, new LoadAllPreferencesCoroutine(patientPreferencesViewModel, patientPreferencesUiState, null), 3);
                return;
            case 4:
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) this.viewModel;
                ShoppingListItem shoppingListItem = (ShoppingListItem) obj;
                // The event name follows the item's new state: a removed item logs the check
                // event, any other logs the uncheck event.
                MeasurementHelper.logAnalyticsEvent("update_shopping_list", null, "patient_shopping_list", shoppingListViewModel.tracker, shoppingListItem.isRemoved() ? "check_shopping_list_item" : "uncheck_shopping_list_item");
                shoppingListViewModel.subscribeChanges();
                return;
            default:
                RecordWaterIntakeViewModel recordWaterIntakeViewModel = (RecordWaterIntakeViewModel) this.viewModel;
                UnitOfMeasurement unitOfMeasurement = (UnitOfMeasurement) obj;
                // The unit is posted to observers and also stored on the form, so both use the
                // same unit.
                recordWaterIntakeViewModel.unitOfMeasurementData.postValue(unitOfMeasurement);
                RecordWaterIntakeViewModel.WaterIntakeForm waterIntakeForm = recordWaterIntakeViewModel.form;
                waterIntakeForm.unit = unitOfMeasurement;
                // The cap is the more-than-3-litres volume converted from millilitres into the
                // chosen unit, rounded to the nearest whole number and narrowed to int. In
                // millilitres it is simply that volume rounded.
                waterIntakeForm.maxQuantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(WaterIntake.MORE_THAN_3_LITRES.getVolumeMl(), unitOfMeasurement));
                waterIntakeForm.f(35);
                return;
        }
    }
}
