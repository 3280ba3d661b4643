/*
 * Rebuilds a RawBucket from a SafeParcel-encoded Parcel. Longs at tags 1 and 2, a nested Session
 * at tag 3, ints at tags 4 and 6 and a list of RawDataSet at tag 5 go to the RawBucket constructor
 * in tag order. Absent tags leave their locals at zero or null.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.RawBucket;
import com.google.android.gms.fitness.data.RawDataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;

public final class RawBucketCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute end position of this object, which bounds the
        // loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Session session = null;
        // Stays null if tag 5 is absent; when present, each element is built by
        // RawDataSet.CREATOR.
        ArrayList rawDataSets = null;
        long field1 = 0L;
        long field2 = 0L;
        int field4 = 0;
        int field6 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the 16-bit field id from the header; a repeated id
            // overwrites the earlier value.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    field1 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    // The Session is read from its own length-prefixed region, which leaves the
                    // position at the next outer header.
                    session = SafeParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    rawDataSets = SafeParcelReader.createTypedList(parcel, header, RawDataSet.CREATOR);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless the read position ended exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RawBucket(field1, field2, session, field4, rawDataSets, field6);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new RawBucket[size];
    }
}
