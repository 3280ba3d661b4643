/*
 * Serves two reactive callbacks, depending on which interface is invoked. Used as an Action,
 * target is a PatientPreferencesViewModel and run hands a SetMealPlanEnabledCoroutine built from
 * the view model and the flag to c0.a_2.I. Used as a Function, target is a LocalDate and apply
 * turns each PhysicalActivityLog into worker NotificationData carrying the log id, that date and
 * the flag.
 */
package app.action;

import b0.p_2;

import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.preference.ui.PatientPreferencesViewModel;

import activitylog.PhysicalActivityLog;

import app.preference.listener.SetMealPlanEnabledCoroutine;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Function;

public final class SwitchResultConsumer implements Function, io.reactivex.rxjava3.functions.Action {
   public final Object target;
   public final boolean checked;

   @Override
   public final void run() {
      PatientPreferencesViewModel viewModel = (PatientPreferencesViewModel)this.target;
      boolean checked = this.checked;
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      c0.a_2.I(p_2.A(viewModel), null, 0, new SetMealPlanEnabledCoroutine(viewModel, checked, null), 3);
   }

   @Override
   public final Object apply(Object value) {
      LocalDate date = (LocalDate)this.target;
      boolean checked = this.checked;
      PhysicalActivityLog log = (PhysicalActivityLog)value;
      Intrinsics.checkNotNullParameter(log, "physicalActivityLog");
      // The long id is narrowed to int, so ids beyond int range wrap (an id of 4294967301 becomes
      // 5), and a null id throws.
      int id = (int)log.id.longValue();
      Intrinsics.checkNotNullExpressionValue(date, "physicalActivityLogDate");
      return new HandleLikeOnPhysicalActivityLogWorker.NotificationData(id, date, checked);
   }

   public SwitchResultConsumer(Object target, boolean checked) {
      this.target = target;
      this.checked = checked;
   }
}
