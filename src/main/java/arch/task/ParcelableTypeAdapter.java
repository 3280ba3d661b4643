/*
 * Reads and writes values to an Android Parcel in one of three layouts, chosen by the kind fixed
 * at construction. Subclasses supply element encoding, collection creation and nullable payloads.
 * The a method decodes what c encodes, so both must keep the same order of ints and elements. The
 * class also offers a shallow Hashtable copy, an order-independent comparison of two certificate
 * paths, and a signed scalar multiply that hands the magnitude to a subclass and normalizes the
 * result.
 */
package arch.task;

import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Parcel;
import android.util.SparseArray;

import com.google.gson.internal.j_2;

import java.math.BigInteger;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import jr.CertPath;
import jr.Certificate;
import jr.CertPathMatcher;

import lk.TypeAdapterRegistry.TypeAdapterCache;

import ts.EcPoint;
import ts.PointNormalizer;

public abstract class ParcelableTypeAdapter
  implements CertPathMatcher, org.parceler.c_2
{
  public static TypeAdapterCache typeAdapterCache;
  /**
   * Selects the layout in a and c: 7 is a count-prefixed collection, 8 a marker-prefixed single
   * value, and any other value a count-prefixed list of int keys and elements.
   */
  public final int kind;

  public ParcelableTypeAdapter(int paramInt)
  {
    this.kind = paramInt;
  }

  /**
   * Builds a new Hashtable with the same key-value pairs; the keys and values themselves are
   * shared, not copied.
   */
  public static Hashtable copyHashtable(Hashtable paramHashtable)
  {
    Enumeration localEnumeration = paramHashtable.keys();
    Hashtable localHashtable = new Hashtable();
    while (localEnumeration.hasMoreElements())
    {
      Object localObject = localEnumeration.nextElement();
      localHashtable.put(localObject, paramHashtable.get(localObject));
    }
    return localHashtable;
  }

  /**
   * Treats both paths as unordered multisets: each certificate of the first must pair under j_2.u
   * with a different, still-unused certificate of the second. For example, [A, B] against [B, A]
   * pairs A with slot 1 and B with slot 0 and returns true, while [A, A] against [A, B] finds no
   * slot left for the second A and returns false.
   */
  @Override
  public boolean chainsMatch(CertPath paramCertPath1, CertPath paramCertPath2)
  {
    Certificate[] arrayOfCertificate1 = paramCertPath1.getCertificates();
    Certificate[] arrayOfCertificate2 = paramCertPath2.getCertificates();
    if (arrayOfCertificate1.length != arrayOfCertificate2.length)
      return false;
    // when the leading entries differ in type, the second path is searched from its end
    boolean reverse = (arrayOfCertificate1.length > 0) && (arrayOfCertificate1[0].getFirstEntry() != null) && (arrayOfCertificate2[0].getFirstEntry() != null)
      ? !arrayOfCertificate1[0].getFirstEntry().type.isEqual(arrayOfCertificate2[0].getFirstEntry().type)
      : false;
    for (int i = 0; i != arrayOfCertificate1.length; i++)
    {
      Certificate localCertificate = arrayOfCertificate1[i];
      boolean found = false;
      if (reverse)
      {
        for (int k = -1 + arrayOfCertificate2.length; k >= 0; k--)
        {
          if ((arrayOfCertificate2[k] != null) && (j_2.u(localCertificate, arrayOfCertificate2[k])))
          {
            // Nulling the matched slot in the array returned by getCertificates stops it from
            // pairing with another certificate of the first path; the null checks skip such slots.
            arrayOfCertificate2[k] = null;
            found = true;
            break;
          }
        }
      }
      else
      {
        for (int k = 0; k != arrayOfCertificate2.length; k++)
        {
          if ((arrayOfCertificate2[k] != null) && (j_2.u(localCertificate, arrayOfCertificate2[k])))
          {
            arrayOfCertificate2[k] = null;
            found = true;
            break;
          }
        }
      }
      if (!found)
        return false;
    }
    return true;
  }

  public abstract void ensureCapacity(int paramInt);

  public abstract void applyTypeface(Typeface paramTypeface, boolean paramBoolean);

  public abstract Collection createCollection();

  public abstract Path createPath(float paramFloat1, float paramFloat2, float paramFloat3, float paramFloat4);

  public abstract int getElementSize();

  public abstract EcPoint getSpecialValue(int paramInt);

  public abstract EcPoint getSpecialValueAlt(int paramInt);

  public abstract EcPoint multiplyUnchecked(EcPoint paramEcPoint, BigInteger paramBigInteger);

  /**
   * A zero scalar or a point at infinity gives the curve's infinity directly; otherwise the
   * subclass multiplies by the absolute value and the sign is applied afterwards, so for k = -3 it
   * computes 3P, negates it to -3P, then normalizes.
   */
  public final EcPoint multiplyByScalar(EcPoint paramEcPoint, BigInteger paramBigInteger)
  {
    int i = paramBigInteger.signum();
    if ((i == 0) || (paramEcPoint.isInfinity()))
      return paramEcPoint.curve.getInfinity();
    EcPoint localEcPoint = multiplyUnchecked(paramEcPoint, paramBigInteger.abs());
    if (i <= 0)
      localEcPoint = localEcPoint.negate();
    PointNormalizer.normalize(localEcPoint);
    return localEcPoint;
  }

  public abstract Object readElement(Parcel paramParcel);

  public abstract Object readNullable(Parcel paramParcel);

  // kind 7: collection, kind 8: nullable value, otherwise: sparse array
  @Override
  public final Object a(Parcel paramParcel)
  {
    switch (this.kind)
    {
    case 7:
    {
      int i = paramParcel.readInt();
      Collection localCollection = null;
      // Only -1 means null; a count of 0, or any other negative count, yields an empty collection
      // because the loop body never runs.
      if (i != -1)
      {
        localCollection = createCollection();
        for (int i2 = 0; i2 < i; i2++)
          localCollection.add(readElement(paramParcel));
      }
      return localCollection;
    }
    case 8:
      if (paramParcel.readInt() == -1)
        return null;
      return readNullable(paramParcel);
    default:
    {
      int j = paramParcel.readInt();
      SparseArray localSparseArray = null;
      // Unlike the collection case, every negative count, not just -1, decodes as null here.
      if (j >= 0)
      {
        SparseArray sparseArray = new SparseArray(j);
        localSparseArray = sparseArray;
        for (int k = 0; k < j; k++)
          sparseArray.append(paramParcel.readInt(), readElement(paramParcel));
      }
      return localSparseArray;
    }
    }
  }

  public abstract void writeElement(Object paramObject, Parcel paramParcel);

  public abstract void writeNullable(Object paramObject, Parcel paramParcel);

  @Override
  public final void c(Object paramObject, Parcel paramParcel)
  {
    switch (this.kind)
    {
    case 7:
    {
      Collection localCollection = (Collection)paramObject;
      if (localCollection == null)
      {
        paramParcel.writeInt(-1);
      }
      else
      {
        paramParcel.writeInt(localCollection.size());
        Iterator localIterator = localCollection.iterator();
        while (localIterator.hasNext())
          writeElement(localIterator.next(), paramParcel);
      }
      return;
    }
    case 8:
      if (paramObject == null)
      {
        paramParcel.writeInt(-1);
      }
      else
      {
        // The marker 1 lets a tell a value from null, since a checks only for -1.
        paramParcel.writeInt(1);
        writeNullable(paramObject, paramParcel);
      }
      return;
    default:
    {
      SparseArray localSparseArray = (SparseArray)paramObject;
      if (localSparseArray == null)
      {
        paramParcel.writeInt(-1);
      }
      else
      {
        // Entries go out in index order, which for a SparseArray is ascending key order, so the
        // append calls on the read side receive keys in order.
        paramParcel.writeInt(localSparseArray.size());
        for (int i = 0; i < localSparseArray.size(); i++)
        {
          paramParcel.writeInt(localSparseArray.keyAt(i));
          writeElement(localSparseArray.valueAt(i), paramParcel);
        }
      }
      return;
    }
    }
  }
}
