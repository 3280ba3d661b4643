// Stand-in for Google Fit (play-services-fitness, not served): an internal request (zzk) to insert a data set.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;
import fitness.DataInsertRequestCreator;

public class zzk extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<zzk> CREATOR = (Parcelable.Creator) new DataInsertRequestCreator();

    private final DataSet dataSet;
    private final IBinder binder;
    private final boolean field4;

    public zzk(DataSet dataSet, IBinder binder, boolean field4) {
        this.dataSet = dataSet;
        this.binder = binder;
        this.field4 = field4;
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public IBinder getBinder() {
        return binder;
    }

    public boolean isField4() {
        return field4;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSet, flags, false);
        SafeParcelWriter.writeIBinder(dest, 2, binder, false);
        SafeParcelWriter.writeBoolean(dest, 4, field4);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
