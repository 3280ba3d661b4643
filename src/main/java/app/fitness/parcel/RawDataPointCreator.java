/*
 * Decodes a RawDataPoint from a SafeParcel Parcel. It reads longs at tags 1, 2 and 6, a Value
 * array at tag 3 and ints at tags 4 and 5, and passes them in tag order to the RawDataPoint
 * constructor. Missing tags leave zero or null.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Value;

public final class RawDataPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field1 = 0L;
        long field2 = 0L;
        // Stays null when tag 3 is absent; elements are built through Value.CREATOR.
        Value[] values = null;
        int field4 = 0;
        int field5 = 0;
        long field6 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits select a case: for example, header 262148 is 4 × 65536 + 4, so
            // its low bits give id 4 and it reaches case 4, with the upper bits carrying the size.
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
                    values = SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
            }
        }
        // Throws if the position is not exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RawDataPoint(field1, field2, values, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Parcel calls this when reading a RawDataPoint array; a negative size makes the
        // allocation throw.
        return new RawDataPoint[size];
    }
}
