/*
 * Rebuilds a zzat from a SafeParcel-encoded Parcel carrying a Session (id 1) and a binder (id 2),
 * passed to the constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.zzat;

public final class SessionBinderRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    Session session = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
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
        // Session.CREATOR parses the nested Session from this field's payload.
        session = (Session)SafeParcelReader.createParcelable(parcel, j, Session.CREATOR);
        break;
      case '\002': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    // Reading must end exactly at the header's end offset, or this throws instead of returning a
    // zzat.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzat(session, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzat[size];
  }
}
