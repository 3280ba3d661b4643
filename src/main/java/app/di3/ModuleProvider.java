/*
 * Dagger factory shared by three bindings, picked by kind, each wrapping one store from the source
 * provider in a new object. Kinds 0 and 1 need source to yield a PreferencesStore; any other kind
 * expects an OrderStore, and a store of the wrong type makes the cast throw.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import cart.OrderStore;


import paging.DiaryDataSource;

import preferences.PreferencesStore;

import session.GetSessionCountUseCase;

public final class ModuleProvider implements Factory {
    public final int kind;
    public final Provider source;

    public ModuleProvider(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        // Source is read only inside the chosen case, so it is asked once per get.
        switch (kind)
        {
            case 0:
            {
                PreferencesStore sessionStore = (PreferencesStore) source.get();
                return new MealPlanNotificationsSettings(sessionStore);
            }
            case 1:
            {
                PreferencesStore sessionStore = (PreferencesStore) source.get();
                return new GetSessionCountUseCase(sessionStore);
            }
            default:
            {
                OrderStore orderStore = (OrderStore) source.get();
                return new DiaryDataSource(orderStore);
            }
        }
    }
}
