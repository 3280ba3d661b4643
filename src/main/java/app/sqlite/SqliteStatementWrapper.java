/*
 * Adds the compiled SQLiteStatement to the binder, so callers can bind arguments and then run an
 * UPDATE or DELETE that returns the changed-row count.
 */
package app.sqlite;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramBinder {
    public final SQLiteStatement statement;

    public final int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        statement = delegate;
    }
}
