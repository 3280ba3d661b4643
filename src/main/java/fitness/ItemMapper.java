package fitness;

import app.dao.entity.ShoppingListItem;

import co.torravel.nutrium.patient.Patient;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import io.reactivex.rxjava3.functions.Function;

/**
 * The item steps of the shopping list screen, applied to the current patient (or its id):
 * kind 2 (the row's card) gives the repository's sync of the item, which checks an unchecked item
 * and unchecks a checked one and sends that to the server; kind 3 (the row's remove option) gives
 * the deletion of the item.
 */
public final class ItemMapper implements Function<Object, Object> {
    public final ShoppingListViewModel viewModel;
    public final ShoppingListItem item;
    public final int kind;

    public ItemMapper(ShoppingListViewModel viewModel, ShoppingListItem item, int kind) {
        this.viewModel = viewModel;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object apply(Object patient) {
        // The signed-in patient (PatientStore.load()) or its id (PatientStore.getCurrentId()).
        long userId = patient instanceof Patient ? ((Patient) patient).id : (Long) patient;
        if (kind == 2) {
            return viewModel.itemRepository.syncItem(userId, item);
        }
        return viewModel.itemRepository.deleteItem(userId, item);
    }
}
