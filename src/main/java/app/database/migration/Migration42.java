package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Adds the patient's professional review state: how many reviews were left and whether the
 * professional can be reviewed now.
 */
public final class Migration42 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "PATIENT", "NUMBER_OF_REVIEWS", "INTEGER");
        SchemaChanges.addColumn(db, "PATIENT", "CAN_REVIEW_PROFESSIONAL", "INTEGER");
    }
}
