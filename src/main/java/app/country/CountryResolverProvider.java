/*
 * Each get() builds a new CountryResolver, while the nested holder keeps one shared provider.
 */
package app.country;

import javax.inject.Provider;

public final class CountryResolverProvider implements Provider {

    @Override
    public final Object get() {
        return new CountryResolver();
    }

    public static final class CountryResolverHolder {
        public static final CountryResolverProvider INSTANCE = new CountryResolverProvider();
    }
}
