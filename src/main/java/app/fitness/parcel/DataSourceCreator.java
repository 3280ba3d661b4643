/*
 * Decodes a DataSource from a SafeParcel Parcel. It reads a nested DataType at tag 1, an int at
 * tag 3, a nested Device at tag 4, a zzb at tag 5 and a String at tag 6, then calls the DataSource
 * constructor with them. Tag 2 has no case and is skipped by its length.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Device;
import com.google.android.gms.fitness.data.zzb;

public final class DataSourceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataType dataType = null;
        Device device = null;
        // Stays null unless tag 5 is present, in which case it is built by zzb.CREATOR.
        zzb field5 = null;
        String field6 = null;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    // Each nested object fills its own length-prefixed region, and after it is
                    // read the position sits at the next outer header.
                    dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    device = SafeParcelReader.createParcelable(parcel, header, Device.CREATOR);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.createParcelable(parcel, header, zzb.CREATOR);
                    continue;
                }
                case 6: {
                    // Stays null if tag 6 never appears; a repeated tag 6 keeps only the last
                    // string.
                    field6 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSource(dataType, field3, device, field5, field6);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DataSource[size];
    }
}
