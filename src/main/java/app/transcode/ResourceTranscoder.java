/*
 * Holds one untyped data slot whose content depends on the constructor. The Resources constructor
 * sets it for transcode. The no-argument constructor and the int constructor, unless given 2, fill
 * it with a k_2. The other constructor keeps a key and rejects a null key unless the load type is
 * REFRESH. d fills the slot with a 256-entry table built from an eight-word key, and b multiplies
 * an eight-word value through that table one byte at a time.
 */
package app.transcode;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.lang.reflect.Array;

import n3.h0_2;

import sp.k_2;

import td.g_2;

import vd.u_2;

import zr.a_2;

public final class ResourceTranscoder implements Transcoder, a_2 {
    /**
     * May hold Resources, a k_2, a key, or a 256 by 8 long table, so each method casts it to the
     * type it expects.
     */
    public Object data;

    public ResourceTranscoder(Resources resources){
        this.data = resources;
    }

    public ResourceTranscoder(){
        initDefault();
    }

    public ResourceTranscoder(int type){
        // With type 2, data stays null until d allocates the table.
        if (type != 2) {
            initDefault();
        }
    }

    public ResourceTranscoder(h0_2 loadType, Object key){
        this.data = key;
        if (loadType != h0_2.REFRESH && key == null) {
            throw new IllegalArgumentException("Key must be non-null for prepend/append");
        }
    }

    // Precomputes the multiples of the key; nothing is rebuilt when the key is unchanged.
    @Override
    public void d(long[] kek) {
        long[][] table = (long[][])this.data;
        long diff;
        // The table is allocated on first use, then rebuilt only when the new key differs from the
        // one stored in entry 1.
        if (table == null) {
            this.data = (long[][]) Array.newInstance(long.class, 256, 8);
        } else {
            long[] first = table[1];
            diff = 0L | kek[0] ^ first[0] | kek[1] ^ first[1] | kek[2] ^ first[2] | kek[3] ^ first[3] | kek[4] ^ first[4] | kek[5] ^ first[5] | kek[6] ^ first[6] | kek[7] ^ first[7];
            if (diff == 0L) {
                return;
            }
        }

        b1.c_2.f(kek, ((long[][])this.data)[1]);

        // Each even entry b is derived from entry b/2 (for example, 2 from 1 and 6 from 3), and
        // the odd entry b+1 is then built from entries b and 1.
        for(int b = 2; b < 256; b += 2) {
            table = (long[][])this.data;
            long[] previous = table[b >> 1];
            long[] current = table[b];

            // The arithmetic shift of word 7 gives all ones when its top bit is set, so the
            // constant is XORed in only then.
            current[0] = previous[0] << 1 ^ previous[7] >> 63 & 0x125;

            for(int i = 1; i < 8; ++i) {
                current[i] = previous[i] << 1 | previous[i - 1] >>> 63;
            }

            b1.c_2.b(((long[][])this.data)[b], ((long[][])this.data)[1], ((long[][])this.data)[b + 1]);
        }
    }

    private void initDefault() {
        data = new k_2(rp.d_2.h);
    }


    @Override
    public Resource transcode(Resource toTranscode, Options options) {
        // The cast requires data to hold Resources, as the Resources constructor sets; any other
        // content throws ClassCastException.
        return ce.u_2.d((Resources) data, toTranscode);
    }


    // Multiplies the value by the key through the table, one byte at a time.
    @Override
    public void b(long[] value) {
        long[] result = new long[8];
        // Starts from the entry for the top byte of word 7; the loop then covers the remaining 63
        // bytes, 62 down to 0.
        b1.c_2.f(((long[][])this.data)[(int)(value[7] >>> 56) & 255], result);

        for(int i = 62; i >= 0; --i) {
            long word0 = result[0];
            long word1 = result[1];
            long word2 = result[2];
            long word3 = result[3];
            long word4 = result[4];
            long word5 = result[5];
            long word6 = result[6];
            long word7 = result[7];
            long carry = word7 >>> 56;
            // The byte shifted out of word 7 is folded back into word 0 at bit offsets 0, 2, 5 and
            // 8.
            result[0] = word0 << 8 ^ carry ^ carry << 2 ^ carry << 5 ^ carry << 8;
            result[1] = word1 << 8 | word0 >>> 56;
            result[2] = word2 << 8 | word1 >>> 56;
            result[3] = word3 << 8 | word2 >>> 56;
            result[4] = word4 << 8 | word3 >>> 56;
            result[5] = word5 << 8 | word4 >>> 56;
            result[6] = word6 << 8 | word5 >>> 56;
            result[7] = word7 << 8 | word6 >>> 56;
            // Byte i is byte i mod 8 of word i/8; for i = 62 that is bits 48 to 55 of word 7.
            b1.c_2.b(((long[][])this.data)[(int)(value[i >>> 3] >>> ((i & 7) << 3)) & 255], result, result);
        }

        b1.c_2.f(result, value);
    }
}
