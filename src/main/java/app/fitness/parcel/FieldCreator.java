/*
 * Decodes a Field from a SafeParcel Parcel: a String at tag 1, an int at tag 2 and a Boolean at
 * tag 3, passed to the Field constructor in tag order.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Field;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        // Boxed, so an absent tag 3 reaches the constructor as null rather than as false.
        Boolean field3 = null;
        int field2 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    field1 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    field2 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.readBooleanObject(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless the read position equals end exactly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Field(field1, field2, field3);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new Field[size];
    }
}
