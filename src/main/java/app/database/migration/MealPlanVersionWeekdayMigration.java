/*
 * Rebuilds MEAL_PLAN_VERSION_WEEKDAY with an autoincrementing _id: rename the old table, create
 * the new one and its unique index, copy the rows, then drop the old copy.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class MealPlanVersionWeekdayMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {

        db.execSQL("ALTER TABLE MEAL_PLAN_VERSION_WEEKDAY RENAME TO TMP_MEAL_PLAN_VERSION_WEEKDAY;");

        // The renamed table keeps this index name, and the name must be freed before it is created
        // again below.
        db.execSQL("DROP INDEX IDX_MEAL_PLAN_VERSION_WEEKDAY_WEEKDAY_ID_MEAL_PLAN_VERSION_ID");

        db.execSQL("CREATE TABLE 'MEAL_PLAN_VERSION_WEEKDAY' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ,'WEEKDAY_ID' INTEGER,'CREATED_AT' INTEGER,'UPDATED_AT' INTEGER,'MEAL_PLAN_VERSION_ID' INTEGER NOT NULL );");
        db.execSQL("CREATE UNIQUE INDEX IDX_MEAL_PLAN_VERSION_WEEKDAY_WEEKDAY_ID_MEAL_PLAN_VERSION_ID ON MEAL_PLAN_VERSION_WEEKDAY (WEEKDAY_ID,MEAL_PLAN_VERSION_ID);");
        // Leaving out _id gives every copied row a fresh id; two old rows with the same weekday
        // and version pair make this insert fail on the unique index.
        db.execSQL("INSERT INTO MEAL_PLAN_VERSION_WEEKDAY (WEEKDAY_ID,  MEAL_PLAN_VERSION_ID, CREATED_AT, UPDATED_AT) SELECT WEEKDAY_ID, MEAL_PLAN_VERSION_ID, CREATED_AT, UPDATED_AT FROM TMP_MEAL_PLAN_VERSION_WEEKDAY;");

        db.execSQL("DROP TABLE TMP_MEAL_PLAN_VERSION_WEEKDAY;");
    }
}
