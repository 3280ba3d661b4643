/*
 * Rebuilds a zzp from a SafeParcel-encoded Parcel with a string at id 1 and a binder at id 3,
 * passed to the constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzp;

public final class ZzpRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    String str = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      // Id 2 is listed explicitly but treated like any unknown id, so its bytes are skipped and
      // never passed on.
      case '\002': 
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        str = SafeParcelReader.createString(parcel, j);
        break;
      case '\003': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzp(str, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzp[size];
  }
}
