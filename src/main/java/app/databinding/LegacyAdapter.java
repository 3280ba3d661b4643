package app.databinding;

import android.os.Parcel;
import android.view.View;
import android.widget.LinearLayout;

import chart.ValueFormatter;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

import formatting.NumberFormatUtils;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.Objects;

/**
 * Each constructor and interface method reads wrapped as a different type, so one instance serves
 * only the role its constructor set up; a mismatched call fails with ClassCastException.
 */
public final class LegacyAdapter implements ValueFormatter, nr.c_2, ng.o_2, zr.a_2 {
    public Object wrapped;

    public LegacyAdapter(Object obj) {
        this.wrapped = obj;
    }

    public static LegacyAdapter fromRootView(View view) {
        Objects.requireNonNull(view, "rootView");
        // The cast requires the root view to be a LinearLayout; null is rejected before the cast
        // with the message "rootView".
        return new LegacyAdapter((LinearLayout) view);
    }

    @Override
    public void accept(Object obj, Object obj2) {
        TelemetryData telemetryData = (TelemetryData) this.wrapped;
        pg.a_2 client = (rg.d_2) obj;
        uh.h_2 taskSource = (uh.h_2) obj2;
        rg.b_2 api = rg.c_2.a;
        zaa service = (rg.a_2) client.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, telemetryData);
        service.zad(1, parcel);
        taskSource.b(null);
    }

    // Table-driven multiplication, one byte of the input per step.
    @Override
    public void b(long[] x) {
        long[] result = new long[2];
        // Start from the table entry for the highest byte, the top byte of x[1], which is byte 15
        // of the 16-byte value.
        a3.d_2.f(((long[][]) this.wrapped)[(int) (x[1] >>> 56) & 0xff], result);
        // Bytes 14 down to 0 follow. Each step shifts the 128-bit accumulator left by 8 bits,
        // folds the 8 bits pushed out back in at bit offsets 0, 1, 2 and 7, then XORs in the next
        // byte's entry.
        for (int i = 14; i >= 0; i--) {
            long first = result[0];
            long second = result[1];
            long carry = second >>> 56;
            result[0] = carry << 7 ^ (first << 8 ^ carry ^ carry << 1 ^ carry << 2);
            result[1] = first >>> 56 | second << 8;
            // i >>> 3 picks the word and (i & 7) << 3 the bit offset, so i = 9 reads bits 8..15 of
            // x[1].
            long[] entry = ((long[][]) this.wrapped)[(int) (x[i >>> 3] >>> ((i & 7) << 3)) & 0xff];
            result[0] = entry[0] ^ result[0];
            result[1] = entry[1] ^ result[1];
        }
        a3.d_2.f(result, x);
    }

    // Builds the 256-entry lookup table for the given key, unless it is unchanged.
    @Override
    public void d(long[] key) {
        long[][] table = (long[][]) this.wrapped;
        if (table == null) {
            // The 256 x 2 table is allocated once on first use; later keys overwrite it in place.
            this.wrapped = (long[][]) Array.newInstance(long.class, 256, 2);
        } else {
            long[] current = table[1];
            // If the key matches entry 1, the table is already built for it and is kept.
            if ((key[0] ^ current[0] | key[1] ^ current[1]) == 0L) {
                return;
            }
        }
        a3.d_2.f(key, ((long[][]) this.wrapped)[1]);
        for (int i = 2; i < 256; i += 2) {
            long[][] entries = (long[][]) this.wrapped;
            long[] half = entries[i >> 1];
            long[] doubled = entries[i];
            long first = half[0];
            long second = half[1];
            // Entry i is entry i/2 shifted left one bit, with 0x87 XORed in when the top bit of
            // the upper word was set.
            doubled[0] = second >> 63 & 0x87L ^ first << 1;
            doubled[1] = first >>> 63 | second << 1;
            long[] even = entries[i];
            long[] base = entries[1];
            long[] odd = entries[i + 1];
            // Odd entries add the base: entry 3 = entry 2 ^ entry 1, entry 5 = entry 4 ^ entry 1.
            odd[0] = even[0] ^ base[0];
            odd[1] = base[1] ^ even[1];
        }
    }

    public LegacyAdapter(int variant) {
        if (variant != 2) {
            // Every variant except 2 gets a fresh instance; variant 2 leaves wrapped null.
            this.wrapped = new v0.b_2();
        }
    }

    public LegacyAdapter() {
    }

    @Override
    public nr.b_2 a() {
        // Requires wrapped to be a SecureRandom, which only the plain Object constructor can
        // supply.
        bs.f0_2 generator = new bs.f0_2((SecureRandom) this.wrapped);
        bs.g0_2 keyPair = generator.a();
        return new nr.b_2(keyPair, generator);
    }

    @Override
    public String getFormattedValue(float f) {
        return NumberFormatUtils.formatWithUnit(f, (UnitOfMeasurement) this.wrapped);
    }
}
