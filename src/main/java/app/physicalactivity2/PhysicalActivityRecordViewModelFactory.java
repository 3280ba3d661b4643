package app.physicalactivity2;

import app.analytics.AnalyticsLogger;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;

import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivityRecordViewModel;

import factory.Provider;

import units.UnitsRepository;

import measurement2.MeasurementRepository;

import physicalactivity.PhysicalActivityRepository;

/**
 * Builds a new PhysicalActivityRecordViewModel on each get from freshly provided dependencies.
 */
public final class PhysicalActivityRecordViewModelFactory implements Provider {
    /**
     * Field names do not match the provided types; only constructor position ties each provider to
     * its argument.
     */
    public final inject.Provider<PhysicalActivityLogRepository> repositoryProvider;
    public final inject.Provider<PhysicalActivityRepository> dateProvider;
    public final inject.Provider<PatientStore> preferencesProvider;
    public final inject.Provider<UnitsRepository> unitProvider;
    public final inject.Provider<MeasurementRepository> fieldProvider;
    public final inject.Provider<AnalyticsLogger> schedulerProvider;

    public PhysicalActivityRecordViewModelFactory(inject.Provider<PhysicalActivityLogRepository> repositoryProvider, inject.Provider<PhysicalActivityRepository> dateProvider, inject.Provider<PatientStore> preferencesProvider, inject.Provider<UnitsRepository> unitProvider, inject.Provider<MeasurementRepository> fieldProvider, inject.Provider<AnalyticsLogger> schedulerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dateProvider = dateProvider;
        this.preferencesProvider = preferencesProvider;
        this.unitProvider = unitProvider;
        this.fieldProvider = fieldProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public final Object get() {
        PhysicalActivityLogRepository logRepository = this.repositoryProvider.get();
        PhysicalActivityRepository physicalActivityRepository = this.dateProvider.get();
        PatientStore patientStore = this.preferencesProvider.get();
        UnitsRepository unitsRepository = this.unitProvider.get();
        MeasurementRepository measurementRepository = this.fieldProvider.get();
        AnalyticsLogger analyticsLogger = this.schedulerProvider.get();
        // Argument order must match the constructor: log repository, activity repository, patient
        // store, units, measurements, analytics.
        return new PhysicalActivityRecordViewModel(logRepository, physicalActivityRepository, patientStore, unitsRepository, measurementRepository, analyticsLogger);
    }
}
