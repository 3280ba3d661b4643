/*
 * Forwards each item from an RxJava subscription to a view model method; kind, fixed at
 * construction, selects the view model class and handler. Kind 2 applies a unit of measurement, 1
 * hands over loaded meals and 0 passes errors to the fitness view model. Any other kind ignores
 * the item and refreshes the shopping lists' paging source. The stored view model must be of the
 * class its kind expects, or the cast throws ClassCastException.
 */
package app.dispatch;

import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import java.util.List;

public final class ViewModelEventConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final BaseViewModel viewModel;
    public final int kind;

    public ViewModelEventConsumer(BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 2: { // update-ui
                var vm = (PhysicalActivityRecordViewModel) viewModel;
                var unit = (UnitOfMeasurement) obj;
                // The same unit is posted to observers and also written into the record form, so
                // display and form stay in step.
                vm.unitOfMeasurement.postValue(unit);
                vm.recordForm.updateUnit(unit);
                return; // update-ui
            }

            case 1: {
                var vm = (PridaVelViewModel) viewModel;
                var meals = (List) obj;
                PridaVelViewModel.onMealsLoaded(vm, meals);
                return;
            }

            case 0: { // error-handling
                var vm = (FitnessDataViewModel) viewModel;
                var error = (Throwable) obj;
                FitnessDataViewModel.onError(vm, error);
                return; // error-handling
            }

            default: {
                var vm = (ShoppingListsViewModel) viewModel;
                // The emitted value is not read; any emission triggers the refresh.
                vm.paging.source.refresh();
                return;
            }

        }
    }
}
