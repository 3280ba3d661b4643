// Stand-in for Google Fit (play-services-fitness, not served): DataUpdateNotification, tells of data changed in a time range.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DataUpdateNotificationCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataUpdateNotification extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataUpdateNotification> CREATOR = (Parcelable.Creator) new DataUpdateNotificationCreator();

    private final long updateStartTimeNanos;
    private final long updateEndTimeNanos;
    private final int operationType;
    private final DataSource dataSource;
    private final DataType dataType;

    public DataUpdateNotification(long updateStartTimeNanos, long updateEndTimeNanos, int operationType, DataSource dataSource, DataType dataType) {
        this.updateStartTimeNanos = updateStartTimeNanos;
        this.updateEndTimeNanos = updateEndTimeNanos;
        this.operationType = operationType;
        this.dataSource = dataSource;
        this.dataType = dataType;
    }

    public long getUpdateStartTimeNanos() {
        return updateStartTimeNanos;
    }

    public long getUpdateEndTimeNanos() {
        return updateEndTimeNanos;
    }

    public int getOperationType() {
        return operationType;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, updateStartTimeNanos);
        SafeParcelWriter.writeLong(dest, 2, updateEndTimeNanos);
        SafeParcelWriter.writeInt(dest, 3, operationType);
        SafeParcelWriter.writeParcelable(dest, 4, dataSource, flags, false);
        SafeParcelWriter.writeParcelable(dest, 5, dataType, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
