package app.dispatch2;

/**
 * Injection factory. Every get() pulls each provider once and builds a new
 * CalculatePatientUserProperties. The field names do not match the types they hold, so go by the
 * generic types.
 */
public final class DependencyProvider implements jm.c_2 {
    public final bo.a_2<app.service.PatientStore> settingsProvider;
    public final bo.a_2<liquidcontainer.LiquidContainerRepository> authProvider;
    public final bo.a_2<app.fitness.FitnessDataSource> apiProvider;
    public final bo.a_2<app.providers.AreNotificationsEnabledUseCase> databaseProvider;
    public final bo.a_2<waterintake.GetWaterIntakeNotificationStatusUseCase> repositoryProvider;
    public final bo.a_2<app.di3.MealPlanNotificationsSettings> preferencesProvider;
    public final bo.a_2<waterintake.IsWaterNotificationsTimeRangeFromMealPlanUseCase> useCaseProvider;

    public DependencyProvider(bo.a_2<app.service.PatientStore> settingsProvider, bo.a_2<liquidcontainer.LiquidContainerRepository> authProvider, bo.a_2<app.fitness.FitnessDataSource> apiProvider, bo.a_2<app.providers.AreNotificationsEnabledUseCase> databaseProvider, bo.a_2<waterintake.GetWaterIntakeNotificationStatusUseCase> repositoryProvider, bo.a_2<app.di3.MealPlanNotificationsSettings> preferencesProvider, bo.a_2<waterintake.IsWaterNotificationsTimeRangeFromMealPlanUseCase> useCaseProvider) {
        this.settingsProvider = settingsProvider;
        this.authProvider = authProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public final Object get() {
        app.service.PatientStore patientStore = settingsProvider.get();
        liquidcontainer.LiquidContainerRepository liquidContainerRepository = authProvider.get();
        app.fitness.FitnessDataSource fitnessDataSource = apiProvider.get();
        app.providers.AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = databaseProvider.get();
        waterintake.GetWaterIntakeNotificationStatusUseCase getWaterIntakeNotificationStatusUseCase = repositoryProvider.get();
        app.di3.MealPlanNotificationsSettings mealPlanNotificationsSettings = preferencesProvider.get();
        waterintake.IsWaterNotificationsTimeRangeFromMealPlanUseCase isWaterNotificationsTimeRangeFromMealPlanUseCase = useCaseProvider.get();
        // The argument order must match the constructor of CalculatePatientUserProperties.
        return new app.dispatch2.CalculatePatientUserProperties(patientStore, liquidContainerRepository, fitnessDataSource, areNotificationsEnabledUseCase, getWaterIntakeNotificationStatusUseCase, mealPlanNotificationsSettings, isWaterNotificationsTimeRangeFromMealPlanUseCase);
    }
}
