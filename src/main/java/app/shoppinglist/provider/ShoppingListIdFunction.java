/*
 * Maps a selected list id to a paged stream of that list's items. It first records the id on the
 * view model's change notifier, then builds a Pager. The Pager gets the notifier as its remote
 * mediator and a ShoppingListSelectionAction for the same id as its paging source factory.
 */
package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;

public final class ShoppingListIdFunction implements androidx.arch.core.util.Function, kotlin.jvm.functions.Function1 {
    public final ShoppingListViewModel viewModel;

    public ShoppingListIdFunction(ShoppingListViewModel shoppingListViewModel) {
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ShoppingListViewModel this$0 = this.viewModel;
        Long listId = (Long) obj;
        // Unboxing means a null id throws NullPointerException here.
        long longValue = listId;
        // A page size of Integer.MAX_VALUE asks for the whole list as one page.
        PagingConfig pagingConfig = new PagingConfig(Integer.MAX_VALUE);
        // Written before the Pager is built, so the notifier already holds the new id when the
        // pager starts using it.
        this$0.changeNotifier.listId = longValue;
        return c0.a_2.D(new Pager<>(pagingConfig, null, this$0.changeNotifier, new ShoppingListSelectionAction(this$0, longValue)));
    }

    /** The same step as a Kotlin function (Transformations.switchMap takes one). */
    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }
}
