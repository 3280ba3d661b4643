package dashboardresources;

import android.content.Context;

/**
 * Where the shopping list card of the patient dashboard reads its title from (auth.DispatchCallback
 * kind 8 resolves it through this context).
 */
public final class ShoppingListTitleResource {
    public final Context context;

    public ShoppingListTitleResource(Context context) {
        this.context = context;
    }
}
