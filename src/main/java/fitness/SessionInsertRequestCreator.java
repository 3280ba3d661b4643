/*
 * Rebuilds a SessionInsertRequest from a SafeParcel-encoded Parcel: a Session (id 1), a list of
 * DataSet (id 2), a list of DataPoint (id 3) and a binder (id 4). The constructor gets them in id
 * order, so list2 comes before list1 despite their names.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;

public final class SessionInsertRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder = null;
    ArrayList list1 = null;
    ArrayList list2 = null;
    Session session = null;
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
        session = (Session)SafeParcelReader.createParcelable(parcel, j, Session.CREATOR);
        break;
      case '\002': 
        // Builds an ArrayList of DataSet entries, each decoded by DataSet.CREATOR.
        list2 = SafeParcelReader.createTypedList(parcel, j, DataSet.CREATOR);
        break;
      case '\003': 
        list1 = SafeParcelReader.createTypedList(parcel, j, DataPoint.CREATOR);
        break;
      case '\004': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    // Absent lists reach the constructor as null, not as empty lists. For example, a Parcel with
    // only ids 1 and 4 gives (session, null, null, binder).
    return new SessionInsertRequest(session, list2, list1, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new SessionInsertRequest[size];
  }
}
