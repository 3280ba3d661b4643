package handlers;

import app.dao.entity.ShoppingListItem;
import app.event.Event;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result of the new item screen's save (kind 2): loading ends and the screen is closed.
 */
public final class ItemSavedConsumer implements Consumer<ShoppingListItem> {
    public final NewShoppingListItemViewModel viewModel;
    public final int kind;

    public ItemSavedConsumer(NewShoppingListItemViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(ShoppingListItem item) {
        viewModel.loading.postValue(false);
        viewModel.closeEvent.postValue(new Event<>(true));
    }
}
