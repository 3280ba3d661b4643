// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzan) carrying binders and a PendingIntent.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.BinderIntentRequestCreator;

public class zzan extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzan> CREATOR = (Parcelable.Creator) new BinderIntentRequestCreator();

    private final IBinder binder2;
    private final PendingIntent pendingIntent;
    private final IBinder binder1;

    public zzan(IBinder binder2, PendingIntent pendingIntent, IBinder binder1) {
        this.binder2 = binder2;
        this.pendingIntent = pendingIntent;
        this.binder1 = binder1;
    }

    public IBinder getBinder2() {
        return binder2;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public IBinder getBinder1() {
        return binder1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, binder2, false);
        SafeParcelWriter.writeParcelable(dest, 2, pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, binder1, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
