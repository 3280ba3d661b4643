package crypto.lms;

import ct.LmsKeyParameters;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import lr.PublicKeyInfo;

import c0.ViewFinder;

import it.KeyParamsDecoder;

import tt.HashUtil;

/**
 * Public LMS key that holds decoded parameters and re-encodes them on demand for equality, hashing
 * and the X.509 form.
 */
public final class LmsPublicKey
  implements PublicKey, Key
{
  public transient LmsKeyParameters keyParams;

  public LmsPublicKey(PublicKeyInfo paramPublicKeyInfo)
    throws IOException
  {
    this.keyParams = ((LmsKeyParameters)KeyParamsDecoder.decode(paramPublicKeyInfo));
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
        // Keys are equal when their encoded parameters match byte for byte; an encoding failure
        // makes them unequal.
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
      byte[] arrayOfByte = ViewFinder.createPublicKeyInfo(this.keyParams).getEncoded();
      return arrayOfByte;
    }
    catch (IOException localIOException)
    {
    }
    // Null here means the parameters could not be encoded.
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
      int i = HashUtil.hash(this.keyParams.getEncoded());
      return i;
    }
    catch (IOException localIOException)
    {
    }
    // -1 stands in when encoding fails, so equal keys still share a hash.
    return -1;
  }
}
