package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Gives the tag tables the names their DAOs use (TAG, TAGGED_PATIENT instead of the TAGS and
 * TAGGED_PATIENTS that version 28 created) and adds the patient's DISPLAY_MEAL_ANALYSIS flag, on by
 * default like the professional's one.
 */
public final class Migration33 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.moveTable(db, "TAGS", "TAG", "_id, NAME");
        SchemaChanges.moveTable(db, "TAGGED_PATIENTS", "TAGGED_PATIENT", "_id, PATIENT_ID, TAG_ID");
        SchemaChanges.addColumn(db, "PATIENT", "DISPLAY_MEAL_ANALYSIS", "INTEGER NOT NULL DEFAULT 1");
    }
}
