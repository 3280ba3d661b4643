package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

/**
 * Adds the store tables: ADDRESS, BRAND, ORDER, BRAND_ORDER, PRODUCT, PRODUCT_BRAND_ORDER and
 * PRODUCT_CART_ITEM; createTables only builds what is missing.
 */
public final class Migration36 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);
    }
}
