/*
 * Decodes a MapValue from a SafeParcel Parcel, with an int at tag 1 and a float at tag 2. Both
 * default to zero when absent, so an object with no fields yields MapValue(0, 0.0f).
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.MapValue;

public final class MapValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float field2 = 0.0f;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Unrecognised ids fall to the skip branch, so extra fields written by a sender do not
            // break this read.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    field1 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
            }
        }
        // Throws if the position did not land on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new MapValue(field1, field2);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new MapValue[size];
    }
}
