/*
 * A Dagger Factory that builds a new PatientDashboardViewModel on every get call. It holds ten
 * providers, one per constructor dependency, and asks each for its value only when get runs, not
 * when the factory is created. The factory therefore keeps no view model of its own, and whatever
 * each provider returns at that moment is what the new view model receives.
 */
package app.callbacks3;

import android.content.Context;

import app.analytics.AnalyticsLogger;

import auth.AccountSessionManager;

import billing.BillingStore;

import co.torravel.nutrium.dashboard.view.viewmodel.PatientDashboardViewModel;

import config.AppConfiguration;

import dagger.internal.Factory;
import measurement2.MeasurementRepository;

import caldedex.CurrentPatientRepository;
import caldedex.PatientEntity;

import providers.InstanceProvider;
import app.service.PatientStore;

import app.work2.ReminderRepository;

public final class PatientDashboardViewModelFactory implements Factory {
    public final InstanceProvider<ReminderRepository> reminderRepositoryProvider;
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<PatientStore> patientStoreProvider;
    public final InstanceProvider<MeasurementRepository> measurementRepositoryProvider;
    public final InstanceProvider<AnalyticsLogger> analyticsLoggerProvider;
    public final InstanceProvider<AccountSessionManager> accountSessionManagerProvider;
    public final InstanceProvider<AppConfiguration> appConfigurationProvider;
    /**
     * Despite its name, this provider yields a PatientEntity, which is passed in the eighth
     * argument slot.
     */
    public final InstanceProvider<PatientEntity> currentPatientStorageProvider;
    public final InstanceProvider<CurrentPatientRepository> currentPatientRepositoryProvider;
    public final InstanceProvider<BillingStore> billingStoreProvider;

    /**
     * The parameters are stored in the same order they are received, and get passes them on in
     * that same order.
     */
    public PatientDashboardViewModelFactory(InstanceProvider<ReminderRepository> provider,
            InstanceProvider<Context> provider2, InstanceProvider<PatientStore> provider3,
            InstanceProvider<MeasurementRepository> provider4, InstanceProvider<AnalyticsLogger> provider5,
            InstanceProvider<AccountSessionManager> provider6, InstanceProvider<AppConfiguration> provider7,
            InstanceProvider<PatientEntity> provider8, InstanceProvider<CurrentPatientRepository> provider9,
            InstanceProvider<BillingStore> provider10) {
        this.reminderRepositoryProvider = provider;
        this.contextProvider = provider2;
        this.patientStoreProvider = provider3;
        this.measurementRepositoryProvider = provider4;
        this.analyticsLoggerProvider = provider5;
        this.accountSessionManagerProvider = provider6;
        this.appConfigurationProvider = provider7;
        this.currentPatientStorageProvider = provider8;
        this.currentPatientRepositoryProvider = provider9;
        this.billingStoreProvider = provider10;
    }

    /**
     * Each call allocates a fresh view model.
     */
    @Override
    public final Object get() {
        // The providers are read in field order, and that order must match the
        // PatientDashboardViewModel constructor's parameters. Swapping two providers of the same
        // type would compile but wire the wrong dependency.
        return new PatientDashboardViewModel(this.reminderRepositoryProvider.get(), this.contextProvider.get(),
                this.patientStoreProvider.get(), this.measurementRepositoryProvider.get(),
                this.analyticsLoggerProvider.get(), this.accountSessionManagerProvider.get(),
                this.appConfigurationProvider.get(), this.currentPatientStorageProvider.get(),
                this.currentPatientRepositoryProvider.get(), this.billingStoreProvider.get());
    }
}
