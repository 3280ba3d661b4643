/*
 * Bundles four data sources in public final fields set once at construction; the class itself
 * reads and calls nothing, so call order and threading rest with its users.
 */
package modules;

import app.mealplan.MealPlanCache;
import app.privavex.data.PrivaVexMealRepository;

import privavex.data.PrivaVexRepository;

import sync.SyncApiClient;

/** What the dashboard's widget sync works with (modules.SyncRepositoryFactory builds it). */
public final class DashboardWidgetState {
    public final SyncApiClient syncApiClient;
    public final MealPlanCache mealPlanCache;
    public final PrivaVexRepository privaVexRepository;
    public final PrivaVexMealRepository privaVexMealRepository;

    /**
     * Each argument goes into the field of the same name; null arguments are accepted as is.
     */
    public DashboardWidgetState(SyncApiClient syncApiClient, MealPlanCache mealPlanCache,
                                PrivaVexRepository privaVexRepository, PrivaVexMealRepository privaVexMealRepository) {
        this.syncApiClient = syncApiClient;
        this.mealPlanCache = mealPlanCache;
        this.privaVexRepository = privaVexRepository;
        this.privaVexMealRepository = privaVexMealRepository;
    }
}
