// Stand-in for datatransport's SQLiteEventStore metadata loader lambda (transport-runtime internals, named so by app/dashboard/DashboardMapper): reads (event id, name, value) rows into the map of event id to metadata, and into the builder.
package eventmapping;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;

import persistence.EventStore;

import records.StoredRecord;

public final class EventCursorMapper implements EventStore.Function<Cursor, Object> {
    public final EventStore store;
    public final Map<Long, Map<String, String>> metadataByEvent;
    public final StoredRecord.Builder builder;
    public final int kind;

    @SuppressWarnings("unchecked")
    public EventCursorMapper(EventStore store, Map map, StoredRecord.Builder builder, int kind) {
        this.store = store;
        this.metadataByEvent = (Map<Long, Map<String, String>>) map;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            String name = cursor.getString(1);
            String value = cursor.getString(2);
            Map<String, String> metadata = metadataByEvent.get(eventId);
            if (metadata == null) {
                metadata = new HashMap<>();
                metadataByEvent.put(eventId, metadata);
            }
            metadata.put(name, value);
            if (builder != null) {
                builder.addMetadata(name, value);
            }
        }
        return null;
    }
}
