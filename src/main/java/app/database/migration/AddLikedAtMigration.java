package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * Migration to add the LIKED_AT column to tables FOOD_DIARY_MEAL, MEASUREMENT and PHYSICAL_ACTIVITY_LOG
 */
public final class AddLikedAtMigration implements Migration {
    /**
     * Schema version 41.
     */
    public static final Integer DATABASE_VERSION = 41;

    @Override
    public final void migrate(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE FOOD_DIARY_MEAL ADD COLUMN 'LIKED_AT' INTEGER;");
        db.execSQL("ALTER TABLE MEASUREMENT ADD COLUMN 'LIKED_AT' INTEGER;");
        db.execSQL("ALTER TABLE PHYSICAL_ACTIVITY_LOG ADD COLUMN 'LIKED_AT' INTEGER;");
    }
}
