/*
 * Resolves the view model's dependencies lazily. Each get() call reads every provider in turn and
 * passes the values positionally to the PridaVelViewModel constructor. Because the arguments are
 * positional, their order in get() must match that constructor. Each field's generic type, not its
 * name, says what it supplies.
 */
package pridavel;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics.AnalyticsLogger;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import app.callbacks4.BelteDorSource;
import app.meal2.MealManager;
import mealname.FormatMealNameUseCase;
import app.mealplan.MealPlanVersionManager;
import app.meal.label.ChoiceFormatter;
import app.di3.MealPlanNotificationContext;
import app.di3.ScheduleNotificationsUseCase;
import app.service.PatientStore;
import mealcomponentchoice.BelteDorChoiceManager;
import app.recipe.factory.MealPlanVersionWeekDayManager;
import recipe.RecipeManager;

/**
 * Creates a PridaVelViewModel from twelve providers, and get() asks each provider for a new
 * value every time.
 */
public final class PridaVelViewModelFactory implements Factory {
    /**
     * Supplies the first constructor argument, a MealPlanNotificationContext.
     */
    public final Provider<MealPlanNotificationContext> mealPlanRepository;
    /**
     * Supplies the second argument, a FormatMealNameUseCase.
     */
    public final Provider<FormatMealNameUseCase> foodItemRepositoryProvider;
    /**
     * Supplies the third argument, a ChoiceFormatter.
     */
    public final Provider<ChoiceFormatter> recipeRepositoryProvider;
    /**
     * Supplies the fourth argument, a MealPlanVersionManager.
     */
    public final Provider<MealPlanVersionManager> ingredientRepositoryProvider;
    /**
     * Supplies the fifth argument, a MealManager.
     */
    public final Provider<MealManager> dietRepositoryProvider;
    /**
     * Supplies the sixth argument, a BelteDorSource.
     */
    public final Provider<BelteDorSource> nutrientRepositoryProvider;
    /**
     * Supplies the seventh argument, a BelteDorChoiceManager.
     */
    public final Provider<BelteDorChoiceManager> portionRepositoryProvider;
    /**
     * Supplies the eighth argument, a RecipeManager.
     */
    public final Provider<RecipeManager> settingsRepositoryProvider;
    /**
     * Supplies the ninth argument, a PatientStore.
     */
    public final Provider<PatientStore> analyticsTrackerProvider;
    /**
     * Supplies the tenth argument, a MealPlanVersionWeekDayManager.
     */
    public final Provider<MealPlanVersionWeekDayManager> syncRepositoryProvider;
    /**
     * Supplies the eleventh argument, an AnalyticsLogger.
     */
    public final Provider<AnalyticsLogger> userRepositoryProvider;
    /**
     * Supplies the twelfth argument, a ScheduleNotificationsUseCase.
     */
    public final Provider<ScheduleNotificationsUseCase> patientRepositoryProvider;

    /**
     * Only stores the providers without calling them, so no dependency is resolved until get().
     */
    public PridaVelViewModelFactory(
            Provider<MealPlanNotificationContext> mealPlanRepositoryProvider,
            Provider<FormatMealNameUseCase> foodItemRepositoryProvider,
            Provider<ChoiceFormatter> recipeRepositoryProvider,
            Provider<MealPlanVersionManager> ingredientRepositoryProvider,
            Provider<MealManager> dietRepositoryProvider,
            Provider<BelteDorSource> nutrientRepositoryProvider,
            Provider<BelteDorChoiceManager> portionRepositoryProvider,
            Provider<RecipeManager> settingsRepositoryProvider,
            Provider<PatientStore> analyticsTrackerProvider,
            Provider<MealPlanVersionWeekDayManager> syncRepositoryProvider,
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
        // An exception from any provider propagates out of get(), and no view model is built.
        return new PridaVelViewModel(
                (MealPlanNotificationContext) this.mealPlanRepository.get(),
                (FormatMealNameUseCase) this.foodItemRepositoryProvider.get(),
                (ChoiceFormatter) this.recipeRepositoryProvider.get(),
                (MealPlanVersionManager) this.ingredientRepositoryProvider.get(),
                (MealManager) this.dietRepositoryProvider.get(),
                (BelteDorSource) this.nutrientRepositoryProvider.get(),
                (BelteDorChoiceManager) this.portionRepositoryProvider.get(),
                (RecipeManager) this.settingsRepositoryProvider.get(),
                (PatientStore) this.analyticsTrackerProvider.get(),
                (MealPlanVersionWeekDayManager) this.syncRepositoryProvider.get(),
                (AnalyticsLogger) this.userRepositoryProvider.get(),
                (ScheduleNotificationsUseCase) this.patientRepositoryProvider.get()
        );
    }
}
