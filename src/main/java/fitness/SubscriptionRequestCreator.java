/*
 * Rebuilds a zzbd from a SafeParcel-encoded Parcel holding a Subscription (id 1), a boolean (id 2)
 * and a binder (id 3), passed to the constructor in that order.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.Subscription;
import com.google.android.gms.fitness.request.zzbd;

public final class SubscriptionRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    // Defaults to false when id 2 is absent.
    boolean bool = false;
    Subscription subscription = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        // Subscription.CREATOR decodes the nested object; a missing field leaves it null.
        subscription = (Subscription)SafeParcelReader.createParcelable(parcel, j, Subscription.CREATOR);
        break;
      case '\002': 
        bool = SafeParcelReader.readBoolean(parcel, j);
        break;
      case '\003': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzbd(subscription, bool, binder);
  }
  
  public final Object[] newArray(int size)
  {
    // Typed zzbd array of the requested size, used for Parcel array reads.
    return new zzbd[size];
  }
}
