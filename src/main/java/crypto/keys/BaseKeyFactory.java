package crypto.keys;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import org.jose4j.lang.JoseException;

/**
 * Base of the key factories: a KeyFactory for the subclass's algorithm, from the given provider
 * when one is named, otherwise from the default providers.
 */
public abstract class BaseKeyFactory {
  public final String provider;
  public final SecureRandom secureRandom;

  /** mask bit 1: no provider given; bit 2: no random given (the defaults are used). */
  public BaseKeyFactory(String provider, SecureRandom secureRandom, int mask) {
    this.provider = (mask & 1) != 0 ? null : provider;
    this.secureRandom = (mask & 2) != 0 ? null : secureRandom;
  }

  public abstract String getAlgorithm();

  public KeyFactory getKeyFactory() throws JoseException {
    String algorithm = getAlgorithm();
    try {
      return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    } catch (NoSuchAlgorithmException e) {
      throw new JoseException("Couldn't find " + algorithm + " KeyFactory! " + e, e);
    } catch (NoSuchProviderException e) {
      throw new JoseException("Cannot get KeyFactory instance with provider " + provider, e);
    }
  }
}
