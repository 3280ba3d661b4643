/*
 * Records transcoders with their source and target classes and answers which target classes a data
 * class can be transcoded to.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * A registry of transcoders that convert arbitrary {@code Z} data types to {@code R} data types.
 */
public final class TranscoderRegistry {
    /**
     * Scanned in insertion order, so earlier entries come first in each result.
     */
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public final synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // When no transcoding is needed, only resourceClass is returned; for example, Bitmap data
        // with resourceClass Object gives [Object].
        if (resourceClass.isAssignableFrom(dataClass)) {
            transcodeClasses.add(resourceClass);
            return transcodeClasses;
        }

        // An entry matches when it accepts dataClass or a supertype and yields resourceClass or a
        // subtype; the contains check keeps each target class once.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.fromClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.toClass)
                    && !transcodeClasses.contains(entry.toClass)) {
                transcodeClasses.add((Class<R>) entry.toClass);
            }
        }
        return transcodeClasses;
    }

    /**
     * Pairs a transcoder with the classes it converts from and to.
     */
    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final Transcoder<Z, R> transcoder;

        public TranscoderEntry(
                Class<Z> fromClass,
                Class<R> toClass,
                Transcoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }
    }
}
