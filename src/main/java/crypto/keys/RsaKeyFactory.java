/*
 * Provides RSA keys through the base class's KeyFactory, converting an RSAPrivateKeySpec into an
 * RSAPrivateKey.
 */
package crypto.keys;

import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPrivateKeySpec;



import org.jose4j.lang.JoseException;

public final class RsaKeyFactory extends BaseKeyFactory
{
  public final RSAPrivateKey generateRsaPrivateKey(RSAPrivateKeySpec paramRSAPrivateKeySpec)
    throws JoseException
  {
    try
    {
      RSAPrivateKey localRSAPrivateKey = (RSAPrivateKey)getKeyFactory().generatePrivate(paramRSAPrivateKeySpec);
      return localRSAPrivateKey;
    }
    catch (InvalidKeySpecException localInvalidKeySpecException)
    {
      // A rejected spec is rethrown as JoseException with the original exception as its cause, so
      // callers handle a single exception type.
      throw new JoseException("Invalid key spec: " + localInvalidKeySpecException, localInvalidKeySpecException);
    }
  }

  public RsaKeyFactory()
  {
    super(null, null, 3);
  }

  @Override
  public final String getAlgorithm()
  {
    return "RSA";
  }
}
