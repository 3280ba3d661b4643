/*
 * A Dagger factory that builds a new PrescriptionAddressStore on every get. The DAO session and
 * preferences come from injected providers, and the country lookup comes from the provider
 * instance held by CountryResolverProvider.CountryResolverHolder.
 */
package cart;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;
import app.dao2.DaoSession;
import dagger.internal.Factory;
import preferences.PreferencesStore;

public final class PrescriptionAddressStoreFactory implements Factory {

    public final javax.inject.Provider<CountryLookup> countryRepository;
    public final javax.inject.Provider<DaoSession> orderRepository;
    public final javax.inject.Provider<PreferencesStore> preferenceStore;

    public PrescriptionAddressStoreFactory(
            final javax.inject.Provider<DaoSession> orderRepository,
            final javax.inject.Provider<PreferencesStore> preferenceStore
    ) {
        // The holder is cast through the raw Provider type, so the compiler does not check that it
        // supplies a CountryLookup.
        this.countryRepository = (javax.inject.Provider<CountryLookup>) (javax.inject.Provider) CountryResolverProvider.CountryResolverHolder.INSTANCE;
        this.orderRepository = orderRepository;
        this.preferenceStore = preferenceStore;
    }

    @Override
    public final Object get() {
        return new PrescriptionAddressStore(
                this.countryRepository.get(),
                this.orderRepository.get(),
                this.preferenceStore.get()
        );
    }
}
