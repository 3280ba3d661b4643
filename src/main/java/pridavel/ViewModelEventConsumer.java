/*
 * Dispatches a stream value to one of three view models chosen by the type code, casting the
 * captured view model to the class that code expects. Type 0 passes an error to a
 * PridaVelViewModel. Type 1 applies a ShoppingListResult to a NewShoppingListViewModel. Any other
 * code posts an error into a RecordWaterIntakeViewModel's errorData.
 */
package pridavel;

import io.reactivex.rxjava3.functions.Consumer;
import app.callback.NumericHelper;
import co.torravel.nutrium.base.BaseViewModel;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;
import app.event.Event;
import app.conversations.ui.DispatchRunnable;
import shoppinglistrepository.ShoppingListResult;

import java.util.Objects;

public final class ViewModelEventConsumer implements Consumer {
    // Selects which view model handles the value.
    public final int type;
    /**
     * Must be the view model class the type code expects, or accept throws ClassCastException.
     */
    public final BaseViewModel viewModel;

    public ViewModelEventConsumer(BaseViewModel baseViewModel, int type) {
        this.type = type;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                ((PridaVelViewModel) this.viewModel).handleError((Throwable) obj);
                return;
            case 1:
                NewShoppingListViewModel newShoppingListViewModel = (NewShoppingListViewModel) this.viewModel;
                ShoppingListResult shoppingListResult = (ShoppingListResult) obj;
                Objects.requireNonNull(newShoppingListViewModel);
                // Results other than ShoppingListLoaded and DeletionResult are ignored.
                if (shoppingListResult instanceof ShoppingListResult.ShoppingListLoaded) {
                    newShoppingListViewModel.onListLoaded(((ShoppingListResult.ShoppingListLoaded) shoppingListResult).list);
                } else if (shoppingListResult instanceof ShoppingListResult.DeletionResult) {
                    if (((ShoppingListResult.DeletionResult) shoppingListResult).deleted) {
                        // On a successful deletion, deletedData is posted first and then an event
                        // wrapping DispatchRunnable(newShoppingListViewModel, 1). Both go through
                        // LiveData postValue, so observers receive them later on the main thread.
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(newShoppingListViewModel, 1);
                        newShoppingListViewModel.deletedData.postValue(Boolean.TRUE);
                        newShoppingListViewModel.eventData.postValue(new Event<>(dispatchRunnable));
                    } else {
                        newShoppingListViewModel.onDeletionFailed();
                    }
                }
                return;
            default:
                RecordWaterIntakeViewModel recordWaterIntakeViewModel = (RecordWaterIntakeViewModel) this.viewModel;
                NumericHelper.postError((Throwable) obj, recordWaterIntakeViewModel.errorData);
                return;
        }
    }
}
