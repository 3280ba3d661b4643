package app.services;

import java.util.ArrayList;

import td.j_2;

public final class LoaderRegistry {
    public final ArrayList<LoaderEntry<?>> entries = new ArrayList<>();

    public static final class LoaderEntry<T> {
        public final Class<T> type;
        public final j_2<T> loader;

        public LoaderEntry(Class<T> cls, j_2<T> exceptionMapper) {
            type = cls;
            loader = exceptionMapper;
        }
    }

    /**
     * Returns the first entry whose type is dataClass or a supertype of it, so list order decides.
     * With [Object, String], a String lookup gets the Object loader. Returns null when nothing
     * matches.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Z> j_2<Z> findLoader(
            Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            LoaderEntry<?> entry = entries.get(i);

            if (entry.type.isAssignableFrom(dataClass)) {
                return (j_2<Z>) entry.loader;
            }
        }
        return null;
    }
}
