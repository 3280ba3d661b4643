/*
 * Callable that runs one of four unrelated jobs picked by kind, casting target to the type that
 * job needs. Kind 0 broadcasts a patient-update event with the success code. Kind 1 combines and
 * enqueues four refresh work chains for the dashboard widgets view model. Kind 2 builds the
 * summary text for the water intake notification time range, and any other kind cancels the water
 * intake notification.
 */
package caldedex;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import co.torravel.ikarian.R;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import app.dashboard.WorkerEnqueueCoroutine;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;

import preferences.PreferencesStore;

import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;

import java.util.concurrent.Callable;

import utility.AppEventBroadcaster;
import utility.DateTimeUtils;


import app.waterintake2.WaterIntakeContext;

import androidx.work.WorkContinuation;

public final class WidgetTask implements Callable {
  public final int kind;
  public final Object target;

  /**
   * kind and target must match: a target of the wrong type for its kind throws ClassCastException
   * in call(), and a null target fails the not-null check.
   */
  public WidgetTask(final Object target, final int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object call() {
    switch (kind) {
      case 0:
        Intrinsics.checkNotNullParameter((CurrentPatientRepository)target, "this$0");
        Context context = ((CurrentPatientRepository)target).context;
        Number number = AppEventBroadcaster.resultCodeSuccess;
        Intrinsics.checkNotNullExpressionValue(number, "RESULT_CODE_SUCCESS");
        AppEventBroadcaster.broadcast(context, "service.patient.update", number.intValue());
        return Unit.INSTANCE;

      case 1:
        Intrinsics.checkNotNullParameter((PatientDashboardWidgetsViewModel)target, "this$0");
        // combine joins the patient, consent, meal plan and dashboard chains into one continuation
        // that depends on all four.
        WorkContinuation workContinuation = WorkContinuation.combine(CollectionsKt.listOf(new WorkContinuation[]{
            ((PatientDashboardWidgetsViewModel)target).workers.createPatientWork(true),
                ((PatientDashboardWidgetsViewModel)target).workers.createConsentWork(),
                ((PatientDashboardWidgetsViewModel)target).workers.createMealPlanWork(),
                ((PatientDashboardWidgetsViewModel)target).workers.createDashboardWork()}));
        Intrinsics.checkNotNullExpressionValue(workContinuation, "combine(workers)");
        // The combined continuation goes to WorkerEnqueueCoroutine in the view model's scope
        // before enqueue(), and the Operation from enqueue() is the task's result.
        new WorkerEnqueueCoroutine(workContinuation, (PatientDashboardWidgetsViewModel)target)
            .run(ViewModelKt.getViewModelScope((PatientDashboardWidgetsViewModel)target));
        return workContinuation.enqueue();

      case 2:
        Intrinsics.checkNotNullParameter((WaterIntakeContext)target, "this$0");
        // A missing preference counts as true, so the meal-plan summary is the default.
        Boolean bool = ((WaterIntakeContext)target).getSharedPreferences().getBoolean("notification_preference_water_intake_notification_time_range_meal_plan", Boolean.TRUE);
        Intrinsics.checkNotNullExpressionValue(bool, "sharedPreferences.getBoo…IME_RANGE_MEAL_PLAN\n    )");
        if (bool.booleanValue()) {
          return ((WaterIntakeContext)target).getAppContext().getString(R.string.preference_water_intake_notification_meal_plan_summary);
        }

        PreferencesStore preferencesStore = ((WaterIntakeContext)target).getSharedPreferences();
        Long l = preferencesStore.getLong("notification_preference_water_intake_notification_time_range_start", -1L);
        Long _l = preferencesStore.getLong("notification_preference_water_intake_notification_time_range_end", -1L);
        // -1 is the default for a missing key. If either bound is -1, both fall back to 9:00 and
        // 22:00. Otherwise each stored epoch-millis value becomes a local time cut to the minute,
        // e.g. 08:30:45 becomes 08:30.
        Pair<LocalTime, LocalTime> pair = l != null && l.longValue() == -1L || _l != null && _l.longValue() == -1L ?
                new Pair<>(LocalTime.of(9, 0), LocalTime.of(22, 0)) :
                new Pair<>(DateTimeUtils.fromEpochMillis(l).toLocalTime().truncatedTo(ChronoUnit.MINUTES), DateTimeUtils.fromEpochMillis(_l).toLocalTime().truncatedTo(ChronoUnit.MINUTES));
        LocalTime localTime1 = (LocalTime)pair.getFirst();
        LocalTime localTime = (LocalTime)pair.getSecond();

        return ((WaterIntakeContext)target).getAppContext().getString(R.string.preference_water_intake_notification_time_range_summary, DateTimeUtils.formatShortTime(localTime1), DateTimeUtils.formatShortTime(localTime));

      default:
        // Only a notification posted with the exact tag and id pair cancelled below is removed.
        Intrinsics.checkNotNullParameter((DisableWaterIntakeNotificationsViewModel)target, "this$0");
        ((DisableWaterIntakeNotificationsViewModel)target).getNotificationManagerCompat().cancel("water_intake_notification", 97070012);
        return Unit.INSTANCE;
    }
  }
}
