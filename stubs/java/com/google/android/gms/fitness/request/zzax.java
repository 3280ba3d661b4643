// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzax) carrying a PendingIntent and a binder.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import fitness.IntentBinderCreator;

public class zzax extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzax> CREATOR = (Parcelable.Creator) new IntentBinderCreator();

    private final PendingIntent pendingIntent;
    private final IBinder binder;

    public zzax(PendingIntent pendingIntent, IBinder binder) {
        this.pendingIntent = pendingIntent;
        this.binder = binder;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
