/*
 * Stateless helpers for building strings and read-only map copies and for registering algorithm
 * names with a provider, plus one shared predicate instance that tests a Float argument for null.
 */
package app.callbacks2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

public final class AlgorithmHelper implements Function1 {
	public static final AlgorithmHelper INSTANCE = new AlgorithmHelper();

    public static String concat(final StringBuilder sb, final String s, final String s2) {
        sb.append(s);
        sb.append(s2); return sb.toString();
    }

    public static Map unmodifiableCopy(final HashMap m) {
        return Collections.unmodifiableMap(new HashMap(m));
    }

    public static void addAlgorithm(final StringBuilder stringBuilder, final String s, final ConfigurableProvider configurableProvider, final String str) {
        stringBuilder.append(s);
        final String value = stringBuilder.toString();
        // The registered value is the builder's whole text, so anything already in the builder
        // comes before s.
        configurableProvider.addAlgorithm(str, value);
    }

    @Override
    public Object invoke(final Object o) {
        // A null argument gives false, and an argument that is not a Float throws
        // ClassCastException.
        return ((Float)o) != null;
    }
}
