package callbacks;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result of a shopping list row's removal (kind 5): the list screen reloads its items.
 */
public final class ViewModelCallback implements Consumer<Object> {
    public final ShoppingListViewModel viewModel;
    public final int kind;

    public ViewModelCallback(ShoppingListViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        viewModel.changeNotifier.notifyChanged();
    }
}
