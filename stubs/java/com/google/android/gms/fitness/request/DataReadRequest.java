// Stand-in for Google Fit (play-services-fitness, not served): DataReadRequest, a request to read data of some types or sources over a time range (optionally aggregated into buckets).
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import fitness.DataReadRequestCreator;
import java.util.List;

public class DataReadRequest extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataReadRequest> CREATOR = (Parcelable.Creator) new DataReadRequestCreator();

    private final List<DataType> dataTypes;
    private final List<DataSource> dataSources;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataType> aggregatedDataTypes;
    private final List<DataSource> aggregatedDataSources;
    private final int bucketType;
    private final long bucketDurationMillis;
    private final DataSource activityDataSource;
    private final int limit;
    private final boolean flushBufferBeforeRead;
    private final boolean serverQueriesEnabled;
    private final IBinder callbackBinder;
    private final List<Long> intervalStartTimes;
    private final List<Long> intervalEndTimes;

    public DataReadRequest(List<DataType> dataTypes, List<DataSource> dataSources, long startTimeMillis, long endTimeMillis, List<DataType> aggregatedDataTypes, List<DataSource> aggregatedDataSources, int bucketType, long bucketDurationMillis, DataSource activityDataSource, int limit, boolean flushBufferBeforeRead, boolean serverQueriesEnabled, IBinder callbackBinder, List<Long> intervalStartTimes, List<Long> intervalEndTimes) {
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.aggregatedDataTypes = aggregatedDataTypes;
        this.aggregatedDataSources = aggregatedDataSources;
        this.bucketType = bucketType;
        this.bucketDurationMillis = bucketDurationMillis;
        this.activityDataSource = activityDataSource;
        this.limit = limit;
        this.flushBufferBeforeRead = flushBufferBeforeRead;
        this.serverQueriesEnabled = serverQueriesEnabled;
        this.callbackBinder = callbackBinder;
        this.intervalStartTimes = intervalStartTimes;
        this.intervalEndTimes = intervalEndTimes;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<DataSource> getDataSources() {
        return dataSources;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    public List<DataSource> getAggregatedDataSources() {
        return aggregatedDataSources;
    }

    public int getBucketType() {
        return bucketType;
    }

    public long getBucketDurationMillis() {
        return bucketDurationMillis;
    }

    public DataSource getActivityDataSource() {
        return activityDataSource;
    }

    public int getLimit() {
        return limit;
    }

    public boolean isFlushBufferBeforeRead() {
        return flushBufferBeforeRead;
    }

    public boolean isServerQueriesEnabled() {
        return serverQueriesEnabled;
    }

    public IBinder getCallbackBinder() {
        return callbackBinder;
    }

    public List<Long> getIntervalStartTimes() {
        return intervalStartTimes;
    }

    public List<Long> getIntervalEndTimes() {
        return intervalEndTimes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeTypedList(dest, 1, dataTypes, false);
        SafeParcelWriter.writeTypedList(dest, 2, dataSources, false);
        SafeParcelWriter.writeLong(dest, 3, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 4, endTimeMillis);
        SafeParcelWriter.writeTypedList(dest, 5, aggregatedDataTypes, false);
        SafeParcelWriter.writeTypedList(dest, 6, aggregatedDataSources, false);
        SafeParcelWriter.writeInt(dest, 7, bucketType);
        SafeParcelWriter.writeLong(dest, 8, bucketDurationMillis);
        SafeParcelWriter.writeParcelable(dest, 9, activityDataSource, flags, false);
        SafeParcelWriter.writeInt(dest, 10, limit);
        SafeParcelWriter.writeBoolean(dest, 12, flushBufferBeforeRead);
        SafeParcelWriter.writeBoolean(dest, 13, serverQueriesEnabled);
        SafeParcelWriter.writeIBinder(dest, 14, callbackBinder, false);
        SafeParcelWriter.writeLongList(dest, 18, intervalStartTimes, false);
        SafeParcelWriter.writeLongList(dest, 19, intervalEndTimes, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public long getStartTime(java.util.concurrent.TimeUnit unit) {
        return unit.convert(startTimeMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public long getEndTime(java.util.concurrent.TimeUnit unit) {
        return unit.convert(endTimeMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public long getBucketDuration(java.util.concurrent.TimeUnit unit) {
        return unit.convert(bucketDurationMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final java.util.List<DataType> dataTypes = new java.util.ArrayList<>();
        private final java.util.List<DataSource> dataSources = new java.util.ArrayList<>();
        private final java.util.List<DataType> aggregatedDataTypes = new java.util.ArrayList<>();
        private final java.util.List<DataSource> aggregatedDataSources = new java.util.ArrayList<>();
        private long startTimeMillis;
        private long endTimeMillis;
        private int bucketType;
        private long bucketDurationMillis;
        private int limit;
        private boolean serverQueriesEnabled;

        /**
         * The library rejects a data type that was already added for aggregation, since it cannot
         * be both aggregated and detailed. This stub adds it to the list regardless.
         */
        public Builder read(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public Builder read(DataSource dataSource) {
            dataSources.add(dataSource);
            return this;
        }

        public Builder aggregate(DataType dataType) {
            aggregatedDataTypes.add(dataType);
            return this;
        }

        public Builder aggregate(DataSource dataSource) {
            aggregatedDataSources.add(dataSource);
            return this;
        }

        public Builder setTimeRange(long start, long end, java.util.concurrent.TimeUnit unit) {
            startTimeMillis = unit.toMillis(start);
            endTimeMillis = unit.toMillis(end);
            return this;
        }

        /**
         * Unlike the library's builder, which rejects a duration that is not positive, this stub
         * accepts any duration, including zero or a negative one.
         */
        public Builder bucketByTime(int duration, java.util.concurrent.TimeUnit unit) {
            bucketType = 1;
            bucketDurationMillis = unit.toMillis(duration);
            return this;
        }

        /**
         * The library throws on a limit that is not positive. This stub stores any value.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder enableServerQueries() {
            serverQueriesEnabled = true;
            return this;
        }

        /**
         * This stub checks only that some type or source was added and that the time range is
         * usable. The library's builder also rejects aggregation without a bucketing strategy, and
         * bucketing without any aggregation.
         */
        public DataReadRequest build() {
            if (dataTypes.isEmpty() && dataSources.isEmpty() && aggregatedDataTypes.isEmpty() && aggregatedDataSources.isEmpty()) {
                throw new IllegalStateException("Must add at least one data source (aggregated or detailed)");
            }
            if (startTimeMillis <= 0L || endTimeMillis < startTimeMillis) {
                throw new IllegalStateException("Invalid start/end time");
            }
            return new DataReadRequest(dataTypes, dataSources, startTimeMillis, endTimeMillis, aggregatedDataTypes, aggregatedDataSources,
                    bucketType, bucketDurationMillis, null, limit, false, serverQueriesEnabled, null, null, null);
        }
    }
}
