/*
 * Adds nullable CUSTOM_NAME and DISPLAY_NAME text columns to MEAL; existing meals start with NULL
 * in both.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class MealCustomNameMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE MEAL ADD COLUMN 'CUSTOM_NAME' TEXT;");
        db.execSQL("ALTER TABLE MEAL ADD COLUMN 'DISPLAY_NAME' TEXT;");
    }
}
