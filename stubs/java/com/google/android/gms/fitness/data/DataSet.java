// Stand-in for Google Fit (play-services-fitness, not served): DataSet, the data points of one data source.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.DataSetCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSet extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<DataSet> CREATOR = (Parcelable.Creator) new DataSetCreator();

    private final int versionCode;
    private final DataSource dataSource;
    private final List<DataPoint> dataPoints = new ArrayList<>();
    private final List<DataSource> uniqueDataSources = new ArrayList<>();

    /** The parcel form: raw data points whose original source is an index into uniqueDataSources. */
    @SuppressWarnings("rawtypes")
    public DataSet(int versionCode, DataSource dataSource, List rawDataPoints, List<DataSource> uniqueDataSources) {
        this.versionCode = versionCode;
        this.dataSource = dataSource;
        if (uniqueDataSources != null) {
            this.uniqueDataSources.addAll(uniqueDataSources);
        }
        if (rawDataPoints != null) {
            for (Object o : rawDataPoints) {
                RawDataPoint raw = (RawDataPoint) o;
                int idx = raw.getOriginalDataSourceIndex();
                DataSource original = idx >= 0 && idx < this.uniqueDataSources.size() ? this.uniqueDataSources.get(idx) : null;
                dataPoints.add(new DataPoint(dataSource, raw.getTimestampNanos(), raw.getStartTimeNanos(), raw.getValues(), original, raw.getRawTimestamp()));
            }
        }
    }

    public DataSet(DataSource dataSource) {
        this(3, dataSource, null, null);
    }

    public static DataSet create(DataSource dataSource) {
        return new DataSet(dataSource);
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public DataType getDataType() {
        return dataSource.getDataType();
    }

    public List<DataPoint> getDataPoints() {
        return Collections.unmodifiableList(dataPoints);
    }

    public boolean isEmpty() {
        return dataPoints.isEmpty();
    }

    /** Adds a point of this set's source. */
    public void add(DataPoint point) {
        // Only the point's stream identifier is checked in this stub, while the Google Fit
        // DataSet.add also throws IllegalArgumentException when the point itself holds invalid
        // data, so a point accepted here may be refused by the real class.
        if (!point.getDataSource().getStreamIdentifier().equals(dataSource.getStreamIdentifier())) {
            throw new IllegalArgumentException("Conflicting data sources found " + point.getDataSource() + " vs " + dataSource);
        }
        dataPoints.add(point);
        DataSource original = point.getOriginalDataSource();
        if (original != null && !uniqueDataSources.contains(original)) {
            uniqueDataSources.add(original);
        }
    }

    public DataPoint createDataPoint() {
        return DataPoint.create(dataSource);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataSet && dataSource.equals(((DataSet) o).dataSource) && dataPoints.equals(((DataSet) o).dataPoints);
    }

    @Override
    public int hashCode() {
        return dataSource.hashCode();
    }

    @Override
    public String toString() {
        return "DataSet{" + dataSource.getStreamIdentifier() + " " + dataPoints + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<RawDataPoint> raw = new ArrayList<>();
        for (DataPoint p : dataPoints) {
            DataSource original = p.getOriginalDataSource();
            int idx = original == null ? -1 : uniqueDataSources.indexOf(original);
            raw.add(new RawDataPoint(p.getTimestamp(java.util.concurrent.TimeUnit.NANOSECONDS), p.getStartTime(java.util.concurrent.TimeUnit.NANOSECONDS),
                    p.getValues(), idx, idx, p.getRawTimestamp()));
        }
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags, false);
        SafeParcelWriter.writeList(dest, 3, raw, false);
        SafeParcelWriter.writeTypedList(dest, 4, uniqueDataSources, false);
        SafeParcelWriter.writeInt(dest, 1000, versionCode);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final class Builder {
        private final DataSet set;

        Builder(DataSource dataSource) {
            this.set = new DataSet(dataSource);
        }

        public Builder add(DataPoint point) {
            set.add(point);
            return this;
        }

        public DataSet build() {
            return set;
        }
    }
}
