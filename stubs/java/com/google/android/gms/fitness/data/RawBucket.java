// Stand-in for Google Fit (play-services-fitness, not served): RawBucket, the parcel form of a bucket.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import app.fitness.parcel.RawBucketCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class RawBucket extends AbstractSafeParcelable {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Parcelable.Creator<RawBucket> CREATOR = (Parcelable.Creator) new RawBucketCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final Session session;
    private final int activityType;
    private final List<RawDataSet> rawDataSets;
    private final int bucketType;

    public RawBucket(long startTimeMillis, long endTimeMillis, Session session, int activityType, List<RawDataSet> rawDataSets, int bucketType) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.session = session;
        this.activityType = activityType;
        this.rawDataSets = rawDataSets;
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

    public List<RawDataSet> getRawDataSets() {
        return rawDataSets;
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
        SafeParcelWriter.writeTypedList(dest, 5, rawDataSets, false);
        SafeParcelWriter.writeInt(dest, 6, bucketType);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
