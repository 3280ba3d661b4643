/*
 * Decodes a zzk from a safe-parcel stream holding a DataSet at id 1, a binder at id 2 and a
 * boolean at id 4, and builds it with them in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.zzk;

public final class DataInsertRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataSet dataSet = null;
        IBinder binder = null;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Id 3 has no branch; it and any other id besides 1, 2 or 4 is skipped by its size.
            if (c == 1) {
                dataSet = SafeParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
            } else if (c != 2) {
                if (c != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appear stay null, null and false.
        return new zzk(dataSet, binder, field4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzk[i];
    }
}
