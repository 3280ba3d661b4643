/*
 * A Dagger factory that builds a new DashboardWidgetState on each get from four dependencies: a
 * sync API client, a meal plan cache and two PrivaVex repositories. The constructor order is api,
 * cache, PrivaVexRepository, then PrivaVexMealRepository. sessionProvider and userProvider hold
 * those last two repositories.
 */
package modules;

import app.mealplan.MealPlanCache;

import privavex.data.PrivaVexRepository;

import app.privavex.data.PrivaVexMealRepository;

import dagger.internal.Factory;

import sync.SyncApiClient;

import javax.inject.Provider;

public final class SyncRepositoryFactory implements Factory {
    public final Provider<MealPlanCache> cacheProvider;
    public final Provider<SyncApiClient> apiProvider;
    public final Provider<PrivaVexRepository> sessionProvider;
    public final Provider<PrivaVexMealRepository> userProvider;

    public SyncRepositoryFactory(Provider<SyncApiClient> provider, Provider<MealPlanCache> provider2, Provider<PrivaVexRepository> provider3, Provider<PrivaVexMealRepository> provider4) {
        this.apiProvider = provider;
        this.cacheProvider = provider2;
        this.sessionProvider = provider3;
        this.userProvider = provider4;
    }

    @Override // javax.inject.Provider
    public Object get() {
        SyncApiClient syncApiClient = this.apiProvider.get();
        MealPlanCache mealPlanCache = this.cacheProvider.get();
        // Arguments follow the same order as the constructor parameters.
        return new DashboardWidgetState(syncApiClient, mealPlanCache, this.sessionProvider.get(), this.userProvider.get());
    }
}
