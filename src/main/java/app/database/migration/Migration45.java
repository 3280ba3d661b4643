package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * A food diary meal component now records which choice of the planned meal component was eaten;
 * components stored before have none.
 */
public final class Migration45 implements Migration {

    @Override
    public final void migrate(SQLiteDatabase db) {
        SchemaChanges.addColumn(db, "FOOD_DIARY_MEAL_COMPONENT", "MEAL_COMPONENT_CHOICE_ID", "INTEGER");
    }
}
