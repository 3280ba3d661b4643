/*
 * Client-side Binder wrapper that pairs a remote IBinder with the IDataSourceListener descriptor
 * string through its zza superclass.
 */
package app.fitness.parcel;

import android.os.IBinder;

import com.google.android.gms.internal.fitness.zza;

public final class DataSourceListenerProxy extends zza implements DataSourceListener {
    public DataSourceListenerProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.fitness.data.IDataSourceListener");
    }
}
