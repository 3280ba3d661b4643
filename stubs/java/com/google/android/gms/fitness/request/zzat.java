// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzat) carrying a session and a binder.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.Session;
import fitness.SessionBinderRequestCreator;

public class zzat extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzat> CREATOR = (Parcelable.Creator) new SessionBinderRequestCreator();

    private final Session session;
    private final IBinder binder;

    public zzat(Session session, IBinder binder) {
        this.session = session;
        this.binder = binder;
    }

    public Session getSession() {
        return session;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, session, flags, false);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
