/*
 * Builds one of three objects on each get() call, picked by id: 0 yields a SessionAuthenticator, 1
 * a ChoiceFormatter, and any other value a WaterIntakeService. Each case pulls its three
 * dependencies from the three providers in a fixed order and passes them to the constructor in
 * that same order, so the providers given at construction must match the id's case.
 */
package auth;

import android.content.Context;

import app.di4.CommonMeasureManager;
import app.factories.FoodProvider;
import app.meal.label.ChoiceFormatter;
import app.waterintake.WaterGoalRepository;
import co.torravel.nutrium.account.network.AuthService;
import dagger.internal.Factory;
import javax.inject.Provider;
import liquidcontainer.LiquidContainerRepository;
import waterintake.domain.WaterIntakeService;
import waterintake.WaterIntakeRepository;

public final class AuthenticatorProvider implements Factory {
    /**
     * Selects the branch in get(); only 0 and 1 are matched exactly, and every other value builds
     * the water intake service.
     */
    public final int id;
    /**
     * Supplies the first constructor argument: the Context for ids 0 and 1, the liquid container
     * repository otherwise.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public AuthenticatorProvider(Provider provider, final Provider provider2, final Provider provider3, final int primitive) {
        this.id = primitive;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // Every call fetches fresh values from the providers and creates a new instance, so
        // nothing is cached here; a provider of the wrong type for this id fails its cast with
        // ClassCastException.
        switch (id) {
            case 0: {
                final Context context = (Context) this.firstProvider.get();
                final AccountSessionManager accountSessionManager = (AccountSessionManager) this.secondProvider.get();
                final AuthService authService = (AuthService) this.thirdProvider.get();
                final SessionAuthenticator sessionAuthenticator = new SessionAuthenticator(context, accountSessionManager, authService);
                return sessionAuthenticator;
            }
            case 1: {
                final Context context2 = (Context) this.firstProvider.get();
                final FoodProvider foodProvider = (FoodProvider) this.secondProvider.get();
                final CommonMeasureManager choiceSource = (CommonMeasureManager) this.thirdProvider.get();
                final ChoiceFormatter choiceFormatter = new ChoiceFormatter(context2, foodProvider, choiceSource);
                return choiceFormatter;
            }
            default: {
                final LiquidContainerRepository liquidContainerRepository = (LiquidContainerRepository) this.firstProvider.get();
                final WaterGoalRepository waterGoalRepository = (WaterGoalRepository) this.secondProvider.get();
                final WaterIntakeRepository waterIntakeRepository = (WaterIntakeRepository) this.thirdProvider.get();
                final WaterIntakeService waterIntakeService = new WaterIntakeService(liquidContainerRepository, waterGoalRepository, waterIntakeRepository);
                return waterIntakeService;
            }
        }
    }
}
