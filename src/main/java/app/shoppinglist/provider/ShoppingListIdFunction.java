package app.shoppinglist.provider;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import n3.k1_2;
import n3.l1_2;

/**
 * A page size of Integer.MAX_VALUE loads the whole list in one page. The notifier's id is set
 * before the pager is built so both refer to the same list.
 */
public final class ShoppingListIdFunction implements androidx.arch.core.util.Function {
    public final ShoppingListViewModel viewModel;

    public ShoppingListIdFunction(ShoppingListViewModel shoppingListViewModel) {
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ShoppingListViewModel this$0 = this.viewModel;
        Long listId = (Long) obj;
        long longValue = listId;
        l1_2 pagingConfig = new l1_2(Integer.MAX_VALUE);
        this$0.changeNotifier.listId = longValue;
        return c0.a_2.D(new k1_2<>(pagingConfig, null, this$0.changeNotifier, new ShoppingListSelectionAction(this$0, longValue)));
    }
}
