/*
 * Pairs classes with Glide encoders in an ordered list; the registry has no lookup method, so code
 * reads the public entries list directly.
 */
package app.services;

import java.util.ArrayList;

import com.bumptech.glide.load.Encoder;

public final class TypeRegistry {
    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> converter;

        public Entry(Class<T> cls, Encoder<T> valueConverter) {
            type = cls;
            converter = valueConverter;
        }
    }
}
