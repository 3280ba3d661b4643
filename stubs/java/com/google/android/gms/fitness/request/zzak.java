// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzak) to register a sensor listener.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import fitness.ExtendedRequestCreator;

public class zzak extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzak> CREATOR = (Parcelable.Creator) new ExtendedRequestCreator();

    private final DataSource dataSource;
    private final DataType dataType;
    private final IBinder binder2;
    private final long l1;
    private final long l2;
    private final PendingIntent pendingIntent;
    private final long l3;
    private final int j;
    private final long l4;
    private final IBinder binder1;

    public zzak(DataSource dataSource, DataType dataType, IBinder binder2, long l1, long l2, PendingIntent pendingIntent, long l3, int j, long l4, IBinder binder1) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.binder2 = binder2;
        this.l1 = l1;
        this.l2 = l2;
        this.pendingIntent = pendingIntent;
        this.l3 = l3;
        this.j = j;
        this.l4 = l4;
        this.binder1 = binder1;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    public IBinder getBinder2() {
        return binder2;
    }

    public long getL1() {
        return l1;
    }

    public long getL2() {
        return l2;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public long getL3() {
        return l3;
    }

    public int getJ() {
        return j;
    }

    public long getL4() {
        return l4;
    }

    public IBinder getBinder1() {
        return binder1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags, false);
        SafeParcelWriter.writeIBinder(dest, 3, binder2, false);
        SafeParcelWriter.writeLong(dest, 6, l1);
        SafeParcelWriter.writeLong(dest, 7, l2);
        SafeParcelWriter.writeParcelable(dest, 8, pendingIntent, flags, false);
        SafeParcelWriter.writeLong(dest, 9, l3);
        SafeParcelWriter.writeInt(dest, 10, j);
        SafeParcelWriter.writeLong(dest, 12, l4);
        SafeParcelWriter.writeIBinder(dest, 13, binder1, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
