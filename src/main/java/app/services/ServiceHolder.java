/*
 * Holds a cache of Glide load paths keyed by MultiClassKey, a slot for one reusable key, and a
 * shared placeholder LoadPath over Object types.
 */
package app.services;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;


public final class ServiceHolder {
    /** Shared placeholder over Object types with a single descriptor. */
    public static final LoadPath<?, ?, ?> emptyService =
            new LoadPath<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodePath<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new UnitTranscoder<>(),
                                    null)),
                    null);

    /**
     * Cache of load paths keyed by their class combination; ArrayMap does no locking of its own.
     */
    public final androidx.collection.ArrayMap<com.bumptech.glide.util.MultiClassKey, LoadPath<?, ?, ?>> registry = new androidx.collection.ArrayMap<>();
    /**
     * Atomic slot holding at most one key, which threads can take or put back without a lock.
     */
    public final AtomicReference<com.bumptech.glide.util.MultiClassKey> currentKey = new AtomicReference<>();
}
