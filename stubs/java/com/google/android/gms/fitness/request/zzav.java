// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzav) carrying two texts and a binder.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.StringPairBinderCreator;

public class zzav extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzav> CREATOR = (Parcelable.Creator) new StringPairBinderCreator();

    private final String str2;
    private final String str1;
    private final IBinder binder;

    public zzav(String str2, String str1, IBinder binder) {
        this.str2 = str2;
        this.str1 = str1;
        this.binder = binder;
    }

    public String getStr2() {
        return str2;
    }

    public String getStr1() {
        return str1;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, str2, false);
        SafeParcelWriter.writeString(dest, 2, str1, false);
        SafeParcelWriter.writeIBinder(dest, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
