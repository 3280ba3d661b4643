package timestamps;

import javax.inject.Provider;

/**
 * Records when something happened, under the tag of what happened, in a store.
 */
public final class TimestampRecorder {

    /** Where the timestamps are kept. */
    public interface Store {
        void record(long timestampMillis, String tag);
    }

    /** What the recorded timestamps are filed under. */
    public interface TagSource {
        String getTag();
    }

    public final Provider<Store> storeProvider;
    public final Provider<TagSource> tagProvider;

    public TimestampRecorder(Provider<Store> storeProvider, Provider<TagSource> tagProvider) {
        this.storeProvider = storeProvider;
        this.tagProvider = tagProvider;
    }
}
