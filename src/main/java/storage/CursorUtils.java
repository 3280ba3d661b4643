package storage;

import android.database.Cursor;

/**
 * Readable names for the event store's cursor helpers (the datatransport event store stands in as
 * uf.p_2): a Mappable is a step run over a cursor (uf.p_2.a_2), a Row one metadata entry of an
 * event (uf.p_2.b_2: name, value).
 */
public final class CursorUtils {
    private CursorUtils() {
        this.store = null;
    }

    /** The event store the instance helpers work on (null for the static helpers alone). */
    public final uf.p_2 store;

    /** Helpers bound to one event store (the event store's dispatcher, app.dispatch2.ActionDispatcher). */
    public CursorUtils(uf.p_2 store) {
        this.store = store;
    }

    /** Adds count events of the log source to the dropped tally under the reason (recordLogEventDropped). */
    public void markFailed(long count, qf.c_2.a_2 reason, String logSource) {
        store.recordDroppedEvent(count, reason, logSource);
    }

    /** The payload encoding of the event rows: "proto", as the event store's uf.p_2.G1. */
    public static final transport.ColumnType DEFAULT_COLUMN_TYPE = new transport.ColumnType(uf.p_2.G1.a);

    /** The same encoding under the name the event store's dispatcher reads. */
    public static final transport.ColumnType COLUMN_TYPE = DEFAULT_COLUMN_TYPE;

    /** A step run over a cursor; the event store runs it through map(cursor, step). */
    public interface Mappable extends uf.p_2.a_2 {
    }

    /** One metadata entry of an event: its name and value. */
    public static final class Row extends uf.p_2.b_2 {
        public Row(String name, String value) {
            super(name, value);
        }
    }

    /** Runs the step over the cursor and closes it (uf.p_2.u). */
    public static Object map(Cursor cursor, uf.p_2.a_2 step) {
        return uf.p_2.u(cursor, step);
    }
}
