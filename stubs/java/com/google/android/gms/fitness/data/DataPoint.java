// Stand-in for Google Fit (play-services-fitness, not served): DataPoint, the values of one data type at a time or over a time interval.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DataPointCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class DataPoint extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataPoint> CREATOR = (Parcelable.Creator) new DataPointCreator();

    private final DataSource dataSource;
    private long timestampNanos;
    private long startTimeNanos;
    private final Value[] values;
    private final DataSource originalDataSource;
    private final long rawTimestamp;

    public DataPoint(DataSource dataSource, long timestampNanos, long startTimeNanos, Value[] values, DataSource originalDataSource, long rawTimestamp) {
        this.dataSource = dataSource;
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.originalDataSource = originalDataSource;
        this.rawTimestamp = rawTimestamp;
    }

    /** A data point of the source's type, every field unset. */
    public static DataPoint create(DataSource dataSource) {
        int n = dataSource.getDataType().getFields().size();
        Value[] values = new Value[n];
        for (int i = 0; i < n; i++) {
            values[i] = new Value(dataSource.getDataType().getFields().get(i).getFormat());
        }
        return new DataPoint(dataSource, 0L, 0L, values, null, 0L);
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataSource getOriginalDataSource() {
        return originalDataSource != null ? originalDataSource : dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public long getTimestamp(TimeUnit unit) {
        return unit.convert(timestampNanos, TimeUnit.NANOSECONDS);
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(timestampNanos, TimeUnit.NANOSECONDS);
    }

    public long getRawTimestamp() {
        return rawTimestamp;
    }

    public Value getValue(com.google.android.gms.fitness.data.Field field) {
        return values[getDataType().indexOf(field)];
    }

    public Value[] getValues() {
        return values;
    }

    public DataPoint setTimeInterval(long startTime, long endTime, TimeUnit unit) {
        this.startTimeNanos = unit.toNanos(startTime);
        this.timestampNanos = unit.toNanos(endTime);
        return this;
    }

    public DataPoint setTimestamp(long timestamp, TimeUnit unit) {
        this.timestampNanos = unit.toNanos(timestamp);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DataPoint)) {
            return false;
        }
        DataPoint other = (DataPoint) o;
        return dataSource.equals(other.dataSource) && timestampNanos == other.timestampNanos
                && startTimeNanos == other.startTimeNanos && Arrays.equals(values, other.values);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(dataSource, timestampNanos, startTimeNanos);
    }

    @Override
    public String toString() {
        return "DataPoint{" + Arrays.toString(values) + "@[" + startTimeNanos + ", " + timestampNanos + "] " + dataSource.getStreamIdentifier() + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags, false);
        SafeParcelWriter.writeLong(dest, 3, timestampNanos);
        SafeParcelWriter.writeLong(dest, 4, startTimeNanos);
        SafeParcelWriter.writeTypedArray(dest, 5, values, flags, false);
        SafeParcelWriter.writeParcelable(dest, 6, originalDataSource, flags, false);
        SafeParcelWriter.writeLong(dest, 7, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Builder {
        private final DataPoint point;

        Builder(DataSource dataSource) {
            this.point = create(dataSource);
        }

        public Builder setTimeInterval(long startTime, long endTime, TimeUnit unit) {
            point.setTimeInterval(startTime, endTime, unit);
            return this;
        }

        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            point.setTimestamp(timestamp, unit);
            return this;
        }

        public Builder setField(com.google.android.gms.fitness.data.Field field, int value) {
            point.getValue(field).setInt(value);
            return this;
        }

        public Builder setField(com.google.android.gms.fitness.data.Field field, float value) {
            point.getValue(field).setFloat(value);
            return this;
        }

        public Builder setField(com.google.android.gms.fitness.data.Field field, String value) {
            point.getValue(field).setString(value);
            return this;
        }

        public DataPoint build() {
            return point;
        }
    }
}
