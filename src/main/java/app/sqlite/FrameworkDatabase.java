/*
 * Implements androidx SupportSQLiteDatabase over one Android SQLiteDatabase. Transactions,
 * settings, raw SQL and plain queries call that database directly. Statement compiling,
 * cancellable queries, insert, update and delete go to a FrameworkSQLiteDatabase that the
 * constructor builds around the same database. Plain queries bind their arguments through
 * QueryCursorFactory when the cursor is created, not through a selection-args array.
 */
package app.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.List;
import java.util.Locale;

public final class FrameworkDatabase implements SupportSQLiteDatabase {
    /**
     * Passed as the selection args of every factory query, so SQLite receives no values there; the
     * query's own arguments are bound by the factory instead.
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
            // Binding happens here, after SQLite compiles the statement and before the cursor
            // first runs it; bindTo writes each argument at its 1-based index.
            this.query.bindTo(new SqliteProgramBinder(sqliteQuery));
            return new SQLiteCursor(driver, editTable, sqliteQuery);
        }
    }

    public FrameworkDatabase(SQLiteDatabase delegate) {
        database = delegate;
        framework = new FrameworkSQLiteDatabase(delegate);
    }

    /**
     * Follows the usual order: beginTransaction, the work, setTransactionSuccessful, then
     * endTransaction in a finally block; ending without marking success rolls the changes back.
     */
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
        // SQLite numbers @name parameters in order of first appearance, so bindArgs[0] is the key
        // and bindArgs[1] is the long value; a row that clashes on a unique key is replaced
        // instead of failing.
        database.execSQL("INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)", bindArgs);
    }

    public final String getPath() {
        return database.getPath();
    }

    public final Cursor query(String query) {
        return query(new SimpleSQLiteQuery(query));
    }

    public final Cursor query(SupportSQLiteQuery query) {
        // The query's SQL is compiled here and its arguments are bound by the factory; the null
        // edit table means no explicit table is given.
        return database.rawQueryWithFactory(new QueryCursorFactory(query), query.getSql(), noArgs, null);
    }

    /**
     * Marks the current transaction to commit at endTransaction; no further database work should
     * come between the two calls.
     */
    public final void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * The rest of SupportSQLiteDatabase goes to the served framework wrapper of the same database.
     */
    private final FrameworkSQLiteDatabase framework;

    @Override
    public final SupportSQLiteStatement compileStatement(String sql) {
        return framework.compileStatement(sql);
    }

    /**
     * A non-exclusive transaction lets other connections keep reading while this one writes when
     * write-ahead logging is on.
     */
    @Override
    public final void beginTransactionNonExclusive() {
        database.beginTransactionNonExclusive();
    }

    @Override
    public final void beginTransactionWithListener(SQLiteTransactionListener listener) {
        database.beginTransactionWithListener(listener);
    }

    @Override
    public final void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        database.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public final boolean inTransaction() {
        return database.inTransaction();
    }

    @Override
    public final boolean isDbLockedByCurrentThread() {
        return database.isDbLockedByCurrentThread();
    }

    @Override
    public final boolean yieldIfContendedSafely() {
        // Briefly releases the lock inside a transaction if another thread is waiting for it, and
        // returns true if it did.
        return database.yieldIfContendedSafely();
    }

    @Override
    public final boolean yieldIfContendedSafely(long sleepAfterYieldDelayMillis) {
        return database.yieldIfContendedSafely(sleepAfterYieldDelayMillis);
    }

    @Override
    public final int getVersion() {
        return database.getVersion();
    }

    @Override
    public final void setVersion(int version) {
        database.setVersion(version);
    }

    @Override
    public final long getMaximumSize() {
        return database.getMaximumSize();
    }

    @Override
    public final long setMaximumSize(long numBytes) {
        return database.setMaximumSize(numBytes);
    }

    @Override
    public final long getPageSize() {
        return database.getPageSize();
    }

    @Override
    public final void setPageSize(long numBytes) {
        database.setPageSize(numBytes);
    }

    @Override
    public final Cursor query(String query, Object[] bindArgs) {
        return query(new SimpleSQLiteQuery(query, bindArgs));
    }

    @Override
    public final Cursor query(SupportSQLiteQuery query, CancellationSignal cancellationSignal) {
        // Cancellable queries go to the wrapper, not through the factory path.
        return framework.query(query, cancellationSignal);
    }

    @Override
    public final long insert(String table, int conflictAlgorithm, ContentValues values) {
        // conflictAlgorithm chooses how a constraint clash is handled; the result is the new row
        // id, or -1 on failure.
        return framework.insert(table, conflictAlgorithm, values);
    }

    @Override
    public final int delete(String table, String whereClause, Object[] whereArgs) {
        return framework.delete(table, whereClause, whereArgs);
    }

    @Override
    public final int update(String table, int conflictAlgorithm, ContentValues values, String whereClause,
                            Object[] whereArgs) {
        return framework.update(table, conflictAlgorithm, values, whereClause, whereArgs);
    }

    @Override
    public final void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    @Override
    public final boolean isReadOnly() {
        return database.isReadOnly();
    }

    @Override
    public final boolean isOpen() {
        return database.isOpen();
    }

    @Override
    public final boolean needUpgrade(int newVersion) {
        // True when newVersion is greater than the stored user version.
        return database.needUpgrade(newVersion);
    }

    @Override
    public final void setLocale(Locale locale) {
        database.setLocale(locale);
    }

    @Override
    public final void setMaxSqlCacheSize(int cacheSize) {
        database.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public final void setForeignKeyConstraintsEnabled(boolean enabled) {
        database.setForeignKeyConstraintsEnabled(enabled);
    }

    @Override
    public final boolean enableWriteAheadLogging() {
        return database.enableWriteAheadLogging();
    }

    @Override
    public final void disableWriteAheadLogging() {
        database.disableWriteAheadLogging();
    }

    @Override
    public final boolean isWriteAheadLoggingEnabled() {
        return database.isWriteAheadLoggingEnabled();
    }

    @Override
    public final List<Pair<String, String>> getAttachedDbs() {
        return database.getAttachedDbs();
    }

    @Override
    public final boolean isDatabaseIntegrityOk() {
        return database.isDatabaseIntegrityOk();
    }
}
