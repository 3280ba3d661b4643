/*
 * Decodes a zzh from a safe-parcel stream: a binder at id 1, a DataType at id 2 and a boolean at
 * id 4, passed to the constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzh;

public final class DataTypeSubscribeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        DataType dataType = null;
        boolean field4 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                // Here the binder sits at id 1 and is the first constructor argument.
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (c != 2) {
                // Id 3 has no branch, so like any unknown id it is skipped by its size.
                if (c != 4) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    field4 = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzh(binder, dataType, field4);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzh[i];
    }
}
