/*
 * Supplies a new CalculatePatientUserProperties each time get() is called. It asks seven injected
 * providers for a value, one after another, and passes the results to the constructor in that same
 * order. The field names do not describe what each provider yields. The generic type of each field
 * is what ties it to its constructor argument: for example, settingsProvider supplies the
 * PatientStore that becomes the first argument.
 */
package app.dispatch2;

public final class DependencyProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<app.service.PatientStore> settingsProvider;
    public final javax.inject.Provider<liquidcontainer.LiquidContainerRepository> authProvider;
    public final javax.inject.Provider<app.fitness.FitnessDataSource> apiProvider;
    public final javax.inject.Provider<app.providers.AreNotificationsEnabledUseCase> databaseProvider;
    public final javax.inject.Provider<app.waterintake2.GetWaterIntakeNotificationStatusUseCase> repositoryProvider;
    public final javax.inject.Provider<app.di3.MealPlanNotificationsSettings> preferencesProvider;
    public final javax.inject.Provider<app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase> useCaseProvider;

    /**
     * Only stores the providers. None of them is asked for a value until get() runs, so a provider
     * that cannot yet be resolved does not fail here.
     */
    public DependencyProvider(javax.inject.Provider<app.service.PatientStore> settingsProvider, javax.inject.Provider<liquidcontainer.LiquidContainerRepository> authProvider, javax.inject.Provider<app.fitness.FitnessDataSource> apiProvider, javax.inject.Provider<app.providers.AreNotificationsEnabledUseCase> databaseProvider, javax.inject.Provider<app.waterintake2.GetWaterIntakeNotificationStatusUseCase> repositoryProvider, javax.inject.Provider<app.di3.MealPlanNotificationsSettings> preferencesProvider, javax.inject.Provider<app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase> useCaseProvider) {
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
        // Every provider is queried again on each call, and the factory keeps no cached result, so
        // whether a dependency is reused depends entirely on how its provider was bound.
        app.service.PatientStore patientStore = settingsProvider.get();
        liquidcontainer.LiquidContainerRepository liquidContainerRepository = authProvider.get();
        app.fitness.FitnessDataSource fitnessDataSource = apiProvider.get();
        app.providers.AreNotificationsEnabledUseCase areNotificationsEnabledUseCase = databaseProvider.get();
        app.waterintake2.GetWaterIntakeNotificationStatusUseCase getWaterIntakeNotificationStatusUseCase = repositoryProvider.get();
        app.di3.MealPlanNotificationsSettings mealPlanNotificationsSettings = preferencesProvider.get();
        app.waterintake2.IsWaterNotificationsTimeRangeFromMealPlanUseCase isWaterNotificationsTimeRangeFromMealPlanUseCase = useCaseProvider.get();
        // Arguments must follow the constructor's parameter order. The seven types all differ, so
        // a mismatch is caught at compile time.
        return new app.dispatch2.CalculatePatientUserProperties(patientStore, liquidContainerRepository, fitnessDataSource, areNotificationsEnabledUseCase, getWaterIntakeNotificationStatusUseCase, mealPlanNotificationsSettings, isWaterNotificationsTimeRangeFromMealPlanUseCase);
    }
}
