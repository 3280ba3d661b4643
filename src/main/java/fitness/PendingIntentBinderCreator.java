/*
 * Rebuilds a zzs from a SafeParcel-encoded Parcel holding a PendingIntent (id 1) and a binder (id
 * 2), passed in that constructor order.
 */
package fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzs;

public final class PendingIntentBinderCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    // Either value stays null if its field is missing, so zzs may receive null for both.
    PendingIntent pendingIntent = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        // Any other id is skipped by its encoded size, so the next header is read from the right
        // offset.
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, j, PendingIntent.CREATOR);
        break;
      case '\002': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzs(pendingIntent, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzs[size];
  }
}
