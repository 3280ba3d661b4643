/*
 * Holds two untyped references whose meaning depends on the constructor used. In one use they are
 * an analytics event callback and the measurement service, and b forwards events to the callback;
 * in another, getCacheFile passes target as a key to owner. Each method casts the fields to the
 * types it expects, so calling one on an object built for the other use throws ClassCastException.
 */
package app.services;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzci;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import ph.q4_2;
import ph.u3_2;

public final class MeasurementInterceptor implements q4_2 {
    public Object target;
    public Object owner;

    public MeasurementInterceptor(Object originalCallback, Object appMeasurationInstance) {
        this.target = originalCallback;
        this.owner = appMeasurationInstance;
    }

    /** Forwards the event to the wrapped callback. */
    public final void b(String origin, String event, Bundle params, long eventTime) {
        // A RemoteException from the callback is not rethrown: it is logged when the service's
        // runtime field is set and dropped otherwise.
        try {
            ((zzci) target).zze(origin, event, params, eventTime);
        } catch (RemoteException e) {
            u3_2 runtime = ((AppMeasurementDynamiteService) owner).a;
            if (runtime != null) {
                runtime.b().J1.b("Event interceptor threw exception", e);
            }
        }
    }

    public MeasurementInterceptor() {
        this.target = new AtomicReference<>();
        this.owner = new q.a_2<>();
    }

    public MeasurementInterceptor(AppMeasurementDynamiteService service, zzci callback) {
        this.owner = service;
        this.target = callback;
    }

    /** Return a {@link File} to the cached resource. */
    public final File getCacheFile() {
        // target is cast to String and used as the key handed to owner's b.
        return ((lj.e_2) owner).b((String) target);
    }
}
