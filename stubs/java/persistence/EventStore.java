// Stand-in for datatransport's SQLiteEventStore helpers (transport-runtime internals, named so by app/dashboard DashboardMapper/DashboardFunctions): the cursor function type and tryWithCursor.
package persistence;

import android.database.Cursor;

public final class EventStore {
    /** A step of the store that reads a value from its argument (a database or a cursor). */
    public interface Function<T, U> {
        U apply(T input);
    }

    private EventStore() {
    }

    /** Applies function to the cursor and closes the cursor afterwards. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> T withCursor(Cursor cursor, Function function) {
        try {
            return (T) function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
