// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzbd) for a subscription.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.Subscription;
import fitness.SubscriptionRequestCreator;

public class zzbd extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzbd> CREATOR = (Parcelable.Creator) new SubscriptionRequestCreator();

    private final Subscription subscription;
    private final boolean bool;
    private final IBinder binder;

    public zzbd(Subscription subscription, boolean bool, IBinder binder) {
        this.subscription = subscription;
        this.bool = bool;
        this.binder = binder;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public boolean isBool() {
        return bool;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, subscription, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, bool);
        SafeParcelWriter.writeIBinder(dest, 3, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
