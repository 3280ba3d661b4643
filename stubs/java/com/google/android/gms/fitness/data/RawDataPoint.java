// Stand-in for Google Fit (play-services-fitness, not served): RawDataPoint, the parcel form of a data point inside a data set.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.RawDataPointCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RawDataPoint extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<RawDataPoint> CREATOR = (Parcelable.Creator) new RawDataPointCreator();

    private final long timestampNanos;
    private final long startTimeNanos;
    private final Value[] values;
    private final int dataSourceIndex;
    private final int originalDataSourceIndex;
    private final long rawTimestamp;

    public RawDataPoint(long timestampNanos, long startTimeNanos, Value[] values, int dataSourceIndex, int originalDataSourceIndex, long rawTimestamp) {
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.dataSourceIndex = dataSourceIndex;
        this.originalDataSourceIndex = originalDataSourceIndex;
        this.rawTimestamp = rawTimestamp;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public long getStartTimeNanos() {
        return startTimeNanos;
    }

    public Value[] getValues() {
        return values;
    }

    public int getDataSourceIndex() {
        return dataSourceIndex;
    }

    public int getOriginalDataSourceIndex() {
        return originalDataSourceIndex;
    }

    public long getRawTimestamp() {
        return rawTimestamp;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, timestampNanos);
        SafeParcelWriter.writeLong(dest, 2, startTimeNanos);
        SafeParcelWriter.writeTypedArray(dest, 3, values, flags, false);
        SafeParcelWriter.writeInt(dest, 4, dataSourceIndex);
        SafeParcelWriter.writeInt(dest, 5, originalDataSourceIndex);
        SafeParcelWriter.writeLong(dest, 6, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
