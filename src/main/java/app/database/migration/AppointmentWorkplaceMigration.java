/*
 * Adds four nullable columns to APPOINTMENT, two for the workplace and two for the
 * videoconference; existing appointments get NULL in each because no defaults are given.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class AppointmentWorkplaceMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'WORKPLACE_ID' INTEGER;");
        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'WORKPLACE_NAME' TEXT;");
        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'VIDEOCONFERENCE_SOURCE_ID' INTEGER;");
        db.execSQL("ALTER TABLE APPOINTMENT ADD COLUMN 'VIDEOCONFERENCE_URL' TEXT;");
    }
}
