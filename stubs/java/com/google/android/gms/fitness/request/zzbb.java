// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzbb) carrying two binders.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.BinderPairRequestCreator;

public class zzbb extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzbb> CREATOR = (Parcelable.Creator) new BinderPairRequestCreator();

    private final IBinder binder2;
    private final IBinder binder1;

    public zzbb(IBinder binder2, IBinder binder1) {
        this.binder2 = binder2;
        this.binder1 = binder1;
    }

    public IBinder getBinder2() {
        return binder2;
    }

    public IBinder getBinder1() {
        return binder1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, binder2, false);
        SafeParcelWriter.writeIBinder(dest, 2, binder1, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
