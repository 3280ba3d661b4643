/*
 * Decodes a DataTypeCreateRequest from a safe-parcel stream holding a string at id 1, a Field list
 * at id 2 and a binder at id 3, and builds it with them in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataTypeCreateRequest;

import java.util.ArrayList;

public final class DataTypeCreateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        ArrayList fields = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Id 2 is tested by exclusion: the inner branch covers id 3 and unknown ids, and the
            // final else runs only when the id equals 2.
            if (c == 1) {
                field1 = SafeParcelReader.createString(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                fields = SafeParcelReader.createTypedList(parcel, header, Field.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A stream with no id-2 field yields a null fields argument, not an empty list.
        return new DataTypeCreateRequest(field1, fields, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataTypeCreateRequest[i];
    }
}
