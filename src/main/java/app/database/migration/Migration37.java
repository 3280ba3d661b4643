package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the patient's country and company name, which the store's billing details use.
 */
public final class Migration37 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "PATIENT", "COUNTRY_ID", "INTEGER");
        SchemaChanges.addColumn(db, "PATIENT", "COMPANY_NAME", "TEXT");
    }
}
