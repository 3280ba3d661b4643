/*
 * Supplies SyncMeasurementsWorker.WorkerFactory instances to dependency injection, building a new
 * one from the measurement repository provider on each get().
 */
package co.torravel.nutrium.measurement.worker;

import javax.inject.Provider;

import measurement2.MeasurementRepository;

public final class SyncMeasurementsWorkerFactory implements Provider {

  public final Provider<MeasurementRepository> measurementRepositoryProvider;

  public SyncMeasurementsWorkerFactory(Provider<MeasurementRepository> measurementRepositoryProvider) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
  }

  /**
   * This uses the raw Provider type, so callers receive Object and must cast it.
   */
  @Override
  public final Object get() {
    return new SyncMeasurementsWorker.WorkerFactory(
        this.measurementRepositoryProvider.get()
    );
  }
}
