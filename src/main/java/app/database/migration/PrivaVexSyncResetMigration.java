/*
 * Clears IS_SYNC from the bottom up: first components without a REMOTE_ID, then meals holding such
 * a component, then diaries holding such a meal. No row is ever set to 1.
 */
package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

public final class PrivaVexSyncResetMigration implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {

        db.execSQL("UPDATE FOOD_DIARY_MEAL_COMPONENT SET IS_SYNC = 0 WHERE REMOTE_ID IS NULL;");

        // Each step reads the flags cleared just before it; for example, an unsynced component in
        // meal 5 clears meal 5, and then its diary.
        db.execSQL("UPDATE FOOD_DIARY_MEAL SET IS_SYNC = 0 WHERE EXISTS (SELECT FOOD_DIARY_MEAL_COMPONENT.'FOOD_DIARY_MEAL_ID' FROM FOOD_DIARY_MEAL_COMPONENT WHERE FOOD_DIARY_MEAL_COMPONENT.'FOOD_DIARY_MEAL_ID' = FOOD_DIARY_MEAL.'_id' AND FOOD_DIARY_MEAL_COMPONENT.'IS_SYNC' = 0);");

        db.execSQL("UPDATE FOOD_DIARY SET IS_SYNC = 0 WHERE EXISTS (SELECT FOOD_DIARY_MEAL.'FOOD_DIARY_ID' FROM FOOD_DIARY_MEAL WHERE FOOD_DIARY_MEAL.'FOOD_DIARY_ID' = FOOD_DIARY.'_id' AND FOOD_DIARY_MEAL.'IS_SYNC' = 0);");
    }
}
