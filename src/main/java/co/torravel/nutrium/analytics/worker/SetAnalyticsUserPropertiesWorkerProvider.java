/*
 * Dagger factory whose get() takes a PatientAnalyticsTracker from the injected provider and wraps
 * it in a new SetAnalyticsUserPropertiesWorker.WorkerFactory, so each call returns a new factory
 * object.
 */
package co.torravel.nutrium.analytics.worker;

import app.dispatch2.PatientAnalyticsTracker;

import dagger.internal.Factory;

public final class SetAnalyticsUserPropertiesWorkerProvider implements Factory {

  public final javax.inject.Provider<PatientAnalyticsTracker> userPropertiesWorkerProvider;

  public SetAnalyticsUserPropertiesWorkerProvider(javax.inject.Provider<PatientAnalyticsTracker> userPropertiesWorkerProvider) {
    this.userPropertiesWorkerProvider = userPropertiesWorkerProvider;
  }

  @Override
  public final Object get() {
    // The tracker is fetched here at call time, not in the constructor, so the provider is only
    // consulted when a factory is requested.
    PatientAnalyticsTracker patientAnalyticsTracker = this.userPropertiesWorkerProvider.get();
    return new SetAnalyticsUserPropertiesWorker.WorkerFactory(patientAnalyticsTracker);
  }
}
