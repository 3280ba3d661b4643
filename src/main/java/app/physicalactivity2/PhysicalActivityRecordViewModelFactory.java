/*
 * Dagger factory that builds a PhysicalActivityRecordViewModel from six injected providers. Every
 * get() call resolves each provider once and returns a new view model, so this class holds no
 * instance of its own. The declared types, not the field names, show what each provider supplies.
 */
package app.physicalactivity2;

import app.analytics.AnalyticsLogger;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import dagger.internal.Factory;

import app.measurement.UnitsRepository;

import measurement2.MeasurementRepository;

import physicalactivity.PhysicalActivityRepository;

public final class PhysicalActivityRecordViewModelFactory implements Factory {
    public final javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider;
    /**
     * Supplies the PhysicalActivityRepository, which the view model uses to look up activities by
     * id.
     */
    public final javax.inject.Provider<PhysicalActivityRepository> dateProvider;
    public final javax.inject.Provider<PatientStore> preferencesProvider;
    public final javax.inject.Provider<UnitsRepository> unitProvider;
    /**
     * Supplies the MeasurementRepository, the fifth constructor argument.
     */
    public final javax.inject.Provider<MeasurementRepository> fieldProvider;
    /**
     * Supplies the AnalyticsLogger, which is passed last.
     */
    public final javax.inject.Provider<AnalyticsLogger> schedulerProvider;

    public PhysicalActivityRecordViewModelFactory(javax.inject.Provider<PhysicalActivityLogRepository> repositoryProvider, javax.inject.Provider<PhysicalActivityRepository> dateProvider, javax.inject.Provider<PatientStore> preferencesProvider, javax.inject.Provider<UnitsRepository> unitProvider, javax.inject.Provider<MeasurementRepository> fieldProvider, javax.inject.Provider<AnalyticsLogger> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateProvider = dateProvider;
        this.preferencesProvider = preferencesProvider;
        this.unitProvider = unitProvider;
        this.fieldProvider = fieldProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in the view model's constructor order: log repository, activity
        // repository, patient store, units repository, measurement repository, analytics logger.
        PhysicalActivityLogRepository logRepository = this.repositoryProvider.get();
        PhysicalActivityRepository physicalActivityRepository = this.dateProvider.get();
        PatientStore patientStore = this.preferencesProvider.get();
        UnitsRepository unitsRepository = this.unitProvider.get();
        MeasurementRepository measurementRepository = this.fieldProvider.get();
        AnalyticsLogger analyticsLogger = this.schedulerProvider.get();
        return new PhysicalActivityRecordViewModel(logRepository, physicalActivityRepository, patientStore, unitsRepository, measurementRepository, analyticsLogger);
    }
}
