package app.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Adapts a framework SQLiteDatabase to the SupportSQLiteDatabase interface. Each method forwards
 * to the wrapped instance.
 */
public final class FrameworkDatabase implements SupportSQLiteDatabase {
    /**
     * Passed as the selection arguments to rawQueryWithFactory, because the real arguments are
     * bound by QueryCursorFactory.
     */
    public static final String[] noArgs = new String[0];
    public final SQLiteDatabase database;

    public static final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {
        public final SupportSQLiteQuery query;

        public QueryCursorFactory(SupportSQLiteQuery supportSQLiteQuery) {
            this.query = supportSQLiteQuery;
        }

        @Override
        public final Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
            // Binding happens here, when the framework builds the cursor, so the query's own
            // bindTo supplies the arguments before any row is read.
            this.query.bindTo(new SqliteProgramBinder(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }
    }

    public FrameworkDatabase(SQLiteDatabase delegate) {
        database = delegate;
    }

    public final void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public final void close() {
        database.close();
    }

    public final void endTransaction() {
        database.endTransaction();
    }

    public final void execSQL(String sql) {
        database.execSQL(sql);
    }

    public final void insertPreference(Object[] bindArgs) {
        // bindArgs fill the two named parameters in order, key first. A row that conflicts on a
        // unique constraint is replaced rather than failing the insert.
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", bindArgs);
    }

    public final String getPath() {
        return database.getPath();
    }

    public final Cursor query(String query) {
        return query(new SimpleSQLiteQuery(query));
    }

    public final Cursor query(SupportSQLiteQuery query) {
        // The edit table is null, so the cursor is not tied to any table.
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), noArgs, null);
    }

    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }
}
