/*
 * Builds one of three objects from three providers on each get, with caseIndex choosing which.
 * Index 0 makes an AppointmentsByPatientUseCase, index 1 makes a LanbeRoAddressViewModel, and any
 * other index makes a WaterIntakeLogger. The providers are read first, second, third and passed to
 * the constructor in that order. The role of each provider therefore shifts with the index: the
 * PatientStore provider is second for index 0, third for index 1 and first otherwise.
 */
package app.di;

import app.analytics.AnalyticsLogger;

import appointment.repository.AppointmentRepository;

import cart.PrescriptionCartStore;

import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;

import app.country.CountryLookup;

import app.service.PatientStore;

import app.waterintake.WaterGoalRepository;

import waterintakedomain.WaterIntakeLogger;

import watersettings.WaterIntakeSettings;

public final class ViewModelProvider implements dagger.internal.Factory {
    public final int caseIndex;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    /**
     * Callers must pass providers in the order that the chosen index expects; a mismatch shows up
     * only as a ClassCastException when get runs.
     */
    public ViewModelProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        switch (this.caseIndex) {
            // Written first, but it serves every index other than 0 and 1.
            default: {
                Object patientStore2 = this.firstProvider.get();
                Object waterGoalRepository = this.secondProvider.get();
                Object waterIntakeSettings = this.thirdProvider.get();
                return new WaterIntakeLogger((PatientStore) patientStore2, (WaterGoalRepository) waterGoalRepository, (WaterIntakeSettings) waterIntakeSettings);
            }
            case 1: {
                Object prescriptionCartStore = this.firstProvider.get();
                Object countryLookup = this.secondProvider.get();
                Object patientStore2 = this.thirdProvider.get();
                return new LanbeRoAddressViewModel((PrescriptionCartStore) prescriptionCartStore, (CountryLookup) countryLookup, (PatientStore) patientStore2);
            }
            case 0: {
                Object appointmentRepository = this.firstProvider.get();
                Object patientStore = this.secondProvider.get();
                Object analyticsLogger = this.thirdProvider.get();
                return new AppointmentsByPatientUseCase((AppointmentRepository) appointmentRepository, (PatientStore) patientStore, (AnalyticsLogger) analyticsLogger);
            }
        }
    }
}
