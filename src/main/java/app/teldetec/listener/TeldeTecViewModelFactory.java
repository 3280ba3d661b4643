/*
 * Creates TeldeTecViewModel instances for dependency injection. The constructor takes its six
 * providers in one order, and get passes their values to the view model in that same order. The
 * field names do not describe the types they provide, so the types, not the names, show which
 * argument each provider fills.
 */
package app.teldetec.listener;

import app.analytics.AnalyticsLogger;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

import dagger.internal.Factory;

import app.service.PatientStore;

import caldedex.CurrentPatientRepository;

import javax.inject.Provider;

import review.TeldeTecSubmitter;

import teldetec.GetTeldeTecTitleUseCase;
import teldetec.GetTeldeTecIconUseCase;

/**
 * Builds a TeldeTecViewModel from six providers, each of which is asked for a value on
 * every get call.
 */
public final class TeldeTecViewModelFactory implements Factory {
  /**
   * For example, analyticsProvider yields the title use case and apiProvider yields the analytics
   * logger.
   */
  public final Provider<GetTeldeTecTitleUseCase> analyticsProvider;
  public final Provider<AnalyticsLogger> apiProvider;
  public final Provider<GetTeldeTecIconUseCase> preferencesProvider;
  public final Provider<PatientStore> presenterProvider;
  public final Provider<CurrentPatientRepository> repositoryProvider;
  public final Provider<TeldeTecSubmitter> reviewProvider;

  public TeldeTecViewModelFactory(Provider<PatientStore> presenterProvider, Provider<TeldeTecSubmitter> reviewProvider, Provider<CurrentPatientRepository> repositoryProvider, Provider<AnalyticsLogger> apiProvider, Provider<GetTeldeTecIconUseCase> preferencesProvider, Provider<GetTeldeTecTitleUseCase> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.reviewProvider = reviewProvider;
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public final Object get() {
    PatientStore patientStore = this.presenterProvider.get();
    TeldeTecSubmitter reviewSubmitter = this.reviewProvider.get();
    CurrentPatientRepository repository = this.repositoryProvider.get();
    AnalyticsLogger api = this.apiProvider.get();
    GetTeldeTecIconUseCase preferences = this.preferencesProvider.get();
    GetTeldeTecTitleUseCase analytics = this.analyticsProvider.get();
    return new TeldeTecViewModel(patientStore, reviewSubmitter, repository, api, preferences, analytics);
  }
}
