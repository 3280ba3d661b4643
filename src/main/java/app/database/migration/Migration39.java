package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

/**
 * Adds EXTERNAL_PHYSICAL_ACTIVITY_LOG, the record of logs imported from other applications, with
 * its unique index on (EXTERNAL_ID, EXTERNAL_APPLICATION_ID); createTables only builds what is
 * missing.
 */
public final class Migration39 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);
    }
}
