/*
 * Decodes a CredentialRequest from a safe-parcel stream: booleans at ids 1, 5 and 8, a string
 * array at 2, two nested CredentialPickerConfig objects at 3 and 4, strings at 6 and 7, and an int
 * at 1000. Each nested config is read in place by its own CREATOR, so its bytes are used up inside
 * this loop before the next outer header is read.
 */
package auth.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int field1000 = 0;
        boolean field1 = false;
        String[] field2 = null;
        CredentialPickerConfig field3 = null;
        CredentialPickerConfig field4 = null;
        boolean field5 = false;
        String field6 = null;
        String field7 = null;
        boolean field8 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Each case ends in continue rather than break; since nothing follows the switch in
            // the loop body, both just move on to the next header.
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 2:
                    field2 = SafeParcelReader.createStringArray(parcel, header);
                    continue;
                case 3:
                    // Ids 3 and 4 share a type and a CREATOR, so only the id tells the two configs
                    // apart; swapping these cases would swap them in the result.
                    field3 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    continue;
                case 4:
                    field4 = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                    continue;
                case 5:
                    field5 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 7:
                    field7 = SafeParcelReader.createString(parcel, header);
                    continue;
                case 8:
                    field8 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                case 1000:
                    field1000 = SafeParcelReader.readInt(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // As in the config reader, the id-1000 int comes first among the constructor arguments,
        // and absent fields arrive as null, false or 0.
        return new CredentialRequest(field1000, field1, field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }
}
