/*
 * Every method casts the single target field to the type it needs, so a call works only when
 * target holds that type and otherwise throws ClassCastException. The encoding methods all end in
 * writeByte or writeBytes on an OutputStream. writeIdentifier, writeLength and the content bytes
 * form each element, and writeTo passes this writer to a primitive's encode. create and the get
 * methods wrap the stream in the DerOutputStream or DlOutputStream subclasses.
 */
package util.compat;

import android.os.Bundle;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

import analytics.AnalyticsEventSink;
import crypto.asn1.Asn1Encodable;
import crypto.asn1.Asn1Primitive;
import crypto.asn1.DerOutputStream;
import crypto.asn1.DlOutputStream;
import crypto.dh.DhKeyUtils;
import crypto.keys.AsymmetricKeyPair;
import crypto.keys.KeyPairGenerator;
import crypto.params.DhParameters;
import crypto.params.DhPrivateKeyParams;
import crypto.params.DhPublicKeyParams;
import crypto.params.KeyGenParameters;
import measurement.AnalyticsLogger;

/**
 * Multi-purpose holder whose meaning depends on what {@code target} holds: an output stream for
 * ASN.1 encoding, a map being built, key generation parameters, an analytics logger or a
 * certificate factory.
 */
public class Asn1Writer implements AnalyticsEventSink, KeyPairGenerator {

  public Object target;

  @Override
  public final void logEvent(Bundle bundle) {
    AnalyticsLogger analyticsLogger = (AnalyticsLogger) target;
    analyticsLogger.logEvent("clx", "_ae", bundle);
  }

  @Override
  public final AsymmetricKeyPair generateKeyPair() {
    DhKeyUtils keyUtils = DhKeyUtils.INSTANCE;
    KeyGenParameters keyGenParameters = (KeyGenParameters) target;
    DhParameters dhParameters = keyGenParameters.parameters;
    BigInteger privateValue = DhKeyUtils.generatePrivateValue(dhParameters, (SecureRandom) keyGenParameters.random);
    // This is Diffie-Hellman: the public value is g raised to the private value mod p. With p =
    // 23, g = 5 and a private value of 6, it is 15625 mod 23 = 8.
    BigInteger publicValue = dhParameters.g.modPow(privateValue, dhParameters.p);
    return new AsymmetricKeyPair(new DhPublicKeyParams(publicValue, dhParameters), new DhPrivateKeyParams(privateValue, dhParameters));
  }

  public Asn1Writer(Object target) {
    this.target = target;
  }

  /**
   * Only variant 5 sets target, to an X.509 CertificateFactory; any other variant returns with
   * target still null.
   */
  public Asn1Writer(int variant, android.support.v4.media.b_2 marker) {
    if (variant != 5) {
      return;
    }
    try {
      this.target = CertificateFactory.getInstance("X.509");
    } catch (CertificateException e) {
      throw new IllegalStateException("Couldn't find X.509 CertificateFactory!?!", e);
    }
  }

  public Asn1Writer() {
    target = com.google.gson.internal.l_2.l(76);
  }

  /**
   * DER and DL select the matching subclass over the same stream, and any other format gives a
   * plain Asn1Writer; a null format throws NullPointerException from equals.
   */
  public static Asn1Writer create(OutputStream out, String format) {
    if (format.equals("DER")) {
      return new DerOutputStream(out);
    } else if (format.equals("DL")) {
      return new DlOutputStream(out);
    }

    return new Asn1Writer(out);
  }

  public final Map getMap() {
    Map map = (Map) target;
    // An empty map yields the shared immutable empty map; otherwise the result is an unmodifiable
    // view backed by target, so later put2 calls show through it.
    if (map.isEmpty()) {
      return Collections.emptyMap();
    }
    return Collections.unmodifiableMap((Map)target);
  }

  public DerOutputStream getDerOutputStream() {
    return new DerOutputStream((OutputStream) target);
  }

  public Asn1Writer getDlOutputStream() {
    return new DlOutputStream((OutputStream) target);
  }

  public final Asn1Writer put2(Object key, Object value) {
    ((Map) target).put(key, value);
    return this;
  }

  public final void writeByte(int value) throws IOException {
    ((OutputStream) target).write(value);
  }

  public final void writeBytes(byte[] bytes, int offset, int length) throws IOException {
    ((OutputStream) target).write(bytes, offset, length);
  }

  public final void writeElements(Enumeration enumeration) throws IOException {
    while (enumeration.hasMoreElements()) {
      writeTo(((Asn1Encodable) enumeration.nextElement()).toAsn1Primitive(), true);
    }
  }

  public final void writeIndefiniteObjects(boolean tagged, int tag, Asn1Encodable[] asn1EncodableArr) throws IOException {
    if (tagged) {
      writeByte(tag);
    }
    // indefinite length, closed by two zero bytes
    writeByte(128);
    for (Asn1Encodable asn1Encodable : asn1EncodableArr) {
      writeTo(asn1Encodable.toAsn1Primitive(), true);
    }
    writeByte(0);
    writeByte(0);
  }

  public final void writeTaggedPrimitive(boolean tagged, int flags, int tagNumber, byte[] bytes) throws IOException {
    writeIdentifier(tagged, flags, tagNumber);
    writeLength(bytes.length);
    writeBytes(bytes, 0, bytes.length);
  }

  public final void writeTagAndBytes(boolean tagged, int tag, byte[] bytes) throws IOException {
    if (tagged) {
      writeByte(tag);
    }
    writeLength(bytes.length);
    writeBytes(bytes, 0, bytes.length);
  }

  /**
   * With length 300, the shifts give byteCount 2, so the bytes are 0x82, 0x01, 0x2C; a length of 5
   * is the single byte 0x05.
   */
  public final void writeLength(int length) throws IOException {
    if (length > 127) {
      // long form: count of length bytes, then the length big-endian
      int byteCount = 1;
      int remaining = length;
      while (true) {
        remaining >>>= 8;
        if (remaining == 0) {
          break;
        }
        byteCount++;
      }
      // The byte casts make the int negative once bit 7 is set, but OutputStream.write keeps only
      // the low eight bits, so 0x82 is still written.
      writeByte((byte) (byteCount | 0x80));
      for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
        writeByte((byte) (length >> shift));
      }
    } else {
      writeByte((byte) length);
    }
  }

  /**
   * A null object raises IOException rather than NullPointerException; writePrimitive keeps the
   * same rule.
   */
  public final void writeObject(Asn1Encodable asn1Encodable) throws IOException {
    if (asn1Encodable != null) {
      writeTo(asn1Encodable.toAsn1Primitive(), true);
      return;
    }
    throw new IOException("null object detected");
  }

  public final void writePrimitive(Asn1Primitive asn1Primitive) throws IOException {
    if (asn1Primitive != null) {
      writeTo(asn1Primitive, true);
    } else {
      throw new IOException("null object detected");
    }
  }

  public void writeTo(Asn1Primitive asn1Primitive, boolean withTag) throws IOException {
    asn1Primitive.encode(this, withTag);
  }

  /**
   * Nothing is written when tagged is false. Tag 3 with flags 0xA0 gives the single byte 0xA3. Tag
   * 200 gives flags|31 followed by 0x81 0x48, since 200 = 1 * 128 + 72 and the leading digit
   * carries the continuation bit.
   */
  public final void writeIdentifier(boolean tagged, int flags, int tagNumber) throws IOException {
    if (tagged) {
      if (tagNumber < 31) {
        writeByte(flags | tagNumber);
        return;
      }
      // high tag number form: base-128 digits, all but the last with the top bit set
      writeByte(flags | 31);
      if (tagNumber < 128) {
        writeByte(tagNumber);
        return;
      }
      byte[] digits = new byte[5];
      int pos = 4;
      digits[4] = (byte) (tagNumber & 127);
      do {
        tagNumber >>= 7;
        pos--;
        digits[pos] = (byte) ((tagNumber & 127) | 128);
      } while (tagNumber > 127);
      writeBytes(digits, pos, 5 - pos);
    }
  }
}
