// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzp) carrying a text and a binder.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.ZzpRequestCreator;

public class zzp extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzp> CREATOR = (Parcelable.Creator) new ZzpRequestCreator();

    private final String str;
    private final IBinder binder;

    public zzp(String str, IBinder binder) {
        this.str = str;
        this.binder = binder;
    }

    public String getStr() {
        return str;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, str, false);
        SafeParcelWriter.writeIBinder(dest, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
