/*
 * Rebuilds a zzan from a SafeParcel-encoded Parcel. The object header gives the end offset, and
 * tagged fields are read until that offset. The three values then go to the constructor in
 * field-id order (1, 2, 3).
 */
package fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzan;

public final class BinderIntentRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder1 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    PendingIntent pendingIntent = null;
    IBinder binder2 = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      // The cast to char keeps the low 16 bits of the field header, and those bits select the
      // field id.
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        binder2 = SafeParcelReader.readIBinder(parcel, j);
        break;
      case '\002': 
        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, j, PendingIntent.CREATOR);
        break;
      case '\003': 
        binder1 = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    // Throws unless reading stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzan(binder2, pendingIntent, binder1);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzan[size];
  }
}
