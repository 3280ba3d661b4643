/*
 * Wraps raw bytes as an AES key whose toString reports only its bit length, e.g. 16 bytes gives
 * "128 bit AES key".
 */
package crypto.keys;

import org.jose4j.lang.ByteUtil;

import javax.crypto.spec.SecretKeySpec;

public final class AesSecretKey extends SecretKeySpec
{
  public AesSecretKey(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte, "AES");
  }

  public final String toString()
  {
    return ByteUtil.bitLength(getEncoded().length) + " bit AES key";
  }
}
