/*
 * Stateless static helpers for linear interpolation, posting errors to LiveData and building
 * strings. ActionRouter uses postError.
 */
package app.callback;

import androidx.lifecycle.MutableLiveData;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import app.event.Event;

public final class NumericHelper {

    public static float interpolate(float value, float start, float scale, float offset) {
        // Value 5, start 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
        return (value - start) * scale + offset;
    }

    public static void postError(Throwable th, MutableLiveData observer) {
        // postValue delivers on the main thread, so any thread may call this.
        observer.postValue(new Event(th));
    }

    public static StringBuilder appendAndRegister(StringBuilder stringBuilder, String str, ConfigurableProvider provider, String type, ASN1ObjectIdentifier oid) {
        stringBuilder.append(str);
        // Registers using the builder's full text after the append; a fresh empty builder is
        // returned for the next entry.
        provider.addAlgorithm(type, oid, stringBuilder.toString());
        return new StringBuilder();
    }

    public static String concatWithLong(String str, long value) {
        return str + value;
    }
}
