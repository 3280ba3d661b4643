/*
 * Sets the activity's title to the label of the navigation controller's current destination each
 * time the destination changes.
 */
package app.shoppinglist;

import android.os.Bundle;

import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;

public final class ShoppingListTitleUpdater implements androidx.navigation.NavController.OnDestinationChangedListener {
    public final ShoppingListActivity activity;
    public final androidx.navigation.NavController navController;

    public ShoppingListTitleUpdater(ShoppingListActivity shoppingListActivity, androidx.navigation.NavController navController) {
        this.activity = shoppingListActivity;
        this.navController = navController;
    }

    /**
     * The label comes from the stored navController; the controller and destination parameters are
     * not used.
     */
    @Override
    public final void onDestinationChanged(androidx.navigation.NavController controller, androidx.navigation.NavDestination destination, Bundle bundle) {
        ShoppingListActivity shoppingListActivity = this.activity;
        androidx.navigation.NavController navController2 = this.navController;
        // title follows the current destination's label
        shoppingListActivity.setTitle(navController2.getCurrentDestination().getLabel());
    }
}
