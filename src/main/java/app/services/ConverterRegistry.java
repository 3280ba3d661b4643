/*
 * Groups Glide resource decoders under provider names and finds which target classes can be
 * produced from a given source class. getConverters creates a name's list on first request and
 * returns that live list, which callers add entries to; findConverters then walks every name in
 * first-request order. Both methods lock the registry object.
 */
package app.services;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;

public final class ConverterRegistry {

    /**
     * Keeps names in first-request order; findConverters walks this list, so classes from earlier
     * names come first in its result.
     */
    public final ArrayList<String> names = new ArrayList<>();
    public final HashMap<String, List<ConverterEntry<?, ?>>> converters =
            new HashMap<>();

    public static final class ConverterEntry<T, R> {
        public final Class<T> fromType;
        public final Class<R> toType;
        public final ResourceDecoder<T, R> converter;

        public ConverterEntry(
                Class<T> cls1,
                Class<R> cls2,
                ResourceDecoder<T, R> repositoryApi2Function) {
            fromType = cls1;
            toType = cls2;
            converter = repositoryApi2Function;
        }
    }

    public synchronized List<ConverterEntry<?, ?>> getConverters(
            String transcodeProviderName) {
        // contains is a linear scan; a name that is already present is not added again.
        if (!names.contains(transcodeProviderName)) {
            names.add(transcodeProviderName);
        }

        List<ConverterEntry<?, ?>> converters =
                this.converters.get(transcodeProviderName);

        if (converters == null) {
            converters = new ArrayList<>();
            this.converters.put(transcodeProviderName, converters);
        }
        return converters;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findConverters(
            Class<T> fromType, Class<R> toType) {
        List<Class<R>> result = new ArrayList<>();

        for (String providerName : this.names) {
            List<ConverterEntry<?, ?>> converters =
                    this.converters.get(providerName);
            if (converters == null) {
                continue;
            }

            for (ConverterEntry<?, ?> entry : converters) {

                // An entry matches when it accepts the source type or a supertype and produces the
                // wanted type or a subtype; an entry from InputStream to String matches a request
                // from FileInputStream to CharSequence.
                if (entry.fromType.isAssignableFrom(fromType) && toType
                        .isAssignableFrom(entry.toType)) {
                    Class<R>
                            transcodeClass = (Class<R>) entry.toType;
                    // A target class produced by several entries appears only once.
                    if (!result.contains(transcodeClass)) {
                        result.add(transcodeClass);
                    }
                }
            }
        }

        return result;
    }
}
