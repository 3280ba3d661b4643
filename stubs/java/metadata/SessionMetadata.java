// Stand-in for Firebase Crashlytics internals (UserMetadata and its SerializeableKeysMap): the
// custom keys of one session, written to its key files in the background.
package metadata;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionMetadata {
    public final MetadataStore metadataStore;
    public final String sessionId;

    public SessionMetadata(MetadataStore metadataStore, String sessionId) {
        this.metadataStore = metadataStore;
        this.sessionId = sessionId;
    }

    /**
     * One set of keys (the public or the internal one); the mark on keys says they changed since
     * the last write, and queuedSerializer holds the write waiting to run.
     */
    public static final class KeyStore {
        public final SessionMetadata this$0;
        public final boolean isInternal;
        public final AtomicMarkableReference<KeyValueMap> keys = new AtomicMarkableReference<>(new KeyValueMap(), false);
        public final AtomicReference<Callable<Void>> queuedSerializer = new AtomicReference<>(null);

        public KeyStore(SessionMetadata owner, boolean isInternal) {
            this.this$0 = owner;
            this.isInternal = isInternal;
        }

        /** Sets a key and marks the keys as changed. */
        public synchronized void setKey(String key, String value) {
            keys.getReference().put(key, value);
            keys.set(keys.getReference(), true);
        }
    }
}
