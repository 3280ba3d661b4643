package app.database.migration;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Schema steps for the migrations that must also work on a table that createTables already built
 * with the newest columns: a column is added only when the table lacks it, and a table is renamed
 * only when the old name is still there and the new one is not.
 */
final class SchemaChanges {

    private SchemaChanges() {
    }

    static boolean hasTable(SQLiteDatabase db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table})) {
            return cursor.moveToFirst();
        }
    }

    static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // PRAGMA takes no bound parameters; table names here are constants of the migrations.
        try (Cursor cursor = db.rawQuery("PRAGMA table_info('" + table + "')", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                if (column.equalsIgnoreCase(cursor.getString(nameIndex))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Adds the column, e.g. addColumn(db, "PATIENT", "COUNTRY_ID", "INTEGER"), unless the table
     * already has it. A table that doesn't exist yet is left to createTables.
     */
    static void addColumn(SQLiteDatabase db, String table, String column, String definition) {
        if (hasTable(db, table) && !hasColumn(db, table, column)) {
            db.execSQL("ALTER TABLE '" + table + "' ADD COLUMN '" + column + "' " + definition + ";");
        }
    }

    static void renameTable(SQLiteDatabase db, String from, String to) {
        if (hasTable(db, from) && !hasTable(db, to)) {
            db.execSQL("ALTER TABLE '" + from + "' RENAME TO '" + to + "';");
        }
    }

    /**
     * Moves the rows of table from into table to and drops from. When to doesn't exist yet, from
     * is just renamed; when it does (createTables may have built it empty), the given columns are
     * copied, keeping rows already in to.
     */
    static void moveTable(SQLiteDatabase db, String from, String to, String columns) {
        if (!hasTable(db, from)) {
            return;
        }
        if (!hasTable(db, to)) {
            renameTable(db, from, to);
            return;
        }
        db.execSQL("INSERT OR IGNORE INTO '" + to + "' (" + columns + ") SELECT " + columns + " FROM '" + from + "';");
        db.execSQL("DROP TABLE '" + from + "';");
    }
}
