/*
 * Upgrades the meal plan schema: after NutriumDatabase.createTables, it passes
 * MEAL_PLAN_VERSION_WEEKDAY and FORBIDDEN_FOOD, each with a new CREATE statement and column names,
 * to a helper. It then indexes the weekdays, adds meal plan and patient columns, and rebuilds
 * MEAL_COMPONENT_CHOICE inside a transaction.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

import app.dao2.NutriumDatabase;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoiceDao;

import java.sql.SQLException;

public final class MealPlanWeekdayMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        NutriumDatabase.createTables(db, true);

        try {
            if (false) {
                throw (SQLException) null;
            }
            androidx.appcompat.widget.m_2.y(db, "MEAL_PLAN_VERSION_WEEKDAY",
                    "CREATE TABLE 'MEAL_PLAN_VERSION_WEEKDAY' ('WEEKDAY_ID' INTEGER,'CREATED_AT' INTEGER,'UPDATED_AT' INTEGER,'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL);",
                    new String[]{"_id"});

            androidx.appcompat.widget.m_2.y(db, "FORBIDDEN_FOOD",
                    "CREATE TABLE 'FORBIDDEN_FOOD' ('_id' INTEGER PRIMARY KEY NOT NULL ,'FOOD' TEXT NOT NULL ,'CREATED_AT' INTEGER,'UPDATED_AT' INTEGER);",
                    new String[]{"MEAL_PLAN_ID"});
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // Without IF NOT EXISTS, this fails when the index already exists.
        db.execSQL("CREATE UNIQUE INDEX IDX_MEAL_PLAN_VERSION_WEEKDAY_WEEKDAY_ID_MEAL_PLAN_VERSION_ID ON MEAL_PLAN_VERSION_WEEKDAY (WEEKDAY_ID,MEAL_PLAN_VERSION_ID);");

        // Existing meal plans get IS_DRAFT 1, because an added NOT NULL column needs a default.
        db.execSQL("ALTER TABLE MEAL_PLAN ADD COLUMN 'IS_DRAFT' INTEGER NOT NULL DEFAULT 1;");
        db.execSQL("ALTER TABLE MEAL_PLAN ADD COLUMN 'BEGIN_DATE' INTEGER;");

        db.execSQL("ALTER TABLE PATIENT ADD COLUMN 'FOOD_DIARY_ENABLED' INTEGER NOT NULL DEFAULT 0;");

        // The statements above run outside this transaction, so a failure below undoes only the
        // choice table rebuild.
        try {
            db.beginTransaction();

            db.execSQL("ALTER TABLE MEAL_COMPONENT_CHOICE RENAME TO TMP_MEAL_COMPONENT_CHOICE;");

            BelteDorChoiceDao.createTable(db, true);
            // REMOTE_ID takes the old _id and the new columns start as NULL; selecting RECIPE_ID
            // requires the old table to have that column already.
            db.execSQL("INSERT INTO MEAL_COMPONENT_CHOICE (_id, REMOTE_ID, CHOICE, ALIAS, MEASURED_WITH_COMMON_MEASURE, QUANTITY, QUANTITY_IN_GRAMS, FOOD_ID, COMMON_MEASURE_ID, CREATED_AT, UPDATED_AT, MEAL_COMPONENT_ID, RECIPE_ID) SELECT _id, _id, CHOICE, NULL, NULL, NULL, NULL, NULL, NULL, CREATED_AT, UPDATED_AT, MEAL_COMPONENT_ID, RECIPE_ID FROM TMP_MEAL_COMPONENT_CHOICE;");

            db.execSQL("DROP TABLE TMP_MEAL_COMPONENT_CHOICE;");

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // The rethrow aborts the upgrade, and endTransaction in finally then discards the
            // uncommitted rebuild.
            throw new RuntimeException(e);
        } finally {
            db.endTransaction();
        }

    }
}
