/*
 * Calls NutriumDatabase.createTables, then adds a nullable EXTERNAL_ENTITY_ID column to
 * PROFESSIONAL, which is NULL for every existing professional row.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

public final class ProfessionalExternalEntityMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);

        db.execSQL("ALTER TABLE PROFESSIONAL ADD COLUMN 'EXTERNAL_ENTITY_ID' INTEGER DEFAULT NULL;");
    }
}
