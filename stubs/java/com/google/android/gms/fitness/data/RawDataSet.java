// Stand-in for Google Fit (play-services-fitness, not served): RawDataSet, the parcel form of a data set inside a raw bucket.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public final class RawDataSet extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RawDataSet> CREATOR = new Parcelable.Creator<RawDataSet>() {
        @Override
        public RawDataSet createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int index = 0;
            List<RawDataPoint> points = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        index = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        points = SafeParcelReader.createTypedList(parcel, header, RawDataPoint.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new RawDataSet(index, points);
        }

        @Override
        public RawDataSet[] newArray(int size) {
            return new RawDataSet[size];
        }
    };

    private final int dataSourceIndex;
    private final List<RawDataPoint> rawDataPoints;

    public RawDataSet(int dataSourceIndex, List<RawDataPoint> rawDataPoints) {
        this.dataSourceIndex = dataSourceIndex;
        this.rawDataPoints = rawDataPoints;
    }

    public int getDataSourceIndex() {
        return dataSourceIndex;
    }

    public List<RawDataPoint> getRawDataPoints() {
        return rawDataPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, dataSourceIndex);
        SafeParcelWriter.writeTypedList(dest, 3, rawDataPoints, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
