/*
 * Runs one of three background tasks, chosen by a kind number and working on the payload. Kind 0
 * turns a patient's feature flags into a list of string keys. Kind 1 enqueues unique periodic work
 * for appointment notifications. Any other kind reads the stored height unit. ReactiveHandler
 * wraps kind 0 in SingleFromCallable, so it runs once for each subscription.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import app.di.AppointmentNotificationScheduler;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.patient.Patient;

import kotlin.collections.CollectionsKt;

import preferences.PreferencesHolder;

import settings.DefaultSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable whose body is chosen by {@code kind}.
 */
public final class TaskCallable implements Callable {
  /**
   * Only 0 and 1 are tested; every other value reads the height unit.
   */
  public final int kind;

  public final Object payload;

  @Override
  public final Object call() {
    int code = kind;
    // For example, a patient with conversations and the diary enabled yields conv and then diary;
    // the if order fixes the key order, and no enabled flags yields an empty list.
    if (code == 0) {
      final Patient patient = (Patient) payload;
      Intrinsics.checkNotNullParameter(patient, "$patient");
      // Keys of the features enabled for this patient
      List<String> builders = new ArrayList<>();
      if (patient.conversationsEnabled) {
        builders.add("conv");
      }
      if (patient.weightRegistrationEnabled) {
        builders.add("weight");
      }
      if (patient.changeAppointmentStatusEnabled) {
        builders.add("appoint");
      }
      if (patient.privaVexEnabled) {
        builders.add("diary");
      }
      if (patient.displayMealAnalysis) {
        builders.add("nutrinfo");
      }
      return CollectionsKt.toList(builders);
    } else if (code == 1) {
      final AppointmentNotificationScheduler scheduler = (AppointmentNotificationScheduler) payload;
      Intrinsics.checkNotNullParameter(scheduler, "this$0");
      // Using a unique name with CANCEL_AND_REENQUEUE means each call replaces any existing
      // periodic request of that name instead of adding a second one.
      return scheduler.getWorkManager().enqueueUniquePeriodicWork(
          "PeriodicScheduleAppointmentNotificationsWorker",
          androidx.work.ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
          scheduler.getWorkerBuilderManager().createAppointmentNotificationsPeriodicRequest());
    } else {
      final PreferencesHolder preferences = (PreferencesHolder) payload;
      // When the key is absent, the default height unit from DefaultSettings is used.
      final int id = preferences.preferences.getInt(
          "notification_preference_unit_of_measurement_height",
          DefaultSettings.defaultHeightUnit);
      return UnitOfMeasurement.fromValue(id);
    }
  }

  public TaskCallable(final Object payload, final int kind) {
    this.kind = kind;
    this.payload = payload;
  }
}
