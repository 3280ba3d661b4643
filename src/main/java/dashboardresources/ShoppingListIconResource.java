package dashboardresources;

import android.content.Context;

/**
 * Where the shopping list card of the patient dashboard reads its icon from (auth.DispatchCallback
 * kind 8 resolves it through this context).
 */
public final class ShoppingListIconResource {
    public final Context context;

    public ShoppingListIconResource(Context context) {
        this.context = context;
    }
}
