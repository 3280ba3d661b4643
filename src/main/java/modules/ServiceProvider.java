/*
 * A Dagger factory that chooses by providerId what to build from an untyped dependency. Id 0 reads
 * a Context provider and builds a ContextStore. Id 1 reads a DaoSession provider and builds a
 * CartRepository. Any other id expects an AppModule and returns the system AlarmManager from its
 * application.
 */
package modules;

import android.app.AlarmManager;
import android.content.Context;

import app.dao2.DaoSession;
import app.di2.AppModule;

import cart.CartRepository;

import co.torravel.nutrium.Application;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceProvider implements Factory {
    public final int providerId;
    public final Object dependency;

    public ServiceProvider(Object delegate, int providerId) {
        this.providerId = providerId;
        this.dependency = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                Context context = ((Provider<Context>) this.dependency).get();
                return new ContextStore(context);
            case 1:
                DaoSession daosession = ((Provider<DaoSession>) this.dependency).get();
                return new CartRepository(daosession);
            default:
                Application app = ((AppModule) this.dependency).application;
                // The "alarm" name is the system alarm service, looked up on the module's
                // application.
                Object alarmManager = app.getSystemService("alarm");
                // When the application has no such service, the null result fails here with this
                // message.
                return Objects.requireNonNull((AlarmManager) (alarmManager), "Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
