// Stand-in for Google Fit (play-services-fitness, not served): DataUpdateRequest, a request to update the data in a time range.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;
import fitness.DataUpdateRequestCreator;

public class DataUpdateRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataUpdateRequest> CREATOR = (Parcelable.Creator) new DataUpdateRequestCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final DataSet dataSet;
    private final IBinder callbackBinder;

    public DataUpdateRequest(long startTimeMillis, long endTimeMillis, DataSet dataSet, IBinder callbackBinder) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSet = dataSet;
        this.callbackBinder = callbackBinder;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public DataSet getDataSet() {
        return dataSet;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        SafeParcelWriter.writeParcelable(dest, 3, dataSet, flags, false);
        SafeParcelWriter.writeIBinder(dest, 4, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
