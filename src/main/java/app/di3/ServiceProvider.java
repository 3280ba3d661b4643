/*
 * Dagger factory for three bindings. Two are notification providers that combine
 * AreNotificationsEnabledUseCase with a second settings source, and the third is the
 * MisaVexService interface created from a ServiceRetrofit. The module field holds a Provider for
 * kinds 0 and 1 but a ServiceModule for the default kind, so the constructor that was used decides
 * which casts in get succeed.
 */
package app.di3;

import dagger.internal.Factory;
import javax.inject.Provider;
import co.torravel.nutrium.misavex.network.MisaVexService;

import java.util.Objects;

import app.waterintake2.GetWaterIntakeNotificationStatusUseCase;
import ad.WaterIntakeNotificationsProvider;

import app.providers.AreNotificationsEnabledUseCase;


import network.ServiceRetrofit;

import z.ServiceModule;

public final class ServiceProvider implements Factory {
    public final int kind;
    public final Provider source;
    /**
     * Typed as Object because it carries either a Provider or a ServiceModule, depending on kind.
     */
    public final Object module;

    public ServiceProvider(Provider source, Provider module, int kind)
    {
        this.kind = kind;
        this.source = source;
        this.module = module;
    }

    /**
     * Fixes kind at 2, which reaches the default branch in get, so this form serves only the
     * network service binding.
     */
    public ServiceProvider(ServiceModule module, Provider source)
    {
        this.kind = 2;
        this.module = module;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (kind)
        {
            case 0:
            {
                AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = (AreNotificationsEnabledUseCase) source.get();
                // Here module is used as a Provider, which only the three-argument constructor
                // stores.
                MealPlanNotificationsSettings mealPlanNotifSettingsDelegate = (MealPlanNotificationsSettings) ((Provider) module).get();
                return new ShowMealPlanNotificationsUseCase(areNotificationsEnabledUseCase, mealPlanNotifSettingsDelegate);
            }
            case 1:
            {
                AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = (AreNotificationsEnabledUseCase) source.get();
                GetWaterIntakeNotificationStatusUseCase getWaterIntakeNotificationStatusUseCase = (GetWaterIntakeNotificationStatusUseCase) ((Provider) module).get();
                return new WaterIntakeNotificationsProvider(areNotificationsEnabledUseCase, getWaterIntakeNotificationStatusUseCase);
            }
            default:
            {
                ServiceModule serviceModule = (ServiceModule) module;
                ServiceRetrofit retrofitService = (ServiceRetrofit) source.get();

                MisaVexService mService = retrofitService.create(MisaVexService.class);
                // Throws NullPointerException with Dagger's standard message when create returns
                // null, so a null service is never handed out.
                Objects.requireNonNull(mService, "Cannot return null from a non-@Nullable @Provides method");
                return mService;
            }
        }
    }
}
