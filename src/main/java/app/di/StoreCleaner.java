package app.di;

import android.database.sqlite.SQLiteDatabase;

import uf.p_2;

/**
 * Clean-up of the event store, run under the store's lock: deletes the stored events older than
 * the maximum age, and their metadata.
 */
public final class StoreCleaner {
    /** Events are kept at most seven days. */
    public static final long MAX_EVENT_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    public final p_2 store;

    public StoreCleaner(p_2 store) {
        this.store = store;
    }

    /**
     * The number of events deleted.
     */
    public Integer clean() {
        SQLiteDatabase database = store.j();
        String oldest = String.valueOf(store.d.b() - MAX_EVENT_AGE_MILLIS);
        database.delete("event_metadata", "event_id IN (SELECT _id FROM events WHERE timestamp_ms < ?)", new String[]{oldest});
        return database.delete("events", "timestamp_ms < ?", new String[]{oldest});
    }
}
