/*
 * Rebuilds a zzbb from a SafeParcel-encoded Parcel that holds up to two binders, at field 1 and
 * field 2, and passes them to the constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzbb;

public final class BinderPairRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder1 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder2 = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        // Skipping by the size in the header keeps an unknown id from derailing the loop onto the
        // wrong bytes.
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        binder2 = SafeParcelReader.readIBinder(parcel, j);
        break;
      case '\002': 
        binder1 = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    // A missing field stays null.
    return new zzbb(binder2, binder1);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzbb[size];
  }
}
