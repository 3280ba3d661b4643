/*
 * Wraps Bouncy Castle LMS key parameters as a JCA PrivateKey. The constructor parses a
 * PrivateKeyInfo into LMSKeyParameters, and getEncoded rebuilds a PrivateKeyInfo from them. equals
 * and hashCode both work on the parameters' own encoding, so the two agree.
 */
package crypto.lms;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

/**
 * An LMS private key read from its PKCS#8 form; it encodes back to the same form, and two keys
 * are equal when their encodings are.
 */
public final class LmsPrivateKey implements PrivateKey, Key {
  public transient LMSKeyParameters keyParams;

  public LmsPrivateKey(PrivateKeyInfo privateKeyInfo) throws IOException {
    // The factory result is cast without a check, so a PrivateKeyInfo that holds a non-LMS key
    // throws ClassCastException here.
    this.keyParams = (LMSKeyParameters) PrivateKeyFactory.createKey(privateKeyInfo);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof LmsPrivateKey) {
      try {
        // Compares the parameters' raw encoding, not the PKCS#8 bytes that getEncoded returns; an
        // encoding failure on either side counts as unequal.
        return Arrays.equals(keyParams.getEncoded(), ((LmsPrivateKey) other).keyParams.getEncoded());
      } catch (IOException e) {
        return false;
      }
    }
    return false;
  }

  @Override
  public String getAlgorithm() {
    return "LMS";
  }

  @Override
  public byte[] getEncoded() {
    try {
      // Builds a new PrivateKeyInfo from the parameters on each call, and returns null instead of
      // throwing when encoding fails.
      return PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams).getEncoded();
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public String getFormat() {
    return "PKCS#8";
  }

  @Override
  public int hashCode() {
    try {
      // Hashes the same bytes that equals compares, so equal keys get equal hashes; -1 is returned
      // when encoding fails.
      return org.bouncycastle.util.Arrays.hashCode(keyParams.getEncoded());
    } catch (IOException e) {
      return -1;
    }
  }
}
