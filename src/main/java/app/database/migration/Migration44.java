package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Physical activities get the searchable flag (existing ones stay searchable) and the chosen
 * activities of a plan get their category code.
 */
public final class Migration44 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY", "IS_SEARCHABLE", "INTEGER NOT NULL DEFAULT 1");
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_COMPONENT_CHOICE", "CATEGORY_CODE", "TEXT");
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_COMPONENT_CHOICE", "PHYSICAL_ACTIVITY_ID", "INTEGER");
    }
}
