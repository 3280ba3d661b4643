/*
 * Calls NutriumDatabase.createTables, then adds type and public activity columns to MESSAGE, a
 * status-change flag to PATIENT, and conversation and scheduling columns to APPOINTMENT.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

public final class MessagePublicActivityMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);

        // Added NOT NULL columns need a default, so existing messages get 8 and existing patients
        // and appointments get 0.
        db.execSQL("ALTER TABLE MESSAGE ADD COLUMN 'MESSAGE_TYPE' INTEGER NOT NULL DEFAULT 8;");
        db.execSQL("ALTER TABLE MESSAGE ADD COLUMN 'PUBLIC_ACTIVITY_ID' INTEGER DEFAULT NULL;");

        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'CHANGE_APPOINTMENT_STATUS_ENABLED' INTEGER NOT NULL DEFAULT 0;");

        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'CONVERSATION_ID' INTEGER;");
        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'SCHEDULING_STATUS_ID' INTEGER NOT NULL DEFAULT 0;");
    }
}
