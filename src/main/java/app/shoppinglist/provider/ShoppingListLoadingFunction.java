/*
 * Switches on a Boolean. True yields a new j0_2 built with false, and false yields v0_2.b applied
 * to the view model's selectedList.
 */
package app.shoppinglist.provider;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.v0_2;

import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

public final class ShoppingListLoadingFunction implements androidx.arch.core.util.Function {
    public final ShoppingListViewModel viewModel;

    public ShoppingListLoadingFunction(ShoppingListViewModel shoppingListViewModel) {
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ShoppingListViewModel this$0 = this.viewModel;
        // The value is unboxed in the conditional below, so a null input throws
        // NullPointerException.
        Boolean value = (Boolean) obj;
        return value.booleanValue() ? new j0_2<>(Boolean.FALSE) : v0_2.b(this$0.selectedList, androidx.fragment.app.a_2.c);
    }
}
