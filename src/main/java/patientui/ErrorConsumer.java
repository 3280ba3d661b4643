package patientui;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error of a step of the shopping list screen (kind 3: checking an item failed): loading ends,
 * which shows the error state the screen derives from it.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final ShoppingListViewModel viewModel;
    public final int kind;

    public ErrorConsumer(ShoppingListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.loadingVisible.postValue(false);
    }
}
