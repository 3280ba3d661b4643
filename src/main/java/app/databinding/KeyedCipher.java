/*
 * Packs several unrelated roles into one class whose two Object fields change type by role:
 * signing and verifying over modular exponentiation with a random source and key parameters,
 * holding a tag checked against a 23-character limit, holding a layout and text view, and building
 * a 256-entry table from a 16-byte key that then folds a 16-byte block in place. Each role's
 * methods cast the fields to the types their own setup stored, so a method must follow the
 * constructor or init call of its own role.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Array;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class KeyedCipher implements nr.l_2 {
    /**
     * Holds the signing random source, the object built by initWithVariant, the text view, or the
     * long[256][2] table, depending on which setup ran; initWithTag sets it to null.
     */
    public Object random;
    /**
     * Holds the signing or verifying key parameters, a jt.n_2 instance, the tag, the layout, or
     * the stored 16-byte table key.
     */
    public Object keyParams;

    public KeyedCipher(String tag, int variant) {
        initWithVariant(tag, variant);
    }

    public KeyedCipher(String tag) {
        initWithTag(tag);
    }

    public KeyedCipher(ConstraintLayout layout, TextView textView) {
        this.keyParams = layout;
        this.random = textView;
    }

    public KeyedCipher() {
    }

    @Override
    public boolean c(byte[] message, BigInteger r, BigInteger s) {
        byte[] digest = tt.a_2.v(message);
        // Signum 1 reads the bytes from tt.a_2.v as an unsigned big-endian number, so a leading 1
        // bit cannot make m negative.
        BigInteger m = new BigInteger(1, digest);
        bs.p0_2 params = (bs.p0_2) ((bs.o0_2) keyParams).d;
        BigInteger zero = BigInteger.valueOf(0);
        // Both parts must lie strictly between 0 and the order d; for example r = 0 or r = d
        // returns false before any exponentiation.
        if (zero.compareTo(r) >= 0 || params.d.compareTo(r) <= 0 || zero.compareTo(s) >= 0 || params.d.compareTo(s) <= 0) {
            return false;
        }
        // Raises m to d - 2 modulo d, which by Fermat's little theorem is the inverse of m modulo
        // d when d is prime.
        BigInteger inverse = m.modPow(params.d.subtract(new BigInteger("2")), params.d);
        BigInteger z1 = s.multiply(inverse).mod(params.d);
        // d - r stands in for -r so the exponent passed to modPow stays non-negative.
        BigInteger z2 = params.d.subtract(r).multiply(inverse).mod(params.d);
        // Accepts when (q^z1 · y^z2 mod c) mod d equals r, where y is the q field of the
        // verification key held in keyParams.
        return params.q.modPow(z1, params.c).multiply(((bs.r0_2) keyParams).q.modPow(z2, params.c)).mod(params.c).mod(params.d).equals(r);
    }

    @Override
    public BigInteger getOrder() {
        return ((bs.p0_2) ((bs.o0_2) keyParams).d).d;
    }

    @Override
    public void init(boolean forSigning, nr.i_2 parameters) {
        // For signing, a bs.c1_2 wrapper supplies its random source in c and the key in d,
        // otherwise nr.k_2.a() supplies the random source; verification stores only the key and
        // leaves random as it was.
        if (forSigning) {
            if (parameters instanceof bs.c1_2) {
                bs.c1_2 withRandom = (bs.c1_2) parameters;
                this.random = withRandom.c;
                this.keyParams = (bs.q0_2) withRandom.d;
                return;
            }
            this.random = nr.k_2.a();
            this.keyParams = (bs.q0_2) parameters;
            return;
        }
        this.keyParams = (bs.r0_2) parameters;
    }

    @Override
    public BigInteger[] a(byte[] message) {
        byte[] digest = tt.a_2.v(message);
        BigInteger m = new BigInteger(1, digest);
        bs.p0_2 params = (bs.p0_2) ((bs.o0_2) keyParams).d;
        BigInteger order = params.d;
        BigInteger k = tt.b_2.e(order.bitLength(), (SecureRandom) random);
        // k is redrawn until it is below the order; with an order of 11, a draw of 13 fails this
        // test and a new value is drawn.
        while (k.compareTo(order) >= 0) {
            k = tt.b_2.e(order.bitLength(), (SecureRandom) random);
        }
        BigInteger modulus = params.c;
        // r = (q^k mod c) mod d, and the second part is (k·m + x·r) mod d with x the q field of
        // the signing key; the pair is returned as {r, s}.
        BigInteger r = params.q.modPow(k, modulus).mod(order);
        return new BigInteger[] { r, k.multiply(m).add(((bs.q0_2) keyParams).q.multiply(r)).mod(order) };
    }

    public final byte[] encodeWithLength(byte[] data) {
        // Null is replaced by he.f_2.d before data.length is read, so a null input never reaches
        // the length call.
        if (data == null) {
            data = he.f_2.d;
        }
        return he.f_2.t(he.f_2.y(data.length), data);
    }

    private void initWithVariant(String tag, int variant) {
        // Only variant 4 takes this path; any other value behaves like the single-argument
        // constructor.
        if (variant == 4) {
            keyParams = new jt.n_2();
            Class<gu.c_2> cls = gu.b_2.b;
            gu.c_2 instance = null;
            if (cls != null) {
                // If creating an instance of the class in gu.b_2.b throws, the exception is logged
                // and the gu.a_2 fallback built from the tag is used.
                try {
                    instance = cls.newInstance();
                } catch (Exception ex) {
                    gu.b_2.a.e(android.support.v4.media.g_2.c("Unable to create new instance of ").append(gu.b_2.b).toString(), ex);
                }
            }
            if (instance == null) {
                instance = new gu.a_2(tag);
            }
            this.random = instance;
        } else {
            initWithTag(tag);
        }
    }

    private void initWithTag(String tag) {
        pg.j_2.j(tag, "log tag cannot be null");
        // The condition is tag.length() <= 23, so a 24-character tag makes it false.
        pg.j_2.c(tag.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tag, 23);
        this.keyParams = tag;
        this.random = null;
    }

    public final void initTable(byte[] key) {
        // The first call allocates the 256 by 2 table; later calls compare the new key with the
        // stored 16 bytes and return early on a match.
        if (((long[][]) this.random) == null) {
            this.random = (long[][]) Array.newInstance(long.class, 256, 2);
        } else {
            // Constant-time check whether the key is unchanged.
            int diff = 0;
            for (int i = 0; i < 16; i++) {
                diff |= ((byte[]) this.keyParams)[i] ^ key[i];
            }
            // Negative only when diff is 0: diff 0 gives -1, diff 4 gives 1, and a negative diff
            // stays positive after the unsigned shift.
            if (((diff >>> 1) | (diff & 1)) - 1 < 0) {
                return;
            }
        }
        // A fresh copy is stored, so later changes to the caller's key array do not affect the
        // next comparison; key must have at least 16 bytes.
        this.keyParams = new byte[16];
        for (int i = 0; i < 16; i++) {
            ((byte[]) this.keyParams)[i] = key[i];
        }
        // Entry 1 is filled from the stored key at byte offsets 0 and 8 through e_2.l0, then
        // reworked in place below.
        long[] keyWords = ((long[][]) this.random)[1];
        int offset = 0;
        for (int i = 0; i < 2; i++) {
            keyWords[(0 >>> 3) + i] = android.support.v4.media.e_2.l0((byte[]) this.keyParams, offset);
            offset += 8;
        }
        long[] entry = ((long[][]) this.random)[1];
        long first = entry[0];
        long second = entry[1];
        // Shifts the two-word value right by 7 bits; the 7 bits leaving the second word are XORed
        // back into the first word at four shift positions.
        long carry = second << 57;
        entry[0] = carry >>> 7 ^ (first >>> 7 ^ carry ^ carry >>> 1 ^ carry >>> 2);
        entry[1] = first << 57 | second >>> 7;
        // Entries are built in increasing order, so entry i/2 is ready: even entry i is entry i/2
        // shifted one bit left across both words, with the constant XORed into the first word
        // before the shift when its top bit is set, and entry i + 1 is entry i XOR entry 1, so
        // entry 3 = entry 2 ^ entry 1.
        for (int i = 2; i < 256; i += 2) {
            long[] half = ((long[][]) this.random)[i >> 1];
            long[] doubled = ((long[][]) this.random)[i];
            long halfFirst = half[0];
            long halfSecond = half[1];
            long mask = halfFirst >> 63;
            doubled[0] = (halfFirst ^ 0xe100000000000000L & mask) << 1 | halfSecond >>> 63;
            doubled[1] = halfSecond << 1 | -mask;
            long[] even = ((long[][]) this.random)[i];
            long[] base = ((long[][]) this.random)[1];
            long[] odd = ((long[][]) this.random)[i + 1];
            odd[0] = even[0] ^ base[0];
            odd[1] = base[1] ^ even[1];
        }
    }

    public final void gHash(byte[] block) {
        // Needs initTable to have run and block to hold at least 16 bytes; it starts from the
        // entry for byte 15 and walks back to byte 0.
        long[] entry = ((long[][]) this.random)[block[15] & 255];
        long first = entry[0];
        long second = entry[1];
        for (int i = 14; i >= 0; i--) {
            long[] next = ((long[][]) this.random)[block[i] & 255];
            // Each step shifts the accumulator right by 8 bits and folds the byte leaving the
            // second word into the first at shifts 0, 1, 2 and 7 before XORing in the next byte's
            // entry.
            long carry = second << 56;
            second = ((second >>> 8) | (first << 56)) ^ next[1];
            first = (first >>> 8) ^ next[0] ^ carry ^ (carry >>> 1) ^ (carry >>> 2) ^ (carry >>> 7);
        }
        // The result overwrites the input block, first word in bytes 0 to 7 and second word in
        // bytes 8 to 15.
        android.support.v4.media.e_2.p2(first, block, 0);
        android.support.v4.media.e_2.p2(second, block, 8);
    }
}
