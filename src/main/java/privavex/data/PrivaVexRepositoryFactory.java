/*
 * A dependency-injection factory that builds one of two objects from three providers, chosen by
 * type. Type 0 builds the diary repository from a service, a preferences store and a DAO session.
 * Any other type builds a water intake navigator. Each get call reads the providers again and
 * constructs a new instance.
 */
package privavex.data;

import co.torravel.nutrium.privavex.network.PrivaVexService;

import app.dao2.DaoSession;
import waterintake.WaterIntakeRepository;
import navigation.WaterIntakeNavigator;
import preferences.PreferencesStore;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

public final class PrivaVexRepositoryFactory implements dagger.internal.Factory {

    public final int type;
    /**
     * The provider names fit type 0. For any other type, the same three slots supply a patient
     * store, a water goal repository and a water intake repository, in that order.
     */
    public final javax.inject.Provider serviceProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    @Override
    public final Object get() {
        switch (type) {
            case 0: {
                PrivaVexService privaVexService = (PrivaVexService) this.serviceProvider.get();
                PreferencesStore sharedPreferencesStore = (PreferencesStore) this.secondProvider.get();
                DaoSession daoSession = (DaoSession) this.thirdProvider.get();
                return new PrivaVexRepositoryImpl(privaVexService, sharedPreferencesStore, daoSession);
            }

            default:
                return new WaterIntakeNavigator((PatientStore) serviceProvider.get(), (WaterGoalRepository) secondProvider.get(), (WaterIntakeRepository) thirdProvider.get());
        }
    }

    public PrivaVexRepositoryFactory(javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, int i) {
        this.type = i;
        this.serviceProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }
}
