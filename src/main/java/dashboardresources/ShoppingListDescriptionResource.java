package dashboardresources;

import android.content.Context;

/**
 * Where the shopping list card of the patient dashboard reads its description from (auth.DispatchCallback
 * kind 8 resolves it through this context).
 */
public final class ShoppingListDescriptionResource {
    public final Context context;

    public ShoppingListDescriptionResource(Context context) {
        this.context = context;
    }
}
