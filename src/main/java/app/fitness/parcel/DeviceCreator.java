/*
 * Decodes a Device from a SafeParcel Parcel. Strings at tags 1, 2 and 4 and ints at tags 5 and 6
 * go to the Device constructor in that order. Tag 3 has no case, so anything written under it is
 * skipped by length.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Device;

public final class DeviceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        String field2 = null;
        // Named after its tag, 4; no local exists for tag 3.
        String field4 = null;
        int field5 = 0;
        int field6 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    // Skipping uses the size held in the field's header, so the fields after an
                    // unknown one can still be read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 5: {
                    field5 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    field6 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless the position is exactly end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Device(field1, field2, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Device[size];
    }
}
