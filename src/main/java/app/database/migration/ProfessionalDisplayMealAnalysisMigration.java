/*
 * Adds DISPLAY_MEAL_ANALYSIS to PROFESSIONAL as a NOT NULL integer; every existing professional
 * row receives the default 1.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class ProfessionalDisplayMealAnalysisMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE PROFESSIONAL ADD COLUMN 'DISPLAY_MEAL_ANALYSIS' INTEGER NOT NULL DEFAULT 1;");
    }
}
