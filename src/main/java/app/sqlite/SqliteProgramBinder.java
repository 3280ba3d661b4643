/*
 * Adapts a framework SQLiteProgram to SupportSQLiteProgram, so that a SupportSQLiteQuery can bind
 * its arguments into it; every call is forwarded to the wrapped program. Indices start at 1,
 * following SQLite.
 */
package app.sqlite;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SqliteProgramBinder implements SupportSQLiteProgram {
    public final SQLiteProgram program;

    public final void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public final void close() {
        program.close();
    }

    public final void bindDouble(int index, double value) {
        program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        program.bindNull(index);
    }

    public final void bindString(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public final void clearBindings() {
        // Resets every bound parameter to null so the program can be bound again.
        program.clearBindings();
    }

    public SqliteProgramBinder(SQLiteProgram delegate) {
        program = delegate;
    }
}
