/*
 * Builds the RxJava steps used after a notification, meal response, list of meal schedule times or
 * shopping-list error arrives, with `kind` choosing which step `apply` performs. Each instance
 * holds one target object and one long, which `apply` casts and uses according to `kind`. The
 * meal-plan branch does the most work: it computes one request code per meal time, sets an exact
 * alarm for each, then stores every code it used in preferences. The other branches only wrap or
 * map their input.
 */
package app.appointment.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.meal.network.SingleMealResponse;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.di3.ScheduleMealPlanNotificationsUseCase;

import mealdata.MealRepository;

import preferences.PreferencesStore;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.meal.model.Meal;

import utility.ExactAlarmScheduler;
import utility.PendingIntents;

// Function whose behaviour is selected by kind.
public final class AlarmScheduler implements Function<Object, Object> {
  /**
   * Chooses the branch in `apply`: 0 wraps a notification task, 1 builds a Meal, 2 schedules meal
   * alarms, and any other value handles a shopping-list error.
   */
  public final int kind;
  public final Object target;
  /**
   * The meaning of this long depends on `kind`. It is passed to the task in branch 0 and to the
   * Meal in branch 1, added as minutes to each meal time in branch 2, and used as the local list
   * id to delete in the default branch.
   */
  public final long intervalMinutes;

  public AlarmScheduler(Object target, long intervalMinutes, int kind) {
    this.kind = kind;
    this.target = target;
    this.intervalMinutes = intervalMinutes;
  }

  @Override
  public Object apply(Object input) {
    switch (kind) {
            // Returns a Completable that runs PostVideoconferenceNotificationTask when it is
            // subscribed, so nothing is posted until then. A null receiver fails the Kotlin null
            // check with a NullPointerException.
            case 0: {
      CreateAppointmentVideoconferenceNotificationReceiver receiver = (CreateAppointmentVideoconferenceNotificationReceiver) target;
      long intervalMinutes = this.intervalMinutes;
      Notification notification = (Notification) input;
      CreateAppointmentVideoconferenceNotificationReceiver.Companion companion = CreateAppointmentVideoconferenceNotificationReceiver.Companion;
      Intrinsics.checkNotNullParameter(receiver, "this$0");
      PostVideoconferenceNotificationTask task = new PostVideoconferenceNotificationTask(
              receiver,
              intervalMinutes, notification);
      return new CompletableFromCallable(task);
    }
            // Maps a SingleMealResponse to a Meal built from its inner meal response and the
            // stored long.
            case 1: {
      MealRepository repository = (MealRepository) target;
      long intervalMinutes = this.intervalMinutes;
      SingleMealResponse response = (SingleMealResponse) input;
      Intrinsics.checkNotNullParameter(repository, "this$0");
      Intrinsics.checkNotNullExpressionValue(response, "it");
      return new Meal(response.getMealResponse(), intervalMinutes);
    }
            case 2: {
      ScheduleMealPlanNotificationsUseCase useCase = (ScheduleMealPlanNotificationsUseCase) target;
      long intervalMinutes = this.intervalMinutes;
      Iterable iterable = (List) input;
      Intrinsics.checkNotNullParameter(useCase, "this$0");
      Intrinsics.checkNotNullExpressionValue(iterable, "scheduleInitialDateTimesPerMeal");
      // Collects the request code of each alarm set in this pass, so that the stored list covers
      // exactly this pass.
      ArrayList requestCodes = new ArrayList();
      for (Pair pair : (Iterable<Pair>)iterable) {
                LocalDateTime dateTime = (LocalDateTime) pair.getFirst();
                long mealId = ((Number) pair.getSecond()).longValue();
                // The weekday and the date passed to the receiver come from the meal time shifted
                // by `intervalMinutes`, while the alarm itself is set from the unshifted
                // `dateTime`.
                LocalDate date = dateTime.plusMinutes(intervalMinutes).toLocalDate();
                DayOfWeek dayOfWeek = date.getDayOfWeek();
                Intrinsics.checkNotNullExpressionValue(dayOfWeek, "mealDate.dayOfWeek");
                // DayOfWeek numbers Monday as 1 and Sunday as 7, so `% 7 + 1` gives Sunday 1,
                // Monday 2 and Saturday 7. Any code that `fromCode` maps to null skips scheduling
                // for that meal.
                Weekday weekday = Weekday.fromCode((dayOfWeek.getValue() % 7) + 1);
                String scheduledCode;
                if (weekday != null) {
                  // Concatenates the meal id's digits with the weekday's string form, then adds a
                  // fixed offset. For example, meal 12 with a weekday value printing as 3 gives
                  // "123", which becomes 123 + 7851943 = 7852066. `intValue` keeps only the low 32
                  // bits, so very long concatenations wrap.
                  int requestCode = new BigDecimal(String.valueOf(mealId) + weekday.dayOfWeek).intValue() + 7851943;
                  Context context = useCase.appContext;
                  CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.Companion;
                  Intent intent = companion.createIntent(context, mealId, dateTime, date, requestCode);
                  // The PendingIntent is keyed by the request code, so the same meal on the same
                  // weekday gets the same code, and FLAG_UPDATE_CURRENT replaces the extras of any
                  // matching intent.
                  PendingIntent pendingIntent = PendingIntents
                          .getBroadcastIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                  ExactAlarmScheduler.setExactAlarm(useCase.getAlarmManager(), com.google.gson.internal.d_2.z(dateTime).getTime(), pendingIntent);
                  scheduledCode = String.valueOf(requestCode);
                } else {
                  scheduledCode = null;
                }
                if (scheduledCode != null) {
                  requestCodes.add(scheduledCode);
                }
              }
      PreferencesStore.Editor editor = useCase.sharedPreferences.edit();
      // Overwrites the stored list with this pass's codes. An empty input list stores an empty
      // list.
      editor.putStringList("meals_alarm_request_codes", new ArrayList(requestCodes));
      editor.apply();

      return Completable.complete();
    }
            // If the repository classifies the error as not found, it deletes the local list whose
            // id is the stored long and emits a DeletionResult(false). Every other error is
            // re-emitted unchanged through `Single.error`.
            default: {
      ShoppingListRepositoryImpl repository = (ShoppingListRepositoryImpl) target;
      long intervalMinutes = this.intervalMinutes;
      Throwable error = (Throwable) input;
      Single result;
      if (repository.isNotFound(error)) {
        repository.deleteLocalListById(intervalMinutes);
        result = Single.just(new ShoppingListResult.DeletionResult(false));
      } else {
        result = Single.error(error);
      }
      return result;
    }
    }
  }
}
