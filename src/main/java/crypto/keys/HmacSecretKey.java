/*
 * Wraps raw key bytes as a SecretKeySpec with algorithm name "HMAC".
 */
package crypto.keys;

import javax.crypto.spec.SecretKeySpec;

public final class HmacSecretKey extends SecretKeySpec
{
  public HmacSecretKey(byte[] paramArrayOfByte)
  {
    super(paramArrayOfByte, "HMAC");
  }
}
