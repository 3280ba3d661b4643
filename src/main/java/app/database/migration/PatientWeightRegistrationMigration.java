/*
 * Drops the ACTIVITY table if it is present and adds WEIGHT_REGISTRATION_ENABLED to PATIENT, where
 * every existing patient gets the default 1.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class PatientWeightRegistrationMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS 'ACTIVITY'");
        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'WEIGHT_REGISTRATION_ENABLED' INTEGER NOT NULL DEFAULT 1;");
    }
}
