/*
 * Calls NutriumDatabase.createTables, then adds a nullable RECIPE_ID column to
 * MEAL_COMPONENT_CHOICE, which existing choice rows receive as NULL.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

public final class BelteDorChoiceRecipeMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);

        db.execSQL("ALTER TABLE MEAL_COMPONENT_CHOICE ADD COLUMN 'RECIPE_ID' INTEGER DEFAULT NULL;");
    }
}
