// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzae) naming a data type.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import fitness.DataTypeRequestCreator;

public class zzae extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzae> CREATOR = (Parcelable.Creator) new DataTypeRequestCreator();

    private final DataType dataType;
    private final IBinder binder;

    public zzae(DataType dataType, IBinder binder) {
        this.dataType = dataType;
        this.binder = binder;
    }

    public DataType getDataType() {
        return dataType;
    }

    public IBinder getBinder() {
        return binder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataType, flags, false);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
