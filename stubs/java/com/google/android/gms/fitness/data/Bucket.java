// Stand-in for Google Fit (play-services-fitness, not served): Bucket, the aggregated data sets of one time bucket.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.BucketCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class Bucket extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<Bucket> CREATOR = (Parcelable.Creator) new BucketCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final Session session;
    private final int activityType;
    private final List<DataSet> dataSets;
    private final int bucketType;

    public Bucket(long startTimeMillis, long endTimeMillis, Session session, int activityType, List<DataSet> dataSets, int bucketType) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.session = session;
        this.activityType = activityType;
        this.dataSets = dataSets;
        this.bucketType = bucketType;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public Session getSession() {
        return session;
    }

    public int getActivityType() {
        return activityType;
    }

    public List<DataSet> getDataSets() {
        return dataSets;
    }

    public int getBucketType() {
        return bucketType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        SafeParcelWriter.writeParcelable(dest, 3, session, flags, false);
        SafeParcelWriter.writeInt(dest, 4, activityType);
        SafeParcelWriter.writeTypedList(dest, 5, dataSets, false);
        SafeParcelWriter.writeInt(dest, 6, bucketType);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }

    public static final int TYPE_TIME = 1;
    public static final int TYPE_SESSION = 2;
    public static final int TYPE_ACTIVITY_TYPE = 3;
    public static final int TYPE_ACTIVITY_SEGMENT = 4;

    public long getStartTime(java.util.concurrent.TimeUnit unit) {
        return unit.convert(startTimeMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public long getEndTime(java.util.concurrent.TimeUnit unit) {
        return unit.convert(endTimeMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The bucket's data set of a type, or null. */
    public DataSet getDataSet(DataType type) {
        for (DataSet set : dataSets) {
            if (set.getDataType().equals(type)) {
                return set;
            }
        }
        return null;
    }
}
