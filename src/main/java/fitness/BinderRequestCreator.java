/*
 * Rebuilds a zzv from a SafeParcel-encoded Parcel whose only known field, id 1, is a binder; other
 * ids are skipped.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.request.zzv;

public final class BinderRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    // Stays null when the Parcel carries no field 1, and zzv then receives null.
    IBinder binder = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzv(binder);
  }
  
  /**
   * Sized, typed array used when unparceling arrays of zzv.
   */
  public final Object[] newArray(int size)
  {
    return new zzv[size];
  }
}
