/*
 * A Dagger factory that builds one of three objects, chosen by providerId, from an untyped
 * dependency whose type must match that id. Id 0 expects a Context provider and wraps its context.
 * Id 1 expects a ReloadProfessionalNotificationsUseCase provider and builds a new
 * ProfessionalPreferencesViewModel. Any other id expects an AppModule and returns the module's
 * Application.
 */
package modules;

import android.content.Context;
import android.content.ContextWrapper;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.preference.ui.ProfessionalPreferencesViewModel;

import app.di2.AppModule;

import dagger.internal.Factory;

import app.providers.ReloadProfessionalNotificationsUseCase;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationProvider implements Factory {
    public final int providerId;
    public final Object dependency;

    public ApplicationProvider(Object delegate, int providerId) {
        this.providerId = providerId;
        this.dependency = delegate;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // A dependency whose type does not match the id fails with a ClassCastException at the
        // cast.
        switch (this.providerId) {
            case 0:
                Context context = ((Provider<Context>) this.dependency).get();
                return new ContextWrapper(context);
            case 1:
                ReloadProfessionalNotificationsUseCase settingsDataSource = ((Provider<ReloadProfessionalNotificationsUseCase>) this.dependency).get();
                return new ProfessionalPreferencesViewModel(settingsDataSource);
            default:
                return provideContext((AppModule) this.dependency);
        }
    }

    public static Context provideContext(AppModule appModule) {
        Application application = appModule.application;
        // Throws a NullPointerException with this message when the module holds no application.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
