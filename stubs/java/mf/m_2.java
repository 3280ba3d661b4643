// Stand-in for Google datatransport internals (transport-runtime; the served jar has these only under real names and private members) under the obfuscated name the app code uses: EventInternal, an event with its metadata; j() gives a builder (a_2) to add metadata and build (c) a new event.
package mf;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class m_2 {
    public final String transportName;
    public final Integer code;
    public final jf.b_2 encoding;
    public final byte[] payload;
    public final long eventMillis;
    public final long uptimeMillis;
    private final Map<String, String> metadata;

    public m_2(String transportName, Integer code, jf.b_2 encoding, byte[] payload, long eventMillis, long uptimeMillis, Map<String, String> metadata) {
        this.transportName = transportName;
        this.code = code;
        this.encoding = encoding;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = new HashMap<>(metadata);
    }

    public Map<String, String> getMetadata() {
        return Collections.unmodifiableMap(metadata);
    }

    /** toBuilder */
    public a_2 j() {
        return new a_2(this);
    }

    /** Builder of an event. */
    public static final class a_2 {
        private final m_2 base;
        private final Map<String, String> metadata;

        a_2(m_2 base) {
            this.base = base;
            this.metadata = new HashMap<>(base.metadata);
        }

        /** addMetadata */
        public a_2 b(String name, String value) {
            metadata.put(name, value);
            return this;
        }

        /** build */
        public m_2 c() {
            return new m_2(base.transportName, base.code, base.encoding, base.payload, base.eventMillis, base.uptimeMillis, metadata);
        }
    }
}
