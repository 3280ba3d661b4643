/*
 * Decodes a DataType from a SafeParcel Parcel. Strings at tags 1, 3 and 4 and a list of Field
 * objects at tag 2 are passed to the DataType constructor in tag order. Any tag that is absent
 * leaves its local null.
 */
package app.fitness.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;

import java.util.ArrayList;

public final class DataTypeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        // Stays null, not empty, when tag 2 is missing, because createTypedList runs only on that
        // tag.
        ArrayList fields = null;
        String field3 = null;
        String field4 = null;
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
                    // Each element is built through Field.CREATOR, so the list holds Field
                    // instances in the order they were written.
                    fields = SafeParcelReader.createTypedList(parcel, header, Field.CREATOR);
                    continue;
                }
                case 3: {
                    field3 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 4: {
                    field4 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        // Throws unless the read position equals end exactly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataType(field1, fields, field3, field4);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new DataType[size];
    }
}
