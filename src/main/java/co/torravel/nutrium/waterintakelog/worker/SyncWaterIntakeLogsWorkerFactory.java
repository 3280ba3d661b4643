package co.torravel.nutrium.waterintakelog.worker;

import app.dashboard.DashboardWidgetItem;
import app.service.PatientStore;
import app.waterintake.WaterGoalRepository;

import jm.c_2;

/**
 * Builds a SyncWaterIntakeLogsWorker.Factory; each get() pulls all three dependencies afresh.
 */
public final class SyncWaterIntakeLogsWorkerFactory implements c_2 {
    public final bo.a_2<WaterGoalRepository> waterLogRepositoryProvider;
    public final bo.a_2<PatientStore> settingsProvider;
    public final bo.a_2<DashboardWidgetItem> notifierProvider;

    public SyncWaterIntakeLogsWorkerFactory(
        bo.a_2<WaterGoalRepository> waterLogRepositoryProvider,
        bo.a_2<PatientStore> settingsProvider,
        bo.a_2<DashboardWidgetItem> notifierProvider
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
        DashboardWidgetItem dashboardWidgetItem = notifierProvider.get();
        // Argument order is repository, patient store, widget item; it must match the Factory
        // constructor.
        return new SyncWaterIntakeLogsWorker.Factory(waterGoalRepository, patientStore, dashboardWidgetItem);
    }
}
