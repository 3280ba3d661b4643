package cart;

import app.country.CountryLookup;
import app.country.CountryResolverProvider;
import app.dao2.DaoSession;
import jm.Factory;
import preferences.PreferencesStore;

/**
 * The country lookup always comes from the shared resolver holder; only the session and
 * preferences are injected.
 */
public final class PrescriptionAddressStoreFactory implements Factory {

    public final bo.Provider<CountryLookup> countryRepository;
    public final bo.Provider<DaoSession> orderRepository;
    public final bo.Provider<PreferencesStore> preferenceStore;

    public PrescriptionAddressStoreFactory(
            final bo.Provider<DaoSession> orderRepository,
            final bo.Provider<PreferencesStore> preferenceStore
    ) {
        this.countryRepository = (bo.Provider<CountryLookup>) (bo.Provider) CountryResolverProvider.CountryResolverHolder.INSTANCE;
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
