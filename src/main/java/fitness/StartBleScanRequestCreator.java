/*
 * Rebuilds a StartBleScanRequest from a SafeParcel-encoded Parcel: a DataType list (id 1), a
 * binder (id 2), an int (id 3) and a second binder (id 4). They are passed to the constructor in
 * id order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.StartBleScanRequest;

import java.util.ArrayList;

public final class StartBleScanRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder1 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList list = null;
    // Stays 0 when id 3 is absent.
    int j = 0;
    IBinder binder2 = null;
    while (parcel.dataPosition() < i)
    {
      // The whole header is kept because the SafeParcelReader calls below need it to find the
      // field's size.
      int k = parcel.readInt();
      switch ((char)k)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, k);
        break;
      case '\001': 
        list = SafeParcelReader.createTypedList(parcel, k, DataType.CREATOR);
        break;
      case '\002': 
        binder2 = SafeParcelReader.readIBinder(parcel, k);
        break;
      case '\003': 
        j = SafeParcelReader.readInt(parcel, k);
        break;
      case '\004': 
        binder1 = SafeParcelReader.readIBinder(parcel, k);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    // binder2 (id 2) is passed before the int and binder1.
    return new StartBleScanRequest(list, binder2, j, binder1);
  }
  
  public final Object[] newArray(int size)
  {
    return new StartBleScanRequest[size];
  }
}
