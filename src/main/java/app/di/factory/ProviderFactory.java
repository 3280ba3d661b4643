/*
 * Builds a new object on each get() from two instance providers, chosen by kind: kind 0 makes a
 * CalreTraScheduler from a NotificationTimeStore and a ScheduleMealPlanNotificationsUseCase, and
 * any other kind makes a CalreTraHelper from a Context and a NotificationTimeStore.
 */
package app.di.factory;

import app.di3.ScheduleMealPlanNotificationsUseCase;
import app.calretra.NotificationTimeStore;


import android.content.Context;
import javax.inject.Provider;
import app.dao.InstanceProvider;


public final class ProviderFactory implements Provider {
    public final int kind;
    public final InstanceProvider first;
    public final InstanceProvider second;

    public ProviderFactory(InstanceProvider firstProvider, InstanceProvider secondProvider, int kind) {
        this.kind = kind;
        this.first = firstProvider;
        this.second = secondProvider;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            default: 
                // The provider roles swap by kind: here first yields the Context and second the
                // store, while in kind 0 first yields the store, so a provider of the wrong type
                // makes the cast throw ClassCastException.
                Context appContext = (Context)this.first.get();
                return new CalreTraHelper(((NotificationTimeStore)this.second.get()), appContext);
            case 0: 
                NotificationTimeStore timeStore = (NotificationTimeStore)this.first.get();
                ScheduleMealPlanNotificationsUseCase useCase = (ScheduleMealPlanNotificationsUseCase)this.second.get();
                return new CalreTraScheduler(timeStore, useCase);
        }
    }
}
