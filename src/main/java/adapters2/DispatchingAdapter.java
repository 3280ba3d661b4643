/*
 * Packs many unrelated callbacks into one class that holds a target object and a kind number. The
 * Function, Consumer and event paths switch on kind to choose a body. The BiFunction, Callable,
 * task-completion and activity-result paths each use one fixed target type. Kind 0 builds on
 * CallbackAdapter kind 0 to re-express a fitness summary in each emitted unit. Kind 7 relies on
 * LikeNotifier to post or cancel a measurement-like notification. The event listener reuses
 * accept, so event and Rx deliveries of the same kind behave the same.
 */
package adapters2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import app.measurement.chart.ActionMeasurementTypeDetailsToMeasurements;

import shoppinglistrepository.ShoppingListRepositoryImpl;

import kotlin.Unit;

import kotlin.Pair;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.meal.receiver.CreateVelveLinNotificationReceiver;
import co.torravel.nutrium.mealcomponentchoice.BelteDorChoice;
import co.torravel.nutrium.measurement.view.MeasurementTypeDetailsFragment;
import co.torravel.nutrium.measurement.view.MeasurementsActivity;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;

import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.paymentsheet.PaymentSheetActivity;

import app.privavex.PrivaVexEntity;

import app.diary.PrivaVexNotificationDependencies;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import app.callbacks3.SummaryCallback;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import app.meal.label.ChoiceFormatter;

import app.navigation.bridge.NavigationBridge;

import app.privavex.data.PrivaVexMealRepository;

import mealplan.MealPlan;

import activitylog.PhysicalActivityLog;

import app.callbacks3.TaskCallback;

import app.notification.ResponseMapper;

import kotlin.jvm.internal.Intrinsics;

import auth.TaggedCallback;

import fitness.FitnessSummary;

import app.callbacks5.MealPlanRepository;

import notifications.LikeNotifier;

import tf.TaskRunner;

import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;

import entity.BaseEntity;

import io.reactivex.rxjava3.functions.Consumer;

import measurement.Measurement;

import app.dashboard.ActivityRecognitionPermissionListener;
import app.dashboard.NoOpDialogClickListener;

import utility.LocaleRules;
import utility.PendingIntents;

import result.mappers.ResultMapper;

import z7.MealPlanDependencies;
import z7.MealPlanReminderCallback;

import measurement2.MeasurementRepositoryImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * apply has explicit cases for kinds 0, 2, 3, 4, 7 and 10, with any other kind going to the
 * shopping-list error recovery. accept has cases for 6 and 8, with any other kind treated as a
 * saved physical activity log.
 */
public final class DispatchingAdapter implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction, java.util.concurrent.Callable, io.reactivex.rxjava3.functions.Consumer, app.event.EventObserver.ResultListener, com.google.android.gms.tasks.OnCompleteListener, ActivityResultCallback {
   // selects which callback body the shared methods run
   public final int kind;
   /**
    * Receiver for the selected body. Its class must match the cast in that kind's branch,
    * otherwise a ClassCastException is thrown when the callback runs.
    */
   public final Object target;

   @Override
   public final Object apply(Object o) {
      switch(this.kind) {
         case 0:
            SessionFormBinding this$0 = (SessionFormBinding)this.target;
            FitnessSummary fitnessSummary = (FitnessSummary)o;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Kind 0: the summary type's ordinal selects the source. Ordinal 0 maps fetched
            // measurements through SummaryCallback. Ordinal 1 maps observed measurements through
            // CallbackAdapter kind 0, which expects units as emissions. Any other ordinal emits
            // the summary once, unchanged.
            int ordinal = fitnessSummary.type.ordinal();
            Observable summaryObservable;
            if(ordinal != 0) {
               if(ordinal != 1) {
                  summaryObservable = Observable.just(fitnessSummary);
               } else {
                  Observable measurements = this$0.repository.observeMeasurements();
                  CallbackAdapter summaryMapper = new CallbackAdapter(fitnessSummary, 0);
                  Objects.requireNonNull(measurements);
                  summaryObservable = new ObservableMap<>(measurements, summaryMapper);
               }
            } else {
               Observable measurements = this$0.repository.fetchMeasurements();
               SummaryCallback summaryMapper = new SummaryCallback(fitnessSummary, 1);
               Objects.requireNonNull(measurements);
               summaryObservable = new ObservableMap<>(measurements, summaryMapper);
            }

            return summaryObservable;
         case 2:
            PrivaVexNotificationDependencies this$02 = (PrivaVexNotificationDependencies)this.target;
            // Kind 2: the PrivaVex entity's id is null-checked before unboxing. The meals observed
            // for that id are passed through nonEmptyListCheck.
            BaseEntity privaVex = (PrivaVexEntity)o;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            Intrinsics.checkNotNullExpressionValue(privaVex, "it");
            PrivaVexMealRepository mealRepository = this$02.privaVexMealManager;
            Number privaVexId = privaVex.id;
            Intrinsics.checkNotNullExpressionValue(privaVexId, "privaVex.id");
            Observable meals = mealRepository.observeMeals(privaVexId.longValue());
            ResponseMapper nonEmptyListCheck = ResponseMapper.nonEmptyListCheck;
            Objects.requireNonNull(meals);
            return new ObservableMap<>(meals, nonEmptyListCheck);
         case 3:
            MealPlanDependencies this$03 = (MealPlanDependencies)this.target;
            Pair pair = (Pair)o;
            Intrinsics.checkNotNullParameter(this$03, "this$0");
            // Kind 3: the pair carries the dietitian id first and the meal plan second. The meal
            // plan's id drives the observation, and the dietitian id goes to the reminder step.
            Long dietitianId = (Long)pair.getFirst();
            BaseEntity mealPlan = (MealPlan)pair.getSecond();
            MealPlanRepository mealPlanRepository = this$03.mealPlanRepository;
            Number mealPlanId = mealPlan.id;
            Intrinsics.checkNotNullExpressionValue(mealPlanId, "mealPlan.id");
            Observable mealPlanUpdates = mealPlanRepository.observeMealPlan(mealPlanId.longValue());
            ResultMapper listMapper = ResultMapper.listMapper;
            Objects.requireNonNull(mealPlanUpdates);
            // take(1) keeps only the first result of the reminder flatMap and then completes.
            // Later meal plan updates therefore produce no further schedule dates.
            Observable reminders = new ObservableMap<>(mealPlanUpdates, listMapper).flatMap(new MealPlanReminderCallback(this$03, dietitianId, 0)).take(1);
            ResponseMapper scheduleDateMapper = ResponseMapper.scheduleDateMapper;
            return new ObservableMap<>(reminders, scheduleDateMapper);
         case 4:
            CreateVelveLinNotificationReceiver receiver = (CreateVelveLinNotificationReceiver)this.target;
            BelteDorChoice choice = (BelteDorChoice)o;
            CreateVelveLinNotificationReceiver.Companion companion = CreateVelveLinNotificationReceiver.COMPANION;
            Intrinsics.checkNotNullParameter(receiver, "this$0");
            ChoiceFormatter formatter = receiver.formatBelteDorChoiceNameUseCase;
            // Kind 4: the formatter is a late-initialised injected field, so a missing injection
            // throws UninitializedPropertyAccessException. The following throw null only satisfies
            // Java's flow analysis, because that call always throws.
            if(formatter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("formatBelteDorChoiceNameUseCase");
               throw null;
            }

            Intrinsics.checkNotNullExpressionValue(choice, "it");
            return formatter.format(choice);
         case 7:
            HandleLikeOnMeasurementWorker this$04 = (HandleLikeOnMeasurementWorker)this.target;
            HandleLikeOnMeasurementWorker.NotificationData notificationData = (HandleLikeOnMeasurementWorker.NotificationData)o;
            int defaultValue = HandleLikeOnMeasurementWorker.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(this$04, "this$0");
            Intrinsics.checkNotNullExpressionValue(notificationData, "it");
            // Kind 7: a like posts a notification and an unlike cancels it. Both use the same tag
            // and notification id, so an unlike removes exactly the notification that the matching
            // like posted.
            if(notificationData.liked) {
               String measurementName = this$04.context.getString(notificationData.measurementType.getLabelRes());
               Intrinsics.checkNotNullExpressionValue(measurementName, "applicationContext\n     \u2026ta.measurementType.resId)");
               Context context = this$04.context;
               Object[] formatArgs = new Object[1];
               // The measurement label is lower-cased with the default locale unless
               // LocaleRules.preservesCase() is true, so that it reads naturally inside the
               // sentence template.
               if(!LocaleRules.preservesCase()) {
                  Locale locale = Locale.getDefault();
                  Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                  measurementName = measurementName.toLowerCase(locale);
                  Intrinsics.checkNotNullExpressionValue(measurementName, "this as java.lang.String).toLowerCase(locale)");
               }
               formatArgs[0] = measurementName;
               String notificationText = context.getString(co.torravel.ikarian.R.string.notification_professional_like_activity_about_new_measurement,
                     formatArgs);
               Intrinsics.checkNotNullExpressionValue(notificationText, "applicationContext\n     \u2026      )\n                )");
               Context intentContext = this$04.context;
               int notificationId = notificationData.notificationId;
               MeasurementType measurementType = notificationData.measurementType;
               int measurementsDefault = MeasurementsActivity.DEFAULT_VALUE;
               // The notification id doubles as the PendingIntent request code, so likes on
               // different notifications get distinct intents. CLEAR_TOP reuses an existing
               // MeasurementsActivity from the back stack instead of stacking another one.
               PendingIntent intent = PendingIntents.getActivity(intentContext, notificationId,
                     new Intent(intentContext, MeasurementsActivity.class)
                     .putExtra("param_from_notification_click", true)
                     .putExtra("param_measurement_type_id", measurementType.code)
                     .putExtra("param_label", "liked_measurement").putExtra("param_int_value", 3)
                     .putExtra("param_source", "patient_like_on_patient_activity").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP),
                     1207959552);
               LikeNotifier.showLikeNotification(this$04.context, this$04.notifier, "measurements_notifications", notificationText, notificationData.getBitmap(), intent,
                     "HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", notificationData.notificationId);
            } else {
               this$04.notifier.cancel("HANDLE_LIKE_ON_MEASUREMENT_NOTIFICATION", notificationData.notificationId);
            }

            // Returns Unit.INSTANCE so that the posting or cancelling is the whole effect of this
            // mapping step.
            return Unit.INSTANCE;
         case 10:
            HandleLikeOnPhysicalActivityLogWorker this$05 = (HandleLikeOnPhysicalActivityLogWorker)this.target;
            HandleLikeOnPhysicalActivityLogWorker.NotificationData logData = (HandleLikeOnPhysicalActivityLogWorker.NotificationData)o;
            Intrinsics.checkNotNullParameter(this$05, "this$0");
            // Kind 10: maps the repository's Maybe with a TaggedCallback that captures the
            // incoming notification data. When the Maybe is empty, no value is produced.
            MaybeSource logs = this$05.repository.fetch();
            TaggedCallback callback = new TaggedCallback(logData, 5);
            return new MaybeMap<>(logs, callback);
         default:
            // Any other kind treats the emission as a Throwable and delegates to
            // ShoppingListRepositoryImpl.recoverFromNetworkError with the repository.
            return ShoppingListRepositoryImpl.recoverFromNetworkError((ShoppingListRepositoryImpl)this.target, (Throwable)o);
      }
   }

   @Override
   public final void accept(Object o) {
      switch(this.kind) {
         case 6:
            // Kind 6: a chosen measurement type navigates from the details screen to the
            // measurements list for that type's code.
            MeasurementTypeDetailsFragment detailsFragment = (MeasurementTypeDetailsFragment)this.target;
            MeasurementType type = (MeasurementType)o;
            HashMap scopeByIndex = MeasurementTypeDetailsFragment.scopeByIndex;
            Objects.requireNonNull(detailsFragment);
            NavigationBridge navigation = detailsFragment.injectedNavigation();
            View view = detailsFragment.requireView();
            int typeCode = type.code;
            navigation.addDestinationListener(view, new ActionMeasurementTypeDetailsToMeasurements(typeCode));
            return;
         case 8:
            PatientDashboardWidgetsFragment dashboardFragment = (PatientDashboardWidgetsFragment)this.target;
            // Kind 8: the permission dialog is shown only when the emission is true. The positive
            // button hands the fragment to ActivityRecognitionPermissionListener, and the negative
            // button does nothing beyond closing.
            if((Boolean)o) {
               int dashboardDefault = PatientDashboardWidgetsFragment.DEFAULT_VALUE;
               Objects.requireNonNull(dashboardFragment);
               MaterialAlertDialogBuilder permissionDialog = new MaterialAlertDialogBuilder(dashboardFragment.requireContext(), 0);
               permissionDialog.setTitle(co.torravel.ikarian.R.string.dialog_activity_recognition_permission_title);
               permissionDialog.setMessage(co.torravel.ikarian.R.string.dialog_activity_recognition_permission_description);
               permissionDialog.setPositiveButton(co.torravel.ikarian.R.string.view_word_next, new ActivityRecognitionPermissionListener(dashboardFragment));
               permissionDialog.setNegativeButton(co.torravel.ikarian.R.string.view_word_not_now, NoOpDialogClickListener.INSTANCE);
               permissionDialog.setCancelable(true);
               permissionDialog.show();
            }
            return;
         default:
            PhysicalActivityRecordActivity recordActivity = (PhysicalActivityRecordActivity)this.target;
            PhysicalActivityLog activityLog = (PhysicalActivityLog)o;
            int recordDefault = PhysicalActivityRecordActivity.DEFAULT_VALUE;
            Objects.requireNonNull(recordActivity);
            // Any other kind: after a log is saved, the toast and finish happen only if the
            // activity is not already finishing. This avoids a second toast and finish when
            // another emission arrives during shutdown.
            if(!recordActivity.isFinishing()) {
               Toast.makeText(recordActivity,
                     recordActivity.getString(co.torravel.ikarian.R.string.activity_physical_activity_record_log_saved),
                     Toast.LENGTH_LONG).show();
               recordActivity.finish();
            }
            return;
      }
   }

   /** Kind 6 observes the measurement type event; events take the accept branch. */
   @Override
   public final void onEvent(Object content) {
      accept(content);
   }

   @Override
   public final Object apply(Object o, Object o1) {
      // The BiFunction path ignores kind and always casts the target to MeasurementRepositoryImpl.
      // The first argument is a weight and the second a height.
      MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl)this.target;
      Measurement weight = (Measurement)o;
      Measurement height = (Measurement)o1;
      List<MeasurementType> supportedTypes = MeasurementRepositoryImpl.SUPPORTED_TYPES;
      Objects.requireNonNull(repository);
      // pair the newer measurement with the closest stored one of the other type
      return height.date.after(weight.date) ? repository.calculateBmi(repository.preferences.measurementDao.findLatestByType(MeasurementType.WEIGHT, height.date), height)
            : repository.calculateBmi(weight, repository.preferences.measurementDao.findLatestByType(MeasurementType.HEIGHT, weight.date));
   }

   public DispatchingAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * call ignores kind, runs the target TaskRunner's task synchronously on the calling thread, and
    * returns null as the Callable result.
    */
   @Override
   public final Object call() {
      ((TaskRunner)this.target).task.execute();
      return null;
   }

   /**
    * onComplete ignores kind and the Task's outcome, calling the TaskCallback's onComplete for
    * both success and failure.
    */
   @Override
   public final void onComplete(Task task) {
      ((TaskCallback)this.target).onComplete();
   }

   @Override
   public final void onActivityResult(Object o) {
      // The activity-result path ignores kind and passes the PaymentSheetActivity together with
      // the Google Pay result to PaymentSheetActivity.q.
      PaymentSheetActivity.q((PaymentSheetActivity)this.target, (GooglePayLauncherResult)o);
   }
}
