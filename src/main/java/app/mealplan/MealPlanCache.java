package app.mealplan;

/** The meal plans kept on the device for the dashboard's sync (modules.SyncRepositoryFactory). */
public interface MealPlanCache {
}
