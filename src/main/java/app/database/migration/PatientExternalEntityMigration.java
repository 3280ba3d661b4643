/*
 * Adds a nullable EXTERNAL_ENTITY_ID column to PATIENT, which is NULL for every existing patient
 * row.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class PatientExternalEntityMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'EXTERNAL_ENTITY_ID' INTEGER DEFAULT NULL;");
    }
}
