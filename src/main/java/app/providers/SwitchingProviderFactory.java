/*
 * Dagger factory that serves several bindings from one class. The id chosen at construction
 * selects which dependency get builds, and sessionProvider holds the source that id needs: a
 * Provider for ids 0 to 2 and an AppModule for any other id. If the id and the source do not
 * match, get fails with a ClassCastException.
 */
package app.providers;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;
import java.util.Objects;

import app.di2.AppModule;

import newfeaturefactory.NewFeatureSubtitleUseCaseFactory;

import appointmentnotification.ScheduleProfessionalAppointmentNotificationsUseCase;

import app.work2.WorkManagerScheduler;

import androidx.work.WorkManager;

public final class SwitchingProviderFactory implements Factory {
  public final int id;
  public final Object sessionProvider;

  public SwitchingProviderFactory(Object obj, int i) {
    id = i;
    sessionProvider = obj;
  }

  // Builds the dependency selected by id from the held source
  @Override public final Object get() {
    // Each case casts sessionProvider to the type its id expects; for example, id 2 takes a
    // WorkManager from its provider and wraps it in a WorkManagerScheduler.
    switch (id) {
      case 0: {
        ScheduleProfessionalAppointmentNotificationsUseCase networkProvider = ((Provider<ScheduleProfessionalAppointmentNotificationsUseCase>) sessionProvider).get();
        return new ReloadProfessionalNotificationsUseCase(networkProvider);
      }

      case 1: {
        Map map = ((Provider<Map>) sessionProvider).get();
        return new NewFeatureSubtitleUseCaseFactory(map);
      }

      case 2: {
        WorkManager workManagerWorkEnqueuer = ((Provider<WorkManager>) sessionProvider).get();
        return new WorkManagerScheduler(workManagerWorkEnqueuer);
      }

      default: {
        AppModule appModule = (AppModule) sessionProvider;
        // Any id other than 0, 1 or 2 returns the analytics instance for the module's application;
        // the null check enforces Dagger's rule that a non-nullable provides method never returns
        // null.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(appModule.application);
        Objects.requireNonNull(firebaseAnalytics, "Cannot return null from a non-@Nullable @Provides method");

        return firebaseAnalytics;
      }
    }
  }
}
