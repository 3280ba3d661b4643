package pridavel;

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
public final class PridaVelViewModelFactory implements jm.c_2 {
    /**
     * Several field names do not match their types, so go by the generic type, not the name.
     */
    public final bo.a_2<MealPlanNotificationContext> mealPlanRepository;
    public final bo.a_2<FoodItemRepository> foodItemRepositoryProvider;
    public final bo.a_2<ChoiceFormatter> recipeRepositoryProvider;
    public final bo.a_2<IngredientRepository> ingredientRepositoryProvider;
    public final bo.a_2<DietRepository> dietRepositoryProvider;
    public final bo.a_2<BelteDorSource> nutrientRepositoryProvider;
    public final bo.a_2<PortionRepository> portionRepositoryProvider;
    public final bo.a_2<SettingsRepository> settingsRepositoryProvider;
    public final bo.a_2<PatientStore> analyticsTrackerProvider;
    public final bo.a_2<RecipeFactory> syncRepositoryProvider;
    public final bo.a_2<AnalyticsLogger> userRepositoryProvider;
    public final bo.a_2<ScheduleNotificationsUseCase> patientRepositoryProvider;

    public PridaVelViewModelFactory(
            bo.a_2<MealPlanNotificationContext> mealPlanRepositoryProvider,
            bo.a_2<FoodItemRepository> foodItemRepositoryProvider,
            bo.a_2<ChoiceFormatter> recipeRepositoryProvider,
            bo.a_2<IngredientRepository> ingredientRepositoryProvider,
            bo.a_2<DietRepository> dietRepositoryProvider,
            bo.a_2<BelteDorSource> nutrientRepositoryProvider,
            bo.a_2<PortionRepository> portionRepositoryProvider,
            bo.a_2<SettingsRepository> settingsRepositoryProvider,
            bo.a_2<PatientStore> analyticsTrackerProvider,
            bo.a_2<RecipeFactory> syncRepositoryProvider,
            bo.a_2<AnalyticsLogger> userRepositoryProvider,
            bo.a_2<ScheduleNotificationsUseCase> patientRepositoryProvider) {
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
