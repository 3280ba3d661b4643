/*
 * Dagger factory that builds a new PatientProfileViewModel on every get() from the patient store,
 * the analytics logger and a date formatter taken from their providers.
 */
package app.patient.ui;

import co.torravel.nutrium.patient.view.PatientProfileViewModel;

import app.analytics.AnalyticsLogger;
import app.service.PatientStore;
import caldedex.FormatLocalDateUseCase;
import caldedex.FormatLocalDateUseCaseFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PatientProfileViewModelFactory implements Factory {
   public final Provider<PatientStore> patientStoreProvider;
   public final Provider<AnalyticsLogger> analyticsLoggerProvider;
   public final Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider;

   @Override
   public final Object get() {
      PatientStore patientStore = this.patientStoreProvider.get();
      AnalyticsLogger analyticsLogger = this.analyticsLoggerProvider.get();
      FormatLocalDateUseCase formatLocalDateUseCase = this.formatLocalDateUseCaseProvider.get();
      return new PatientProfileViewModel(patientStore, analyticsLogger, formatLocalDateUseCase);
   }

   /**
    * Only two providers are injected. The date-formatting provider is always the
    * FormatLocalDateUseCaseFactory singleton, so it cannot be replaced through this constructor.
    */
   public PatientProfileViewModelFactory(Provider patientStoreProvider, Provider analyticsLoggerProvider) {
      FormatLocalDateUseCaseFactory formatLocalDateUseCaseFactory = FormatLocalDateUseCaseFactory.InstanceHolder.INSTANCE;
      this.patientStoreProvider = patientStoreProvider;
      this.analyticsLoggerProvider = analyticsLoggerProvider;
      this.formatLocalDateUseCaseProvider = formatLocalDateUseCaseFactory;
   }
}
