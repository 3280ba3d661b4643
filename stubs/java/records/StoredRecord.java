// Stand-in for datatransport's EventInternal (transport-runtime internals, named so by app/dashboard/DashboardMapper): a stored event and its builder.
package records;

import java.util.HashMap;
import java.util.Map;

public final class StoredRecord {
    public final String transportName;
    public final Integer code;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map<String, String> metadata;

    StoredRecord(Builder builder) {
        this.transportName = builder.transportName;
        this.code = builder.code;
        this.payload = builder.payload;
        this.eventMillis = builder.eventMillis;
        this.uptimeMillis = builder.uptimeMillis;
        this.metadata = new HashMap<>(builder.metadata);
    }

    public static final class Builder {
        public String transportName;
        public Integer code;
        public byte[] payload;
        public long eventMillis;
        public long uptimeMillis;
        public final Map<String, String> metadata = new HashMap<>();

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        /**
         * build() checks no field, so a missing transport name or payload gives a record holding
         * nulls; the library's EventInternal builder throws IllegalStateException instead.
         */
        public StoredRecord build() {
            return new StoredRecord(this);
        }
    }
}
