// Stand-in for android.support.v4.media.e_2, a shrinker-merged helper class: BouncyCastle's raw arithmetic (org.bouncycastle.math.raw.Nat, Nat224, Nat256, Mod) and org.bouncycastle.util.Pack, delegating to the served library.
package android.support.v4.media;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;

public class e_2 {
    /** Nat.incAt(len, z, zPos) */
    public static int I1(int len, int[] z, int zPos) {
        return Nat.incAt(len, z, zPos);
    }

    /** Nat.incAt(len, z, zPos) */
    public static int J1(int len, int[] z, int zPos) {
        return Nat.incAt(len, z, zPos);
    }

    /** Nat.decAt(len, z, zPos) */
    public static int N0(int len, int[] z, int zPos) {
        return Nat.decAt(len, z, zPos);
    }

    /** Nat.inc(len, x, z) */
    public static int G1(int len, int[] x, int[] z) {
        return Nat.inc(len, x, z);
    }

    /** Nat.shiftUpBit(len, x, c, z) */
    public static int U2(int len, int[] x, int c, int[] z) {
        return Nat.shiftUpBit(len, x, c, z);
    }

    /** Nat.add33To(len, x, z) */
    public static int S(int len, int x, int[] z) {
        return Nat.add33To(len, x, z);
    }

    /** Nat.sub33From(len, x, z) */
    public static int s3(int len, int x, int[] z) {
        return Nat.sub33From(len, x, z);
    }

    /** Nat224.gte(x, y) */
    public static boolean D1(int[] x, int[] y) {
        return Nat224.gte(x, y);
    }

    /** Nat224.add(x, y, z) */
    public static int P(int[] x, int[] y, int[] z) {
        return Nat224.add(x, y, z);
    }

    /** Nat224.sub(x, y, z) */
    public static int q3(int[] x, int[] y, int[] z) {
        return Nat224.sub(x, y, z);
    }

    /** Nat224.square(x, zz) */
    public static void f3(int[] x, int[] zz) {
        Nat224.square(x, zz);
    }

    /** Nat224.mul(x, y, zz) */
    public static void B2(int[] x, int[] y, int[] zz) {
        Nat224.mul(x, y, zz);
    }

    /** Nat256.gte(x, y) */
    public static boolean E1(int[] x, int[] y) {
        return Nat256.gte(x, y);
    }

    /** Nat256.sub(x, y, z) */
    public static int r3(int[] x, int[] y, int[] z) {
        return Nat256.sub(x, y, z);
    }

    /** Nat256.square(x, zz) */
    public static void g3(int[] x, int[] zz) {
        Nat256.square(x, zz);
    }

    /** Nat256.mul(x, y, zz) */
    public static void C2(int[] x, int[] y, int[] zz) {
        Nat256.mul(x, y, zz);
    }

    /** Mod.checkedModOddInverse(m, x, z) */
    public static void s0(int[] m, int[] x, int[] z) {
        Mod.checkedModOddInverse(m, x, z);
    }

    /** Pack.bigEndianToLong(bs, off) */
    public static long l0(byte[] bs, int off) {
        return Pack.bigEndianToLong(bs, off);
    }

    /** Pack.longToBigEndian(n, bs, off) */
    public static void p2(long n, byte[] bs, int off) {
        Pack.longToBigEndian(n, bs, off);
    }
}
