/*
 * Rebuilds a Bucket from a SafeParcel-encoded Parcel. It walks the tagged fields up to the
 * object's end offset and stores each one in a local, then passes them all to the Bucket
 * constructor. Any field missing from the parcel keeps its default of zero or null.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;

public final class BucketCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader reads the object header and returns the absolute position where
        // this object's data stops; the loop below must not read past that point.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Session session = null;
        ArrayList dataSets = null;
        long field1 = 0L;
        long field2 = 0L;
        int field4 = 0;
        int field6 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; the
            // upper bits describe the field's length. If an id appears twice, the later value
            // overwrites the earlier one.
            switch ((char) header) {
                default: {
                    // An unknown id is skipped by its encoded length, so the loop stays aligned on
                    // the next header.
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
                    session = SafeParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    dataSets = SafeParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless the read position landed exactly on end, so a parcel that was read short
        // or long is not returned as a Bucket.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Bucket(field1, field2, session, field4, dataSets, field6);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Bucket[size];
    }
}
