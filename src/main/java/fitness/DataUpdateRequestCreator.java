/*
 * Rebuilds a DataUpdateRequest from a SafeParcel-encoded Parcel: two longs (ids 1 and 2), a
 * DataSet (id 3) and a binder (id 4). They are passed to the constructor in id order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;

public final class DataUpdateRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder = null;
    DataSet dataSet = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    // Both longs default to 0 when their field is absent, so a Parcel with only id 3 yields (0, 0,
    // dataSet, null).
    long l1 = 0L;
    long l2 = 0L;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        l1 = SafeParcelReader.readLong(parcel, j);
        break;
      case '\002': 
        l2 = SafeParcelReader.readLong(parcel, j);
        break;
      case '\003': 
        // Delegates to DataSet.CREATOR, which decodes the nested object's own encoding.
        dataSet = (DataSet)SafeParcelReader.createParcelable(parcel, j, DataSet.CREATOR);
        break;
      case '\004': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new DataUpdateRequest(l1, l2, dataSet, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new DataUpdateRequest[size];
  }
}
