package app.database.migration;

import android.database.sqlite.SQLiteDatabase;

/**
 * This contract indicates that all classes into this package implements the method migrate, which is responsible to
 * migrate the application database.
 */
public interface Migration {

    /**
     * Executes all necessary commands to migrate the database.
     *
     * @param db Database to be migrated.
     */
    void migrate(SQLiteDatabase db);
}
