/*
 * Decodes a HintRequest from a safe-parcel stream into one nested CredentialPickerConfig at id 1,
 * booleans at 2, 3 and 5, a string array at 4, strings at 6 and 7, and an int at 1000. These are
 * passed to the constructor with the id-1000 int first. Absent fields keep null, false or 0, and
 * unknown ids are skipped.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CredentialPickerConfig field1 = null;
        boolean field2 = false;
        boolean field3 = false;
        String[] field4 = null;
        String field6 = null;
        String field7 = null;
        // Declared after the strings but passed between the string array and the strings, matching
        // id order 4, 5, 6.
        boolean field5 = false;
        int field1000 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps 16 bits, so ids run from 0 to 65535; a header of 0x000403E8 casts to
            // 1000 and lands in the last case.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    break;
                case 2:
                    field2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 1000:
                    field1000 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new HintRequest(field1000, field1, field2, field3, field4, field5, field6, field7);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}
