/*
 * Decodes a DataUpdateNotification from a SafeParcel Parcel. It reads two longs at tags 1 and 2,
 * an int at tag 3, a nested DataSource at tag 4 and a DataType at tag 5, and passes them in that
 * order to the constructor. Missing tags leave zero or null.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.DataUpdateNotification;

public final class DataUpdateNotificationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSource dataSource = null;
        DataType dataType = null;
        long field1 = 0L;
        long field2 = 0L;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Fields are matched by id rather than position, so they may arrive in any order; a
            // parcel that writes tag 5 before tag 1 decodes to the same result.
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
                    field3 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    // Read inside its own length-prefixed region, which leaves the position at the
                    // next outer header.
                    dataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 5: {
                    dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    continue;
                }
            }
        }
        // Throws if the fields did not end exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataUpdateNotification(field1, field2, field3, dataSource, dataType);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DataUpdateNotification[size];
    }
}
