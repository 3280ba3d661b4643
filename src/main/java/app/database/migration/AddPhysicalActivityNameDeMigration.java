/*
 * Adds a nullable NAME_IN_DE text column to PHYSICAL_ACTIVITY, leaving existing rows NULL;
 * DATABASE_VERSION holds 40.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class AddPhysicalActivityNameDeMigration implements Migration {

    public static final Integer DATABASE_VERSION = 40;

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PHYSICAL_ACTIVITY ADD COLUMN 'NAME_IN_DE' TEXT;");
    }
}
