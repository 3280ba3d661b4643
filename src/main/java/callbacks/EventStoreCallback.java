package callbacks;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads the (dropped count, log source) rows of events that reached the attempt limit and adds
 * each count to the source's tally in log_event_dropped, under the max-retries reason; the event
 * store's cleanup (app/callbacks2/ConversionMapper) then deletes those events.
 */
public final class EventStoreCallback implements uf.p_2.a_2 {
    /** The reason code of events dropped after too many upload attempts. */
    public static final int REASON_MAX_RETRIES_REACHED = 4;

    public final uf.p_2 store;
    /** The number of attempts after which an event counts as dropped. */
    public final int maxAttempts;

    public EventStoreCallback(uf.p_2 store, int maxAttempts) {
        this.store = store;
        this.maxAttempts = maxAttempts;
    }

    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        SQLiteDatabase database = store.j();
        while (cursor.moveToNext()) {
            int droppedCount = cursor.getInt(0);
            String logSource = cursor.getString(1);
            String[] key = {logSource, String.valueOf(REASON_MAX_RETRIES_REACHED)};
            long known;
            try (Cursor existing = database.rawQuery(
                    "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", key)) {
                known = existing.moveToFirst() ? existing.getLong(0) : -1L;
            }
            ContentValues values = new ContentValues();
            if (known < 0) {
                values.put("log_source", logSource);
                values.put("reason", REASON_MAX_RETRIES_REACHED);
                values.put("events_dropped_count", droppedCount);
                database.insert("log_event_dropped", null, values);
            } else {
                values.put("events_dropped_count", known + droppedCount);
                database.update("log_event_dropped", values, "log_source = ? AND reason = ?", key);
            }
        }
        return null;
    }
}
