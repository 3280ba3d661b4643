package consumers;

import app.event.Event;

import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Results of the shopping list screens' requests, by kind:
 * 3 (lists screen, a list removed) reloads the lists;
 * 7 (list editor, the list renamed) ends saving and closes the editor.
 */
public final class ViewModelConsumer implements Consumer<Object> {
    public final Object viewModel;
    public final int kind;

    public ViewModelConsumer(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 3:
                ((ShoppingListsViewModel) viewModel).refreshEvent.postValue(new Event<>(Boolean.TRUE));
                break;
            case 7: {
                EditShoppingListViewModel editor = (EditShoppingListViewModel) viewModel;
                editor.saving.postValue(Boolean.FALSE);
                editor.closeEvent.postValue(new Event<>(Boolean.TRUE));
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}
