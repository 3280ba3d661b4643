/*
 * Converts between encoded key specs and LMS key objects for the Java security framework. PKCS#8
 * bytes become an LmsPrivateKey, X.509 SubjectPublicKeyInfo bytes become an LmsPublicKey, and
 * engineGetKeySpec turns keys back into those specs from their getEncoded bytes. The
 * generatePrivate and generatePublic methods build keys from key-info structures that are already
 * parsed. Every failure while building a key in the two engine generate methods surfaces as
 * InvalidKeySpecException, with the original exception as its cause.
 */
package crypto.lms;

import android.support.v4.media.g_2;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

import org.bouncycastle.asn1.ASN1Primitive;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public final class LmsKeyFactory extends KeyFactorySpi
  implements AsymmetricKeyInfoConverter
{
  @Override
  public final PrivateKey engineGeneratePrivate(KeySpec paramKeySpec)
    throws InvalidKeySpecException
  {
    if (!(paramKeySpec instanceof PKCS8EncodedKeySpec))
    {
      StringBuilder localStringBuilder = g_2.c("unsupported key specification: ");
      localStringBuilder.append(paramKeySpec.getClass());
      localStringBuilder.append(".");
      throw new InvalidKeySpecException(localStringBuilder.toString());
    }
    byte[] arrayOfByte = ((PKCS8EncodedKeySpec)paramKeySpec).getEncoded();
    try
    {
      // The bytes are parsed as DER into an ASN1Primitive and then read as PrivateKeyInfo;
      // malformed input and any failure in the LmsPrivateKey constructor land in the catch below.
      PrivateKeyInfo localPrivateKeyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(arrayOfByte));
      LmsPrivateKey localLmsPrivateKey = new LmsPrivateKey(localPrivateKeyInfo);
      return localLmsPrivateKey;
    }
    catch (Exception localException)
    {
      throw new InvalidKeySpecException(localException.toString(), localException);
    }
  }

  @Override
  public final PublicKey engineGeneratePublic(KeySpec paramKeySpec)
    throws InvalidKeySpecException
  {
    // The message embeds the spec's string form, whereas the private-key path reports its class.
    if (!(paramKeySpec instanceof X509EncodedKeySpec))
      throw new InvalidKeySpecException("unknown key specification: " + paramKeySpec + ".");
    byte[] arrayOfByte = ((X509EncodedKeySpec)paramKeySpec).getEncoded();
    try
    {
      SubjectPublicKeyInfo localPublicKeyInfo = SubjectPublicKeyInfo.getInstance(arrayOfByte);
      LmsPublicKey localLmsPublicKey = new LmsPublicKey(localPublicKeyInfo);
      return localLmsPublicKey;
    }
    catch (Exception localException)
    {
      throw new InvalidKeySpecException(localException.toString(), localException);
    }
  }

  @Override
  public final KeySpec engineGetKeySpec(Key paramKey, Class paramClass)
    throws InvalidKeySpecException
  {
    // Only matching pairs succeed: private keys yield PKCS8EncodedKeySpec and public keys yield
    // X509EncodedKeySpec, and the requested class must be that type or a subclass of it. Asking
    // for KeySpec.class, or for the other format, falls through to the final throw.
    if ((paramKey instanceof LmsPrivateKey))
    {
      if (PKCS8EncodedKeySpec.class.isAssignableFrom(paramClass))
      {
        PKCS8EncodedKeySpec localPKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(paramKey.getEncoded());
        return localPKCS8EncodedKeySpec;
      }
    }
    else
    {
      if (!(paramKey instanceof LmsPublicKey))
      {
        StringBuilder localStringBuilder2 = g_2.c("unsupported key type: ");
        localStringBuilder2.append(paramKey.getClass());
        localStringBuilder2.append(".");
        throw new InvalidKeySpecException(localStringBuilder2.toString());
      }
      if (X509EncodedKeySpec.class.isAssignableFrom(paramClass))
      {
        X509EncodedKeySpec localX509EncodedKeySpec = new X509EncodedKeySpec(paramKey.getEncoded());
        return localX509EncodedKeySpec;
      }
    }
    throw new InvalidKeySpecException("unknown key specification: " + paramClass + ".");
  }

  @Override
  public final Key engineTranslateKey(Key paramKey)
    throws InvalidKeyException
  {
    // Keys of either LMS class are returned unchanged; no other key type is converted.
    if (((paramKey instanceof LmsPrivateKey)) || ((paramKey instanceof LmsPublicKey)))
      return paramKey;
    throw new InvalidKeyException("unsupported key type");
  }

  /**
   * Unlike engineGeneratePrivate, this lets an IOException from the constructor propagate
   * unwrapped.
   */
  public final PrivateKey generatePrivate(PrivateKeyInfo paramPrivateKeyInfo)
    throws IOException
  {
    return new LmsPrivateKey(paramPrivateKeyInfo);
  }

  public final PublicKey generatePublic(SubjectPublicKeyInfo paramPublicKeyInfo)
    throws IOException
  {
    return new LmsPublicKey(paramPublicKeyInfo);
  }
}
