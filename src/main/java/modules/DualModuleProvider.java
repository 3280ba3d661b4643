/*
 * A Dagger factory that wraps a single provider. Id 0 reads a Context and returns a new
 * ContextHolder. Any other id reads a DaoSession and returns a new DaoSessionWrapper.
 */
package modules;

import android.content.Context;

import dao.DaoSessionWrapper;
import diary.ContextHolder;

import app.dao2.DaoSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualModuleProvider implements Factory {
    public final int providerId;
    public final Provider dependency;

    public DualModuleProvider(Provider delegate, int providerId) {
        this.providerId = providerId;
        this.dependency = delegate;
    }

    @Override
    public Object get() {
        switch (this.providerId) {
            case 0:
                // The cast happens on the provided value, so a provider of another type fails here
                // with a ClassCastException.
                Context context = (Context) this.dependency.get();
                return new ContextHolder(context);
            default:
                DaoSession dbSession = (DaoSession) this.dependency.get();
                return new DaoSessionWrapper(dbSession);
        }
    }
}
