/*
 * Rebuilds a zzav from a SafeParcel-encoded Parcel with two strings (ids 1 and 2) and a binder (id
 * 3), passed to the constructor in id order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzav;

public final class StringPairBinderCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    String str1 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    String str2 = null;
    IBinder binder = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        // Id 1 lands in str2, which is nevertheless the first constructor argument.
        str2 = SafeParcelReader.createString(parcel, j);
        break;
      case '\002': 
        str1 = SafeParcelReader.createString(parcel, j);
        break;
      case '\003': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    // Throws if the fields did not end exactly at the header's end offset.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzav(str2, str1, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzav[size];
  }
}
