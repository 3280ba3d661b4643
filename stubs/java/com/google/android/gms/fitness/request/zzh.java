// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzh) for a data type.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import fitness.DataTypeSubscribeRequestCreator;

public class zzh extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzh> CREATOR = (Parcelable.Creator) new DataTypeSubscribeRequestCreator();

    private final IBinder binder;
    private final DataType dataType;
    private final boolean field4;

    public zzh(IBinder binder, DataType dataType, boolean field4) {
        this.binder = binder;
        this.dataType = dataType;
        this.field4 = field4;
    }

    public IBinder getBinder() {
        return binder;
    }

    public DataType getDataType() {
        return dataType;
    }

    public boolean isField4() {
        return field4;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, binder, false);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags, false);
        SafeParcelWriter.writeBoolean(dest, 4, field4);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
