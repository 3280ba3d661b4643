// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: SQLiteEventStore, the event store over an SQLite database: its cursor helper (u), the context-id lookup (n), the database (j), clock (d), config (x), package name (y), and the store operations the uploader calls.
package uf;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Provider;

public class p_2 {
    /** A step run on a cursor or database. */
    public interface a_2 {
        Object apply(Object input);
    }

    /** One metadata entry of an event: name (a) and value (b). */
    public static class b_2 {
        public final String a;
        public final String b;

        public b_2(String name, String value) {
            this.a = name;
            this.b = value;
        }
    }

    /** The wall clock of the store (b = current time in ms). */
    public static class c_2 {
        public long b() {
            return System.currentTimeMillis();
        }
    }

    /** the protobuf payload encoding */
    public static final jf.b_2 G1 = new jf.b_2("proto");

    public final c_2 d = new c_2();
    public final e_2 x;
    public final Provider<String> y;
    private final SQLiteDatabase database;

    public p_2(SQLiteDatabase database, e_2 config, Provider<String> packageName) {
        this.database = database;
        this.x = config;
        this.y = packageName;
    }

    /** tryWithCursor: the function's result on the cursor, which is closed afterwards. */
    public static Object u(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** getDb */
    public SQLiteDatabase j() {
        return database;
    }

    /** getTransportContextId: the stored id of a context, or null. */
    public Long n(SQLiteDatabase db, mf.q_2 context) {
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, "backend_name = ? and priority = ?",
                new String[]{context.a, String.valueOf(context.c)}, null, null, null);
        return (Long) u(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** loadActiveContexts: every context that has stored events. */
    public Iterable<mf.q_2> x() {
        List<mf.q_2> contexts = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        u(cursor, c -> {
            Cursor rows = (Cursor) c;
            while (rows.moveToNext()) {
                contexts.add(new mf.q_2(rows.getString(1), rows.isNull(3) ? null : rows.getBlob(3), rows.getInt(2)));
            }
            return null;
        });
        return contexts;
    }

    /** hasPendingEventsFor */
    public Boolean z(mf.q_2 context) {
        Long id = n(database, context);
        if (id == null) {
            return Boolean.FALSE;
        }
        Cursor cursor = database.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()});
        return (Boolean) u(cursor, c -> ((Cursor) c).moveToNext());
    }

    /** loadBatch: the stored events of a context, at most the configured batch size. */
    public Iterable<j_2> D(mf.q_2 context) {
        List<j_2> events = new ArrayList<>();
        Long id = n(database, context);
        if (id == null) {
            return events;
        }
        Cursor cursor = database.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code"},
                "context_id = ?", new String[]{id.toString()}, null, null, null, String.valueOf(x.c()));
        u(cursor, new n_2(this, events, context));
        return events;
    }

    /** recordSuccess: the events were sent and are deleted. */
    public void i(Iterable<?> events) {
        for (Object e : events) {
            database.delete("events", "_id = ?", new String[]{String.valueOf(((j_2) e).b())});
            database.delete("event_metadata", "event_id = ?", new String[]{String.valueOf(((j_2) e).b())});
        }
    }

    /** persist: stores an event of a context and returns its row id. */
    public long persist(mf.q_2 context, mf.m_2 event) {
        Long contextId = n(database, context);
        if (contextId == null) {
            ContentValues values = new ContentValues();
            values.put("backend_name", context.a);
            values.put("priority", context.c);
            values.put("extras", context.b);
            contextId = database.insert("transport_contexts", null, values);
        }
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.transportName);
        values.put("timestamp_ms", event.eventMillis);
        values.put("uptime_ms", event.uptimeMillis);
        values.put("payload_encoding", event.encoding == null ? null : event.encoding.a);
        values.put("payload", event.payload);
        values.put("code", event.code);
        return database.insert("events", null, values);
    }

    /**
     * recordLogEventDropped: adds count to the events dropped for the reason from the log source
     * (one row per source and reason).
     */
    public void recordDroppedEvent(long count, qf.c_2.a_2 reason, String logSource) {
        String[] key = new String[]{logSource, String.valueOf(reason.ordinal())};
        Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", key);
        boolean stored = (Boolean) u(cursor, c -> ((Cursor) c).moveToNext());
        if (stored) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.ordinal()});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }
}
