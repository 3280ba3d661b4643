/*
 * Passes the MEAL_PLAN table name, a full CREATE TABLE statement and the column names WATER_INTAKE
 * and STATUS to a helper, then calls NutriumDatabase.createTables.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;

import java.sql.SQLException;

public final class MealPlanTableMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {

        // A java.sql.SQLException from the helper is only logged, so the createTables call below
        // still runs.
        try {
            if (false) {
                throw (SQLException) null;
            }
            androidx.appcompat.widget.m_2.y(db, "MEAL_PLAN",
                    "CREATE TABLE 'MEAL_PLAN' ('_id' INTEGER PRIMARY KEY NOT NULL ,'RECOMMENDATIONS' TEXT,'NUTRITIONAL_SUPPLEMENTS' TEXT,'MEAL_PLAN_TYPE' INTEGER NOT NULL ,'CREATED_AT' INTEGER,'UPDATED_AT' INTEGER);",
                    new String[]{"WATER_INTAKE", "STATUS"});
        } catch (SQLException e) {
            e.printStackTrace();
        }

        NutriumDatabase.createTables(db, true);
    }
}
