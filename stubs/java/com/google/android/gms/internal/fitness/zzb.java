// Stand-in for Google Fit (play-services-fitness, not served): the base of its binder stubs (com.google.android.gms.internal.fitness.zzb): a Binder that hands incoming calls to zza(code, data, reply, flags).
package com.google.android.gms.internal.fitness;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzb extends Binder implements IInterface {
    protected zzb(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor() == null ? "" : getInterfaceDescriptor());
        }
        return zza(code, data, reply, flags);
    }

    /** Handles one incoming call; false when the code is unknown. */
    public abstract boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
