/*
 * Represents an LMS public key by its parsed parameters. It rebuilds the X.509
 * SubjectPublicKeyInfo encoding on each getEncoded call and bases equals and hashCode on the
 * parameters' own encoding.
 */
package crypto.lms;

import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;


public final class LmsPublicKey
  implements PublicKey, Key
{
  /**
   * Being transient, the parameters are left out of default Java serialization.
   */
  public transient LMSKeyParameters keyParams;

  public LmsPublicKey(SubjectPublicKeyInfo paramPublicKeyInfo)
    throws IOException
  {
    // The cast throws ClassCastException when the key info holds a key that is not LMS.
    this.keyParams = ((LMSKeyParameters)PublicKeyFactory.createKey(paramPublicKeyInfo));
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if ((paramObject instanceof LmsPublicKey))
    {
      LmsPublicKey localLmsPublicKey = (LmsPublicKey)paramObject;
      try
      {
        // An encoding failure on either side makes the two keys compare unequal.
        boolean bool = Arrays.equals(this.keyParams.getEncoded(), localLmsPublicKey.keyParams.getEncoded());
        return bool;
      }
      catch (IOException localIOException)
      {
      }
    }
    return false;
  }

  public final String getAlgorithm()
  {
    return "LMS";
  }

  public final byte[] getEncoded()
  {
    try
    {
      byte[] arrayOfByte = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.keyParams).getEncoded();
      return arrayOfByte;
    }
    catch (IOException localIOException)
    {
    }
    // Null is returned when the encoding cannot be built.
    return null;
  }

  public final String getFormat()
  {
    return "X.509";
  }

  public final int hashCode()
  {
    try
    {
      int i = org.bouncycastle.util.Arrays.hashCode(this.keyParams.getEncoded());
      return i;
    }
    catch (IOException localIOException)
    {
    }
    // Keys whose encoding fails all share the hash -1.
    return -1;
  }
}
