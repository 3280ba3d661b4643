package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Shopping lists record how many weeks of the meal plan they cover and whether their items were
 * fetched; the lists stored before are fetched again.
 */
public final class Migration47 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "SHOPPING_LIST", "NUMBER_OF_WEEKS", "INTEGER");
        SchemaChanges.addColumn(db, "SHOPPING_LIST", "RELATIONSHIPS_FETCHED", "INTEGER NOT NULL DEFAULT 0");
    }
}
