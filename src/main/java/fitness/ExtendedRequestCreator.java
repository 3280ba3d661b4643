/*
 * Rebuilds a zzak from a SafeParcel-encoded Parcel with ten known fields: a DataSource, a
 * DataType, a binder, four longs, a PendingIntent, an int and a second binder. createFromParcel
 * reads tagged fields until the header's end offset. It then passes them to the constructor in
 * field-id order.
 */
package fitness;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzak;

public final class ExtendedRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    IBinder binder1 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    // Numeric fields start at zero and objects at null, and that is what the constructor gets for
    // any field the sender left out.
    int j = 0;
    long l1 = 0L;
    long l2 = 0L;
    long l3 = 0L;
    long l4 = 0L;
    PendingIntent pendingIntent = null;
    IBinder binder2 = null;
    DataType dataType = null;
    DataSource dataSource = null;
    while (parcel.dataPosition() < i)
    {
      int k = parcel.readInt();
      switch ((char)k)
      {
      // Ids 4, 5 and 11 have no case, so they land here along with any unknown id and their bytes
      // are skipped.
      default: 
        SafeParcelReader.skipUnknownField(parcel, k);
        break;
      case '\001': 
        dataSource = (DataSource)SafeParcelReader.createParcelable(parcel, k, DataSource.CREATOR);
        break;
      case '\002': 
        dataType = (DataType)SafeParcelReader.createParcelable(parcel, k, DataType.CREATOR);
        break;
      case '\003': 
        binder2 = SafeParcelReader.readIBinder(parcel, k);
        break;
      case '\006': 
        l1 = SafeParcelReader.readLong(parcel, k);
        break;
      case '\007': 
        l2 = SafeParcelReader.readLong(parcel, k);
        break;
      // This is id 8. The escape '\b' is char 8, just as '\t' is 9, '\n' 10, '\f' 12 and '\r' 13.
      case '\b': 
        pendingIntent = (PendingIntent)SafeParcelReader.createParcelable(parcel, k, PendingIntent.CREATOR);
        break;
      case '\t': 
        l3 = SafeParcelReader.readLong(parcel, k);
        break;
      case '\n': 
        j = SafeParcelReader.readInt(parcel, k);
        break;
      case '\f': 
        l4 = SafeParcelReader.readLong(parcel, k);
        break;
      case '\r': 
        binder1 = SafeParcelReader.readIBinder(parcel, k);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new zzak(dataSource, dataType, binder2, l1, l2, pendingIntent, l3, j, l4, binder1);
  }
  
  public final Object[] newArray(int size)
  {
    return new zzak[size];
  }
}
