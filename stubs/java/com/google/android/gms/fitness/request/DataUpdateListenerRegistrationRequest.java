// Stand-in for Google Fit (play-services-fitness, not served): DataUpdateListenerRegistrationRequest, a request to be told of data updates.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import fitness.ListenerRegistrationRequestCreator;

public class DataUpdateListenerRegistrationRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataUpdateListenerRegistrationRequest> CREATOR = (Parcelable.Creator) new ListenerRegistrationRequestCreator();

    private final DataSource dataSource;
    private final DataType dataType;
    private final PendingIntent pendingIntent;
    private final IBinder callbackBinder;

    public DataUpdateListenerRegistrationRequest(DataSource dataSource, DataType dataType, PendingIntent pendingIntent, IBinder callbackBinder) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.pendingIntent = pendingIntent;
        this.callbackBinder = callbackBinder;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags, false);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags, false);
        SafeParcelWriter.writeParcelable(dest, 3, pendingIntent, flags, false);
        SafeParcelWriter.writeIBinder(dest, 4, callbackBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
