package app.services;

import app.transcode.f_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import vd.k_2;
import vd.s_2;

public final class ServiceHolder {
    /** Shared placeholder over Object types with a single descriptor. */
    public static final s_2<?, ?, ?> emptyService =
            new s_2<>(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new k_2<>(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new f_2(),
                                    null)),
                    null);

    /**
     * Services keyed by pe.k_2. The AtomicReference lets the current key be swapped without
     * locking.
     */
    public final q.a_2<pe.k_2, s_2<?, ?, ?>> registry = new q.a_2<>();
    public final AtomicReference<pe.k_2> currentKey = new AtomicReference<>();
}
