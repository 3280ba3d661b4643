/*
 * Decodes a DataDeleteRequest from a safe-parcel stream. It holds two longs at ids 1 and 2, typed
 * lists of DataSource, DataType and Session at 3 to 5, booleans at 6, 7, 10 and 11, and a binder
 * at 8. Each list is built through the CREATOR of its element type. The values go to the
 * constructor in id order, except the binder, which comes last.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.DataDeleteRequest;

import java.util.ArrayList;

public final class DataDeleteRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList dataSources = null;
        // Locals are declared out of id order; what matters is that case 1 sets field1 and case 2
        // sets field2.
        long field2 = 0;
        IBinder binder = null;
        ArrayList dataTypes = null;
        ArrayList sessions = null;
        long field1 = 0;
        boolean field6 = false;
        boolean field7 = false;
        boolean field10 = false;
        boolean field11 = false;
        // With no fields present, both longs are 0, the three lists null, the binder null and the
        // booleans false.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    field1 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    dataSources = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 4:
                    dataTypes = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 5:
                    sessions = SafeParcelReader.createTypedList(parcel, header, Session.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Id 9, every id above 11 and any other unlisted id are skipped by their size.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The binder read at id 8 is passed last, after the id-11 boolean, so its constructor
        // position differs from its id order.
        return new DataDeleteRequest(field1, field2, dataSources, dataTypes, sessions, field6, field7, field10, field11, binder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataDeleteRequest[i];
    }
}
