package app.shoppinglist;

import android.os.Bundle;

import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;

/**
 * Keeps the activity title in step with navigation.
 */
public final class ShoppingListTitleUpdater implements k3.i_2.b_2 {
    public final ShoppingListActivity activity;
    public final k3.i_2 navController;

    public ShoppingListTitleUpdater(ShoppingListActivity shoppingListActivity, k3.i_2 navController) {
        this.activity = shoppingListActivity;
        this.navController = navController;
    }

    @Override
    public final void a(k3.i_2 controller, k3.u_2 destination, Bundle bundle) {
        ShoppingListActivity shoppingListActivity = this.activity;
        k3.i_2 navController2 = this.navController;
        // title follows the current destination's label
        shoppingListActivity.setTitle(navController2.h().x);
    }
}
