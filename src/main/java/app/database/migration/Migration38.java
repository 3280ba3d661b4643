package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Physical activity logs get a uuid (so a log made offline is matched when it syncs), an alias,
 * the automatic-log flag and the physical activity they record; water intake logs get a uuid too.
 */
public final class Migration38 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_LOG", "UUID", "TEXT");
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_LOG", "ALIAS", "TEXT");
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_LOG", "IS_AUTOMATIC_LOG", "INTEGER NOT NULL DEFAULT 0");
        SchemaChanges.addColumn(db, "PHYSICAL_ACTIVITY_LOG", "PHYSICAL_ACTIVITY_ID", "INTEGER");
        SchemaChanges.addColumn(db, "WATER_INTAKE_LOG", "UUID", "TEXT");
    }
}
