/*
 * Supplies HandleLikeOnMeasurementWorker.WorkerFactory instances to dependency injection. It keeps
 * three providers, and on each get() it asks each one for a current instance. It passes them to
 * the WorkerFactory constructor in a fixed order: measurement repository, then the
 * NotificationManagerCompat from apiClientProvider, then the avatar use case.
 */
package co.torravel.nutrium.measurement.worker;

import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;

import androidx.core.app.NotificationManagerCompat;

import javax.inject.Provider;

import measurement2.MeasurementRepository;

public final class HandleLikeOnMeasurementWorkerFactory implements Provider {

  public final Provider<MeasurementRepository> measurementRepositoryProvider;

  public final Provider<NotificationManagerCompat> apiClientProvider;

  public final Provider<GetProfessionalNotificationAvatarUseCase> avatarUseCaseProvider;

  public HandleLikeOnMeasurementWorkerFactory(
      Provider<MeasurementRepository> measurementRepositoryProvider,
      Provider<NotificationManagerCompat> apiClientProvider,
      Provider<GetProfessionalNotificationAvatarUseCase> avatarUseCaseProvider
  ) {
    this.measurementRepositoryProvider = measurementRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
  }

  /**
   * This implements the raw Provider type, so the result is typed Object and callers must cast it.
   * Each call builds a new WorkerFactory and calls every provider once.
   */
  @Override
  public final Object get() {
    return new HandleLikeOnMeasurementWorker.WorkerFactory(
        this.measurementRepositoryProvider.get(),
        this.apiClientProvider.get(),
        this.avatarUseCaseProvider.get()
    );
  }
}
