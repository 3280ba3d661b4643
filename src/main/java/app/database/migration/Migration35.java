package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

/**
 * Adds the shopping list tables (SHOPPING_LIST, SHOPPING_LIST_ITEM with its indexes and
 * REMOTE_SHOPPING_LIST_KEY); createTables only builds what is missing.
 */
public final class Migration35 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);
    }
}
