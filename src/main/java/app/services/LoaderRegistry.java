/*
 * Pairs data classes with Glide resource encoders in a list that is searched in insertion order.
 */
package app.services;

import java.util.ArrayList;

import com.bumptech.glide.load.ResourceEncoder;

public final class LoaderRegistry {
    public final ArrayList<LoaderEntry<?>> entries = new ArrayList<>();

    public static final class LoaderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> loader;

        public LoaderEntry(Class<T> cls, ResourceEncoder<T> exceptionMapper) {
            type = cls;
            loader = exceptionMapper;
        }
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> findLoader(
            Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            LoaderEntry<?> entry = entries.get(i);

            // The first entry whose type is the data class or one of its supertypes wins, so a
            // specific type must be added before a broader one; null comes back when nothing
            // matches.
            if (entry.type.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) entry.loader;
            }
        }
        return null;
    }
}
