/*
 * Rebuilds a SessionReadRequest from a SafeParcel-encoded Parcel with twelve known fields: two
 * strings, two longs, lists of DataType, DataSource and strings, four booleans and a binder.
 * createFromParcel reads tagged fields until the header's end offset. It passes them to the
 * constructor in field-id order, which is why the numbered locals appear out of sequence.
 */
package fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionReadRequest;

import java.util.ArrayList;

public final class SessionReadRequestCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    long l1 = 0L;
    IBinder binder = null;
    ArrayList<String> list = null;
    ArrayList list1 = null;
    ArrayList list2 = null;
    int i = SafeParcelReader.validateObjectHeader(parcel);
    String str1 = null;
    String str2 = null;
    long l2 = 0L;
    boolean bool1 = false;
    boolean bool2 = false;
    boolean bool3 = false;
    // Unlike the other booleans, this one defaults to true. A Parcel without id 12 therefore still
    // passes true as the eleventh constructor argument.
    boolean bool4 = true;
    while (parcel.dataPosition() < i)
    {
      int j = parcel.readInt();
      switch ((char)j)
      {
      default: 
        // Id 11 has no case and is skipped here like any unknown id.
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
      case '\001': 
        str1 = SafeParcelReader.createString(parcel, j);
        break;
      case '\002': 
        str2 = SafeParcelReader.createString(parcel, j);
        break;
      case '\003': 
        l2 = SafeParcelReader.readLong(parcel, j);
        break;
      case '\004': 
        l1 = SafeParcelReader.readLong(parcel, j);
        break;
      case '\005': 
        list2 = SafeParcelReader.createTypedList(parcel, j, DataType.CREATOR);
        break;
      case '\006': 
        list1 = SafeParcelReader.createTypedList(parcel, j, DataSource.CREATOR);
        break;
      case '\007': 
        bool2 = SafeParcelReader.readBoolean(parcel, j);
        break;
      case '\b': 
        bool3 = SafeParcelReader.readBoolean(parcel, j);
        break;
      case '\t': 
        // Reads a list of strings rather than parcelables.
        list = SafeParcelReader.createStringList(parcel, j);
        break;
      case '\n': 
        binder = SafeParcelReader.readIBinder(parcel, j);
        break;
      case '\f': 
        bool4 = SafeParcelReader.readBoolean(parcel, j);
        break;
      case '\r': 
        bool1 = SafeParcelReader.readBoolean(parcel, j);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, i);
    // l2 (id 3) comes before l1 (id 4) in this call.
    return new SessionReadRequest(str1, str2, l2, l1, list2, list1, bool2, bool3, list, binder, bool4, bool1);
  }
  
  public final Object[] newArray(int size)
  {
    return new SessionReadRequest[size];
  }
}
