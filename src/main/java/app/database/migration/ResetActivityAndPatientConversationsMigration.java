/*
 * Drops ACTIVITY if it is present, calls NutriumDatabase.createTables afterwards, and adds
 * CONVERSATIONS_ENABLED to PATIENT with default 0 for existing rows.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

public final class ResetActivityAndPatientConversationsMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'ACTIVITY'");
        NutriumDatabase.createTables(db, true);

        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'CONVERSATIONS_ENABLED' INTEGER NOT NULL DEFAULT 0;");
    }
}
