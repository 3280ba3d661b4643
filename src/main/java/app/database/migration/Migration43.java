package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

/**
 * Adds PATIENT_CONVERSATION, the name and avatar of each patient a professional talks to;
 * createTables only builds what is missing.
 */
public final class Migration43 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);
    }
}
