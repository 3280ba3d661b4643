/*
 * Decodes a DataPoint from a SafeParcel Parcel. Tags 1 and 6 each hold a nested DataSource, tags
 * 3, 4 and 7 hold longs, and tag 5 holds a Value array. All of them go to the DataPoint
 * constructor in that order. No case reads tag 2, so a field under that tag is skipped.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Value;

public final class DataPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSource dataSource = null;
        long field3 = 0L;
        long field4 = 0L;
        // Stays null when tag 5 is absent; createTypedArray builds each element through
        // Value.CREATOR.
        Value[] values = null;
        DataSource otherDataSource = null;
        long field7 = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    // The nested DataSource is read from its own length-prefixed region by
                    // DataSource.CREATOR, which leaves the position at the next outer header.
                    dataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    values = SafeParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                    continue;
                }
                case 6: {
                    otherDataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 7: {
                    field7 = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
            }
        }
        // Throws if the position is not exactly end, so a partly read point is never returned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataPoint(dataSource, field3, field4, values, otherDataSource, field7);
    }

    @Override
    public final Object[] newArray(final int size) {
        // Parcel calls this when reading a DataPoint array; a negative size makes the allocation
        // throw.
        return new DataPoint[size];
    }
}
