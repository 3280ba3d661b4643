package dashboard;

import app.dao.entity.ShoppingListItem;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListItemViewModel;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Step of the new item screen (kind 2) chained onto the current patient's id: creates the typed
 * item in its list on the server and in the device's store.
 */
public final class ItemSaveFunction implements Function<Long, SingleSource<ShoppingListItem>> {
    public final NewShoppingListItemViewModel viewModel;
    public final ShoppingListItem item;
    public final int kind;

    public ItemSaveFunction(NewShoppingListItemViewModel viewModel, ShoppingListItem item, int kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public SingleSource<ShoppingListItem> apply(Long patientId) {
        return viewModel.itemRepository.createItem(patientId, item);
    }
}
