// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: the loadEvents step: reads the event rows of a cursor into a list of persisted events of one context.
package uf;

import android.database.Cursor;
import java.util.HashMap;
import java.util.List;

public final class n_2 implements p_2.a_2 {
    public final p_2 store;
    public final List<Object> events;
    public final mf.q_2 context;

    @SuppressWarnings("unchecked")
    public n_2(p_2 store, List<?> events, mf.q_2 context) {
        this.store = store;
        this.events = (List<Object>) events;
        this.context = context;
    }

    /** Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code. */
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String encodingName = cursor.isNull(4) ? null : cursor.getString(4);
            mf.m_2 event = new mf.m_2(cursor.getString(1), cursor.isNull(6) ? null : cursor.getInt(6),
                    encodingName == null ? p_2.G1 : new jf.b_2(encodingName), cursor.isNull(5) ? new byte[0] : cursor.getBlob(5),
                    cursor.getLong(2), cursor.getLong(3), new HashMap<>());
            events.add(new b_2(id, context, event));
        }
        return null;
    }
}
