/*
 * A Dagger factory whose get() builds one of four objects, chosen by the kind fixed at
 * construction. The general constructor stores two providers. The module constructor sets kind 3,
 * keeps the module in second and the Retrofit provider in first. Every get() call asks the
 * providers again and builds a new instance, and nothing is cached. Kind 0 gives the fitness view
 * model, 1 the meal manager and 2 the recipe manager; any other kind creates a DeviceService from
 * Retrofit.
 */
package app.dispatch;

import co.torravel.nutrium.device.network.DeviceService;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.meal.network.MealService;
import co.torravel.nutrium.recipe.network.RecipesService;

import app.dao2.DaoSession;

import z.ServiceModule;

import app.fitness.FitnessDataSource;

import app.fitness.FitnessDataLoader;

import java.util.Objects;

import app.meal2.MealManagerImpl;

import recipe.RecipeManager;

import retrofit2.Retrofit;

public final class ServiceProvider implements dagger.internal.Factory {
    public final Object second; // puede ser Provider o el módulo
    public final javax.inject.Provider first;
    public final int kind;

    /**
     * Only kinds 0, 1 and 2 cast second to a Provider in get(); any other kind reaches the default
     * branch, which reads only first.
     */
    public ServiceProvider(javax.inject.Provider first, javax.inject.Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 3 is not a listed case, so get() takes the default branch and uses only the Retrofit
     * provider.
     */
    public ServiceProvider(ServiceModule module, javax.inject.Provider retrofitProvider) {
        this.kind = 3;
        this.second = module;
        this.first = retrofitProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 2: {
                // Provider order differs by kind: here first yields the service and second the
                // session, while kind 1 has them the other way round.
                var api = (RecipesService) first.get();
                var databaseProvider = (javax.inject.Provider) second;
                var db = (DaoSession) databaseProvider.get();
                return new RecipeManager(db, api);
            }

            case 1: {
                var db = (DaoSession) first.get();
                var apiProvider = (javax.inject.Provider) second;
                var api = (MealService) apiProvider.get();
                return new MealManagerImpl(db, api);
            }

            case 0: {
                var dataSource = (FitnessDataSource) first.get();
                var mapperProvider = (javax.inject.Provider) second;
                var mapper = (FitnessDataLoader) mapperProvider.get();
                return new FitnessDataViewModel(dataSource, mapper);
            }

            default: {
                var retrofit = (Retrofit) first.get();
                DeviceService service = retrofit.create(DeviceService.class);
                // If create returns null, requireNonNull throws NullPointerException with this
                // message instead of handing null to the injector.
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }

        }
    }
}
