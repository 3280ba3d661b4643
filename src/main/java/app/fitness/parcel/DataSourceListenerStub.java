/*
 * Receiving side of the IDataSourceListener Binder interface. On transaction code 1 it unparcels a
 * DataPoint and passes it, wrapped, to the callback field of CallbackWrapper, which this object is
 * cast to. asInterface turns an IBinder into either a local listener or a proxy.
 */
package app.fitness.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.internal.fitness.zzb;
import com.google.android.gms.internal.fitness.zzc;

import fitness.DataPointCallback;
import fitness.CallbackWrapper;

public abstract class DataSourceListenerStub extends zzb
		implements DataSourceListener {

	public static DataSourceListener asInterface(IBinder binder) {
		if (binder == null) {
			return null;
		}
		// A binder in the same process returns its local implementation here, so no proxy is
		// created.
		final IInterface queryLocalInterface = binder
				.queryLocalInterface("com.google.android.gms.fitness.data.IDataSourceListener");
		if (queryLocalInterface instanceof DataSourceListener) {
			return (DataSourceListener) queryLocalInterface;
		}
		return new DataSourceListenerProxy(binder);
	}

	@Override
	public final boolean zza(final int n, final Parcel parcel, final Parcel parcel2,
	                         final int n2) {
		// Only code 1 is handled; returning false leaves any other code unanswered.
		if (n != 1) {
			return false;
		}
		DataPoint dataPoint = (DataPoint) zzc.zza(parcel, DataPoint.CREATOR);
		zzc.zzb(parcel);

		((CallbackWrapper) this).callback.notifyListener(new DataPointCallback(dataPoint));
		return true;
	}

	public DataSourceListenerStub() {
		super("com.google.android.gms.fitness.data.IDataSourceListener");
	}
}
