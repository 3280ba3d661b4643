/*
 * Decodes a zzf from a safe-parcel stream holding a string at id 1, a BleDevice at id 2 and a
 * binder at id 3, and passes them to the zzf constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.request.zzf;

public final class BleSubscribeRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field1 = null;
        BleDevice bleDevice = null;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            // Nested tests read id 1, then read id 3 if the id is neither 1 nor 2, and fall to the
            // final else only for id 2.
            if (c == 1) {
                field1 = SafeParcelReader.createString(parcel, header);
            } else if (c != 2) {
                if (c != 3) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                }
            } else {
                bleDevice = SafeParcelReader.createParcelable(parcel, header, BleDevice.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any of the three arguments is null when its id never appeared.
        return new zzf(field1, bleDevice, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzf[i];
    }
}
