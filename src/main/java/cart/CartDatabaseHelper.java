package cart;

import app.dao2.NutriumDatabase;

/**
 * The cart's tables live in the app's greenDAO database, so the cart storage has that schema's
 * version (app.di.CallbackAdapter's transaction-closing run()).
 */
public final class CartDatabaseHelper {
    public static final int DATABASE_VERSION = NutriumDatabase.SCHEMA_VERSION;

    private CartDatabaseHelper() {
    }
}
