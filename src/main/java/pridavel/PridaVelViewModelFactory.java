package pridavel;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsLogger;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import app.callbacks4.BelteDorSource;
import diet.DietRepository;
import fooditem.FoodItemRepository;
import ingredient.IngredientRepository;
import app.meal.label.ChoiceFormatter;
import app.di3.MealPlanNotificationContext;
import app.di3.ScheduleNotificationsUseCase;
import app.service.PatientStore;
import portion.PortionRepository;
import recipe.RecipeFactory;
import settings.SettingsRepository;

/**
 * Creates a PridaVelViewModel from twelve providers, and get() asks each provider for a new
 * value every time.
 */
public final class PridaVelViewModelFactory implements Factory {
    /**
     * Several field names do not match their types, so go by the generic type, not the name.
     */
    public final Provider<MealPlanNotificationContext> mealPlanRepository;
    public final Provider<FoodItemRepository> foodItemRepositoryProvider;
    public final Provider<ChoiceFormatter> recipeRepositoryProvider;
    public final Provider<IngredientRepository> ingredientRepositoryProvider;
    public final Provider<DietRepository> dietRepositoryProvider;
    public final Provider<BelteDorSource> nutrientRepositoryProvider;
    public final Provider<PortionRepository> portionRepositoryProvider;
    public final Provider<SettingsRepository> settingsRepositoryProvider;
    public final Provider<PatientStore> analyticsTrackerProvider;
    public final Provider<RecipeFactory> syncRepositoryProvider;
    public final Provider<AnalyticsLogger> userRepositoryProvider;
    public final Provider<ScheduleNotificationsUseCase> patientRepositoryProvider;

    public PridaVelViewModelFactory(
            Provider<MealPlanNotificationContext> mealPlanRepositoryProvider,
            Provider<FoodItemRepository> foodItemRepositoryProvider,
            Provider<ChoiceFormatter> recipeRepositoryProvider,
            Provider<IngredientRepository> ingredientRepositoryProvider,
            Provider<DietRepository> dietRepositoryProvider,
            Provider<BelteDorSource> nutrientRepositoryProvider,
            Provider<PortionRepository> portionRepositoryProvider,
            Provider<SettingsRepository> settingsRepositoryProvider,
            Provider<PatientStore> analyticsTrackerProvider,
            Provider<RecipeFactory> syncRepositoryProvider,
            Provider<AnalyticsLogger> userRepositoryProvider,
            Provider<ScheduleNotificationsUseCase> patientRepositoryProvider) {
        this.mealPlanRepository = mealPlanRepositoryProvider;
        this.foodItemRepositoryProvider = foodItemRepositoryProvider;
        this.recipeRepositoryProvider = recipeRepositoryProvider;
        this.ingredientRepositoryProvider = ingredientRepositoryProvider;
        this.dietRepositoryProvider = dietRepositoryProvider;
        this.nutrientRepositoryProvider = nutrientRepositoryProvider;
        this.portionRepositoryProvider = portionRepositoryProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.patientRepositoryProvider = patientRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The arguments follow the view model constructor's order; swapping two providers of the
        // same type would still compile.
        return new PridaVelViewModel(
                (MealPlanNotificationContext) this.mealPlanRepository.get(),
                (FoodItemRepository) this.foodItemRepositoryProvider.get(),
                (ChoiceFormatter) this.recipeRepositoryProvider.get(),
                (IngredientRepository) this.ingredientRepositoryProvider.get(),
                (DietRepository) this.dietRepositoryProvider.get(),
                (BelteDorSource) this.nutrientRepositoryProvider.get(),
                (PortionRepository) this.portionRepositoryProvider.get(),
                (SettingsRepository) this.settingsRepositoryProvider.get(),
                (PatientStore) this.analyticsTrackerProvider.get(),
                (RecipeFactory) this.syncRepositoryProvider.get(),
                (AnalyticsLogger) this.userRepositoryProvider.get(),
                (ScheduleNotificationsUseCase) this.patientRepositoryProvider.get()
        );
    }
}
