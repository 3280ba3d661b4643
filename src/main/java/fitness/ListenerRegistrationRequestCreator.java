/*
 * Rebuilds a DataUpdateListenerRegistrationRequest from a SafeParcel-encoded Parcel with four
 * optional fields: a DataSource (id 1), a DataType (id 2), a PendingIntent (id 3) and a binder (id
 * 4). Fields are read in whatever order they appear until the header's end offset. They are then
 * passed to the constructor in id order.
 */
package fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataUpdateListenerRegistrationRequest;

public final class ListenerRegistrationRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    PendingIntent pendingIntent = null;
    // validateObjectHeader returns the absolute position where this object ends. The loop
    // therefore stops at the right place even when more data follows in the Parcel.
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    DataType dataType = null;
    DataSource dataSource = null;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        dataSource = (DataSource)SafeParcelReader.createParcelable(parcel, j, DataSource.CREATOR);
        break;
      case '\002': 
        dataType = (DataType)SafeParcelReader.createParcelable(parcel, j, DataType.CREATOR);
        break;
      case '\003': 
        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, j, PendingIntent.CREATOR);
        break;
      case '\004': 
        binder = SafeParcelReader.readIBinder(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    // Absent fields arrive as null.
    return new DataUpdateListenerRegistrationRequest(dataSource, dataType, pendingIntent, binder);
  }
  
  public final Object[] newArray(int size)
  {
    return new DataUpdateListenerRegistrationRequest[size];
  }
}
