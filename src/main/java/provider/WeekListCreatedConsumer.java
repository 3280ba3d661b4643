package provider;

import app.shoppinglist.provider.NewShoppingListResultConsumer;

import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Result of creating the automatic weeks list (position = its number of weeks, what a retry after deletion reloads) on the new list screen: handled as NewShoppingListResultConsumer
 * handles a creation result (a created list opens, a deletion result offers to create again).
 */
public final class WeekListCreatedConsumer implements Consumer<Object> {
    public final NewShoppingListResultConsumer resultConsumer;

    public WeekListCreatedConsumer(NewShoppingListViewModel viewModel, int weeks) {
        this.resultConsumer = new NewShoppingListResultConsumer(viewModel, weeks);
    }

    @Override
    public void accept(Object result) {
        resultConsumer.accept(result);
    }
}
