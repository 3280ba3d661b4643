/*
 * Decodes a DataSourcesRequest from a safe-parcel stream: a DataType list at id 1, a list of
 * Integer at id 2, a boolean at id 3 and a binder at id 4, passed to the constructor in that
 * order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataSourcesRequest;

import java.util.ArrayList;

public final class DataSourcesRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList dataTypes = null;
        ArrayList<Integer> field2 = null;
        IBinder binder = null;
        boolean field3 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    // createIntegerList yields boxed Integer values rather than objects built by a
                    // CREATOR.
                    field2 = SafeParcelReader.createIntegerList(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    // An unknown id is skipped by the size in its header, so extra fields from the
                    // sender are passed over rather than misread as the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new DataSourcesRequest(dataTypes, field2, field3, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataSourcesRequest[i];
    }
}
