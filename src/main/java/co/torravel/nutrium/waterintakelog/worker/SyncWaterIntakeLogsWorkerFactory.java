/*
 * Dagger factory that builds a new SyncWaterIntakeLogsWorker.Factory on every get() from three
 * providers: the water goal repository, the patient store and the daily notification scheduling
 * use case. Each provider is asked once per call, so whether instances are shared is up to the
 * providers.
 */
package co.torravel.nutrium.waterintakelog.worker;

import app.waterintake2.ScheduleDailyWaterIntakeNotificationsUseCase;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import dagger.internal.Factory;

public final class SyncWaterIntakeLogsWorkerFactory implements Factory {
    public final javax.inject.Provider<WaterGoalRepository> waterLogRepositoryProvider;
    public final javax.inject.Provider<PatientStore> settingsProvider;
    public final javax.inject.Provider<ScheduleDailyWaterIntakeNotificationsUseCase> notifierProvider;

    public SyncWaterIntakeLogsWorkerFactory(
        javax.inject.Provider<WaterGoalRepository> waterLogRepositoryProvider,
        javax.inject.Provider<PatientStore> settingsProvider,
        javax.inject.Provider<ScheduleDailyWaterIntakeNotificationsUseCase> notifierProvider
    ) {
        this.waterLogRepositoryProvider = waterLogRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Returns an instance of the dependency.
     */
    @Override
    public final Object get() {
        WaterGoalRepository waterGoalRepository = waterLogRepositoryProvider.get();
        PatientStore patientStore = settingsProvider.get();
        ScheduleDailyWaterIntakeNotificationsUseCase dashboardWidgetItem = notifierProvider.get();
        // The argument order here has to follow the worker factory's constructor: repository, then
        // patient store, then scheduling use case.
        return new SyncWaterIntakeLogsWorker.Factory(waterGoalRepository, patientStore, dashboardWidgetItem);
    }
}
