/*
 * A Dagger factory that chooses by providerId what to build from an untyped dependency. Id 0 reads
 * a Context provider and builds a FileStorage. Id 1 reads a TeldeTecApi provider and builds a
 * TeldeTecSubmitterImpl. Any other id expects an AppModule and wraps the application's shared
 * preferences in a new PreferencesStore.
 */
package modules;

import android.content.Context;
import android.content.SharedPreferences;

import app.di2.AppModule;

import co.torravel.nutrium.Application;

import dagger.internal.Factory;

import preferences.PreferencesStore;

import teldetec.TeldeTecApi;

import review.TeldeTecSubmitterImpl;

import javax.inject.Provider;

public final class StorageProvider implements Factory {
    public final Object dependency;
    public final int providerId;

    public StorageProvider(Object delegate, int providerId) {
        this.providerId = providerId;
        this.dependency = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                Context context = ((Provider<Context>) this.dependency).get();
                return new FileStorage(context);
            case 1:
                // The raw Provider cast means a wrong value type shows up only at this TeldeTecApi
                // cast.
                TeldeTecApi reviewService = (TeldeTecApi) ((Provider) this.dependency).get();
                return new TeldeTecSubmitterImpl(reviewService);
            default:
                AppModule appModule = (AppModule) this.dependency;
                Application application = appModule.application;
                // Each get makes a new PreferencesStore, but all of them wrap the same named
                // preferences file. MODE_PRIVATE limits that file to this app.
                SharedPreferences preferences = application.getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE);
                return new PreferencesStore(preferences);
        }
    }
}
