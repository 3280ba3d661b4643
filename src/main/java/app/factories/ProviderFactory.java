/*
 * Dagger factory that picks what it builds by kind. Kind 0 wraps the provided DaoSession in a
 * DaoFoodProvider. Kind 1 builds a NewFeatureIconUseCaseFactory from the provided map. Any other
 * kind builds PhysicalActivityPrefs on the app's private "preferences.currentDataBaseVersion"
 * shared preferences. Each get call creates a new object.
 */
package app.factories;

import android.content.Context;

import app.dao2.DaoSession;
import app.di2.AppModule;

import newfeaturefactory.NewFeatureIconUseCaseFactory;

import physicalactivity.prefs.PhysicalActivityPrefs;

import preferences.PreferencesStore;

import java.util.Map;

public final class ProviderFactory
implements dagger.internal.Factory {
    public final int kind;
    /**
     * A javax.inject.Provider for kinds 0 and 1, and an AppModule for any other kind.
     */
    public final Object provider;

    public ProviderFactory(Object object, int n) {
        this.kind = n;
        this.provider = object;
    }

    public final Object get() {
        switch (this.kind) {
            default: {
                AppModule appModule = (AppModule)this.provider;
                return new PhysicalActivityPrefs(new PreferencesStore(appModule.application.getSharedPreferences("preferences.currentDataBaseVersion", Context.MODE_PRIVATE)));
            }
            case 1: {
                // The provider is asked again on every get, so the map is whatever it supplies at
                // that moment.
                Map map = (Map)((javax.inject.Provider)this.provider).get();
                return new NewFeatureIconUseCaseFactory(map);
            }
            case 0: 
        }
        DaoSession daoSession = (DaoSession)((javax.inject.Provider)this.provider).get();
        return new DaoFoodProvider(daoSession);
    }
}
