package consumers;

import app.shoppinglist.provider.NewShoppingListResultConsumer;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result of creating the today list on the new list screen: handled as NewShoppingListResultConsumer
 * handles a creation result (a created list opens, a deletion result offers to create again).
 */
public final class ListCreatedConsumer implements Consumer<Object> {
    public final NewShoppingListResultConsumer resultConsumer;

    public ListCreatedConsumer(NewShoppingListViewModel viewModel, int kind) {
        this.resultConsumer = new NewShoppingListResultConsumer(viewModel, kind);
    }

    @Override
    public void accept(Object result) {
        resultConsumer.accept(result);
    }
}
