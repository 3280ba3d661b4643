/*
 * Decodes a zzae from a safe-parcel stream: a nested DataType at id 1 and a binder at id 2.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzae;

public final class DataTypeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        DataType dataType = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                // The nested DataType is read in full by its CREATOR before the loop compares the
                // position with end again.
                dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Either argument is null when its id is missing.
        return new zzae(dataType, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzae[i];
    }
}
