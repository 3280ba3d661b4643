package app.teldetec.listener;

import api.ApiService;

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;

import injection.Factory;

import app.service.PatientStore;

import caldedex.CurrentPatientRepository;

import providers.Provider;

import review.TeldeTecSubmitter;

import services.AnalyticsService;
import services.PreferencesService;

/**
 * Builds a TeldeTecViewModel from six providers, each of which is asked for a value on
 * every get call.
 */
public final class TeldeTecViewModelFactory implements Factory {
  public final Provider<AnalyticsService> analyticsProvider;
  public final Provider<ApiService> apiProvider;
  public final Provider<PreferencesService> preferencesProvider;
  public final Provider<PatientStore> presenterProvider;
  public final Provider<CurrentPatientRepository> repositoryProvider;
  public final Provider<TeldeTecSubmitter> reviewProvider;

  /**
   * The constructor takes the providers in a different order from the field listing; callers must
   * pass them in this parameter order.
   */
  public TeldeTecViewModelFactory(Provider<PatientStore> presenterProvider, Provider<TeldeTecSubmitter> reviewProvider, Provider<CurrentPatientRepository> repositoryProvider, Provider<ApiService> apiProvider, Provider<PreferencesService> preferencesProvider, Provider<AnalyticsService> analyticsProvider) {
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
    ApiService api = this.apiProvider.get();
    PreferencesService preferences = this.preferencesProvider.get();
    AnalyticsService analytics = this.analyticsProvider.get();
    // The view model constructor takes its arguments in this order: patient store, submitter,
    // repository, API, preferences, analytics.
    return new TeldeTecViewModel(patientStore, reviewSubmitter, repository, api, preferences, analytics);
  }
}
