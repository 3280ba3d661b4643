/*
 * Decodes a DataReadRequest from a safe-parcel stream with fifteen fields. These are typed lists
 * of DataType at ids 1 and 5 and of DataSource at 2 and 6, longs at 3, 4 and 8, ints at 7 and 10,
 * a nested DataSource at 9, booleans at 12 and 13, a binder at 14, and two Long lists at 18 and
 * 19. The values are passed to the constructor in id order, so each argument position matches one
 * case below.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;

public final class DataReadRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList field1 = null;
        ArrayList field2 = null;
        long field3 = 0;
        long field4 = 0;
        ArrayList field5 = null;
        ArrayList field6 = null;
        DataSource dataSource = null;
        IBinder binder = null;
        // The two Long lists are read by createLongList, which yields boxed Long elements, unlike
        // the typed lists above that are built through a CREATOR.
        ArrayList<Long> field18 = null;
        ArrayList<Long> field19 = null;
        int field7 = 0;
        int field10 = 0;
        long field8 = 0;
        boolean field12 = false;
        boolean field13 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    // Ids 1 and 5 both hold DataType lists and ids 2 and 6 both hold DataSource
                    // lists, so only the id keeps each pair apart.
                    field1 = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 2:
                    field2 = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 3:
                    field3 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    break;
                case 6:
                    field6 = SafeParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    // Id 9 is a single DataSource read by the same CREATOR as the lists at ids 2
                    // and 6.
                    dataSource = SafeParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.createLongList(parcel, header);
                    break;
                case 19:
                    field19 = SafeParcelReader.createLongList(parcel, header);
                    break;
                // Ids 11 and 15 to 17, any id above 19 and any other unlisted id have no case and
                // are skipped.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Absent list fields reach the constructor as null rather than as empty lists.
        return new DataReadRequest(field1, field2, field3, field4, field5, field6, field7, field8, dataSource, field10, field12, field13, binder, field18, field19);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DataReadRequest[i];
    }
}
