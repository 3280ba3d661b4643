/*
 * Key factory for algorithm name "EC"; the constructor passes null, null and 3 to the base and
 * does not use its arguments.
 */
package crypto.keys;

import java.security.SecureRandom;



public final class EcKeyFactory extends BaseKeyFactory
{
  public EcKeyFactory(String paramString, SecureRandom paramSecureRandom)
  {
    super(null, null, 3);
  }

  @Override
  public final String getAlgorithm()
  {
    return "EC";
  }
}
