/*
 * Adds a nullable DISPLAY_ORDER column to MEAL_COMPONENT and indexes it; IF NOT EXISTS keeps the
 * index step harmless when that index already exists.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class BelteDorDisplayOrderMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE MEAL_COMPONENT ADD COLUMN 'DISPLAY_ORDER' INTEGER;");
        db.execSQL("CREATE INDEX IF NOT EXISTS IDX_MEAL_COMPONENT_DISPLAY_ORDER ON MEAL_COMPONENT (DISPLAY_ORDER);");
    }
}
