package co.torravel.nutrium.analytics.worker;

import app.dispatch2.PatientAnalyticsTracker;

import jm.c_2;

/**
 * Builds a new WorkerFactory on every get(), pulling a fresh tracker from the wrapped provider
 * each time.
 */
public final class SetAnalyticsUserPropertiesWorkerProvider implements c_2 {

  public final bo.a_2<PatientAnalyticsTracker> userPropertiesWorkerProvider;

  public SetAnalyticsUserPropertiesWorkerProvider(bo.a_2<PatientAnalyticsTracker> userPropertiesWorkerProvider) {
    this.userPropertiesWorkerProvider = userPropertiesWorkerProvider;
  }

  @Override
  public final Object get() {
    PatientAnalyticsTracker patientAnalyticsTracker = this.userPropertiesWorkerProvider.get();
    return new SetAnalyticsUserPropertiesWorker.WorkerFactory(patientAnalyticsTracker);
  }
}
