/*
 * Implements several library interfaces around a single Object field whose type depends on the
 * role in use: telemetry data sent through a remote service call, a 256-entry table for
 * multiplying 128-bit values, a random source for Ed25519 key pairs, a unit for formatting chart
 * values, or a root LinearLayout. Each method casts the field to its own role's type, so the
 * matching constructor or init call must run first.
 */
package app.databinding;

import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.formatter.ValueFormatter;

import co.torravel.nutrium.enums.UnitOfMeasurement;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.tasks.TaskCompletionSource;

import formatting.NumberFormatUtils;

import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.Objects;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.modes.kgcm.KGCMMultiplier;
import org.bouncycastle.crypto.modes.kgcm.KGCMUtil_128;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;

public final class LegacyAdapter implements ValueFormatter, AsymmetricCipherKeyPairGenerator, KGCMMultiplier, RemoteCall {
    public Object wrapped;

    public LegacyAdapter(Object obj) {
        this.wrapped = obj;
    }

    public static LegacyAdapter fromRootView(View view) {
        // A null view throws with the "rootView" message before the cast; a view that is not a
        // LinearLayout fails the cast.
        Objects.requireNonNull(view, "rootView");
        return new LegacyAdapter((LinearLayout) view);
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TelemetryData telemetryData = (TelemetryData) this.wrapped;
        zap client = (zap) obj;
        TaskCompletionSource taskSource = (TaskCompletionSource) obj2;
        zai service = (zai) client.getService();
        // The service writes the telemetry into a parcel and sends it one way.
        service.zae(telemetryData);
        // The task is completed only after zae returns, so a RemoteException from the call leaves
        // it unset and propagates to the caller.
        taskSource.setResult(null);
    }

    // Table-driven multiplication, one byte of the input per step.
    @Override
    public void multiplyH(long[] x) {
        long[] result = new long[2];
        // Starts from the entry for byte 15, the top byte of x[1], then walks bytes 14 down to 0.
        KGCMUtil_128.copy(((long[][]) this.wrapped)[(int) (x[1] >>> 56) & 0xff], result);
        for (int i = 14; i >= 0; i--) {
            long first = result[0];
            long second = result[1];
            // Shifts the two-word result left by 8 bits and folds the byte leaving the top of the
            // second word back into the first word at shifts 0, 1, 2 and 7.
            long carry = second >>> 56;
            result[0] = carry << 7 ^ (first << 8 ^ carry ^ carry << 1 ^ carry << 2);
            result[1] = first >>> 56 | second << 8;
            // Byte i lives in word i / 8 at bit offset (i mod 8) · 8, so i = 9 reads bits 8 to 15
            // of x[1].
            long[] entry = ((long[][]) this.wrapped)[(int) (x[i >>> 3] >>> ((i & 7) << 3)) & 0xff];
            result[0] = entry[0] ^ result[0];
            result[1] = entry[1] ^ result[1];
        }
        // The product overwrites x; init(long[]) must have built the table first.
        KGCMUtil_128.copy(result, x);
    }

    // Builds the 256-entry lookup table for the given key, unless it is unchanged.
    @Override
    public void init(long[] key) {
        long[][] table = (long[][]) this.wrapped;
        if (table == null) {
            this.wrapped = (long[][]) Array.newInstance(long.class, 256, 2);
        } else {
            long[] current = table[1];
            // Skips the rebuild when entry 1 already equals the key word for word.
            if ((key[0] ^ current[0] | key[1] ^ current[1]) == 0L) {
                return;
            }
        }
        // Entry 1 holds the key; even entry i is entry i/2 shifted left one bit across both words,
        // with 0x87 XORed into the first word when the second word's top bit was set, and entry i
        // + 1 is entry i XOR entry 1, so entry 3 = entry 2 ^ entry 1.
        KGCMUtil_128.copy(key, ((long[][]) this.wrapped)[1]);
        for (int i = 2; i < 256; i += 2) {
            long[][] entries = (long[][]) this.wrapped;
            long[] half = entries[i >> 1];
            long[] doubled = entries[i];
            long first = half[0];
            long second = half[1];
            doubled[0] = second >> 63 & 0x87L ^ first << 1;
            doubled[1] = first >>> 63 | second << 1;
            long[] even = entries[i];
            long[] base = entries[1];
            long[] odd = entries[i + 1];
            odd[0] = even[0] ^ base[0];
            odd[1] = base[1] ^ even[1];
        }
    }

    public LegacyAdapter(int variant) {
        // Variant 2 leaves the field null, so key pairs then need init(KeyGenerationParameters)
        // first; any other value starts with a new SecureRandom.
        if (variant != 2) {
            this.wrapped = new SecureRandom();
        }
    }

    public LegacyAdapter() {
    }

    @Override
    public void init(KeyGenerationParameters parameters) {
        this.wrapped = parameters.getRandom();
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        // The private key is drawn from the stored SecureRandom and its public key derived from
        // it; the pair lists the public key first, then the private key.
        Ed25519PrivateKeyParameters generator = new Ed25519PrivateKeyParameters((SecureRandom) this.wrapped);
        Ed25519PublicKeyParameters keyPair = generator.generatePublicKey();
        return new AsymmetricCipherKeyPair(keyPair, generator);
    }

    @Override
    public String format(float f) {
        // Needs the field to hold a UnitOfMeasurement, as set through the single-object
        // constructor.
        return NumberFormatUtils.formatWithUnit(f, (UnitOfMeasurement) this.wrapped);
    }
}
