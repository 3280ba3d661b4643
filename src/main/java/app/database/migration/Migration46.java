package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Appointments record their patient, which the professional's appointment lists join on.
 */
public final class Migration46 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "APPOINTMENT", "PATIENT_ID", "INTEGER");
    }
}
