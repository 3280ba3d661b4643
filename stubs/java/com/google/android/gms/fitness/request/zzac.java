// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzac) carrying a callback binder.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.ListenRequestCreator;

public class zzac extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzac> CREATOR = (Parcelable.Creator) new ListenRequestCreator();

    private final IBinder binder;

    public zzac(IBinder binder) {
        this.binder = binder;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
