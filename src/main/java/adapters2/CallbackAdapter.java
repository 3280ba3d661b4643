/*
 * Adapts a captured target object to several RxJava, event, and Play Services callback interfaces,
 * so one class can serve many call sites. The constructor stores the target and a kind number.
 * apply and accept switch on that kind to pick a body and cast the target to the type that body
 * expects. run and onFailure ignore the kind and always use one fixed target type. The kind-0
 * mapper is used by DispatchingAdapter kind 0 to re-express a fitness summary in each unit that
 * the measurement stream emits.
 */
package adapters2;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.q0_2;

import app.mealplan.MealPlanVersionRepository;

import a9.DataLoader;

import androidx.lifecycle.ViewModelKt;

import app.measurement.chart.ActionMeasurementTypesToMeasurementTypeDetails;

import c0.ViewFinder;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.TemporalScope;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.measurement.view.MeasurementTypesFragment;
import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivityRecordActivity;
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel;
import co.torravel.nutrium.shoppinglist.view.ShoppingListFragment;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import app.diary.PrivaVexNotificationDependencies;

import app.physicalactivity.ui.DateSelectionListener;
import app.physicalactivity.ui.DialogDismissListener;

import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;

import app.navigation.bridge.NavigationBridge;

import app.base.BaseFragment;

import app.service.SelsaRoMapper;

import oa.PhysicalActivityFilters;
import activitylog.PhysicalActivityLog;

import app.callbacks3.TaskCallback;

import pridavel.ClickRouter;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import app.teldetec.listener.ReviewCreatedCoroutine;

import mealplan.view.MealPlanVersion;

import kotlin.jvm.internal.Intrinsics;

import fitness.FitnessSummary;


import app.conversation2.MultiMapper;

import io.reactivex.rxjava3.core.Observable;

import entity.BaseEntity;


import analytics.EventProperties;

import measurement.Measurement;

import java.time.LocalDate;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Objects;

/**
 * apply has explicit cases for kinds 0, 2, 3 and 5, and sends every other kind to the activity-log
 * branch. accept has cases for 4 and 6, and treats every other kind as the shopping-list retry. So
 * a kind that is meant for one interface still lands in some default body if it is invoked through
 * another interface.
 */
public final class CallbackAdapter implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.Action, app.event.EventObserver.ResultListener, io.reactivex.rxjava3.functions.Consumer, com.google.android.gms.tasks.OnFailureListener {
   // selects which callback body the shared methods run
   public final int kind;
   /**
    * Receiver for the selected body. Its runtime class must match the cast used by that kind's
    * branch, or the callback throws a ClassCastException when it fires rather than at
    * construction.
    */
   public final Object target;

   @Override
   public final Object apply(Object o) {
      switch(this.kind) {
         case 0:
            // Kind 0: the captured summary's value and goal are treated as kilocalories. Both are
            // converted into the unit emitted upstream, and a new summary carrying that unit is
            // returned, so each emitted unit yields a fresh summary.
            FitnessSummary fitnessSummary = (FitnessSummary)this.target;
            UnitOfMeasurement requestedUnit = (UnitOfMeasurement)o;
            Intrinsics.checkNotNullExpressionValue(fitnessSummary, "fitnessSummary");
            UnitOfMeasurement kilocalorie = UnitOfMeasurement.KILOCALORIE;
            return FitnessSummary.withMeasurements$default(fitnessSummary, kilocalorie.convert(fitnessSummary.value, requestedUnit), kilocalorie.convert(fitnessSummary.goal, requestedUnit),
                  requestedUnit, 1);
         case 2:
            // Kind 2: the emitted meal plan version's id is checked for null before longValue
            // unboxes it. That id is then used to look the version up again through the
            // repository.
            PrivaVexNotificationDependencies this$0 = (PrivaVexNotificationDependencies)this.target;
            BaseEntity mealPlanVersion = (MealPlanVersion)o;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullExpressionValue(mealPlanVersion, "it");
            MealPlanVersionRepository versionRepository = this$0.mealPlanVersionManager;
            Number versionId = mealPlanVersion.id;
            Intrinsics.checkNotNullExpressionValue(versionId, "mealPlanVersion.id");
            Observable version = versionRepository.findById(versionId.longValue());
            MultiMapper nonEmptyList = MultiMapper.NON_EMPTY_LIST;
            // requireNonNull makes a null repository result fail here with a NullPointerException
            // instead of inside the ObservableMap later.
            Objects.requireNonNull(version);
            return new ObservableMap<>(version, nonEmptyList);
         case 3:
            DataLoader this$1 = (DataLoader)this.target;
            List sources = (List)o;
            // Kind 3: the emitted list is replaced by whatever the loader's source returns from
            // load().
            return this$1.source.load();
         case 5:
            // Kind 5: builds a new NotificationData that copies the id, liked flag and measurement
            // type from the captured one and adds the emitted bitmap. The captured instance is
            // left unchanged.
            HandleLikeOnMeasurementWorker.NotificationData notificationData = (HandleLikeOnMeasurementWorker.NotificationData)this.target;
            Bitmap bitmap = (Bitmap)o;
            int defaultValue = HandleLikeOnMeasurementWorker.DEFAULT_VALUE;
            Intrinsics.checkNotNullExpressionValue(notificationData, "notificationData");
            int notificationId = notificationData.notificationId;
            boolean liked = notificationData.liked;
            MeasurementType measurementType = notificationData.measurementType;
            Intrinsics.checkNotNullParameter(measurementType, "measurementType");
            return new HandleLikeOnMeasurementWorker.NotificationData(notificationId, liked, measurementType, bitmap);
         default:
            ActivityLogRepositoryImpl this$2 = (ActivityLogRepositoryImpl)this.target;
            List logs = (List)o;
            // Default kind: mapping the incoming logs and reprocessing the stored logs both happen
            // inside one database transaction.
            this$2.database.beginTransaction();
            List validLogs;
            try {
               // Each incoming log is converted by SelsaRoMapper, and only those passing VALID_LOG
               // are kept. The resulting list is what apply returns.
               validLogs = (List)logs.stream().map(new SelsaRoMapper(this$2, 1)).filter(PhysicalActivityFilters.VALID_LOG)
                     .collect(Collectors.toList());
               // After mapping, every stored log from loadAll is passed to handleLog within the
               // same transaction.
               this$2.logDao.loadAll().forEach((Consumer<PhysicalActivityLog>) log -> this$2.handleLog(log));
               this$2.database.setTransactionSuccessful();
            } finally {
               // endTransaction runs even when something above throws. In that case
               // setTransactionSuccessful was never reached, the exception propagates, and
               // validLogs is never returned.
               this$2.database.endTransaction();
            }
            return validLogs;
      }
   }

   /** Kind 4 observes the measurement type events; events take the accept branch. */
   @Override
   public final void onEvent(Object content) {
      accept(content);
   }

   @Override
   public final void accept(Object o) {
      int kind = this.kind;
      boolean hasMeasurement = true;
      switch(kind) {
         case 4:
            // Kind 4: a tapped measurement type item navigates to its details screen. The
            // navigation passes the type code, whether the item has a latest measurement, and a
            // chart scope.
            MeasurementTypesFragment this$0 = (MeasurementTypesFragment)this.target;
            MeasurementTypesViewModel.MeasurementTypeItem item = (MeasurementTypesViewModel.MeasurementTypeItem)o;
            int defaultCount = MeasurementTypesFragment.defaultCount;
            Objects.requireNonNull(this$0);
            NavigationBridge navigation = this$0.injectedNavigation();
            View view = this$0.requireView();
            int typeCode = item.type.code;
            Measurement latestMeasurement = item.measurement;
            // A null latest measurement sends hasMeasurement as false and keeps the scope at
            // WEEKLY.
            if(latestMeasurement == null) {
               hasMeasurement = false;
            }
            // the chart scope depends on how old the latest measurement is
            TemporalScope scope = TemporalScope.WEEKLY;
            if(latestMeasurement != null) {
               LocalDate date = q0_2.C(latestMeasurement.date);
               // Example: a measurement 3 days old is after now-5, so the scope stays WEEKLY. One
               // exactly 5 days old or 10 days old is not after now-5 but is after now-24, so the
               // scope is MONTHLY. One 30 days old gives ANNUALLY.
               if(!date.isAfter(LocalDate.now().minusDays(5L))) {
                  scope = date.isAfter(LocalDate.now().minusDays(24L)) ? TemporalScope.MONTHLY
                        : TemporalScope.ANNUALLY;
               }
            }
            navigation.addDestinationListener(view, new ActionMeasurementTypesToMeasurementTypeDetails(typeCode, hasMeasurement, scope));
            return;
         case 6:
            // Kind 6: the emitted Long is the current selection in epoch milliseconds, used to
            // preselect the date picker.
            PhysicalActivityRecordActivity this$1 = (PhysicalActivityRecordActivity)this.target;
            Long selection = (Long)o;
            int recordDefault = PhysicalActivityRecordActivity.DEFAULT_VALUE;
            Objects.requireNonNull(this$1);
            long selectedMillis = selection;
            // isPickerShowing stops repeated emissions from stacking a second picker. The flag is
            // set only after show, and this branch never clears it.
            if(!this$1.isPickerShowing) {
               CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
               // DateValidatorPointBackward.now() limits selectable dates to today and earlier.
               constraintsBuilder.setValidator(DateValidatorPointBackward.now());
               MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
               pickerBuilder.setCalendarConstraints(constraintsBuilder.build());
               pickerBuilder.setSelection(selectedMillis);
               MaterialDatePicker picker = pickerBuilder.build();
               picker.addOnPositiveButtonClickListener(new DateSelectionListener(this$1));
               picker.addOnDismissListener(new DialogDismissListener(this$1));
               picker.show(this$1.getSupportFragmentManager(), "date_picker");
               this$1.isPickerShowing = true;
            }
            return;
         default:
            // Default kind: the emitted Runnable is wrapped in a ClickRouter and handed to the
            // fragment's network-error snackbar.
            BaseFragment this$2 = (ShoppingListFragment)this.target;
            Runnable retrySync = (Runnable)o;
            int defaultInt = ShoppingListFragment.DEFAULT_INT;
            Objects.requireNonNull(this$2);
            this$2.showNetworkErrorSnackbar(new ClickRouter(retrySync, 2));
            return;
      }
   }

   @Override
   public final void run() {
      // run ignores kind and always casts the target to TeldeTecViewModel. It records the
      // click_send_review event, with visibility "anonymous" or "public" taken from isAnonymous,
      // before launching ReviewCreatedCoroutine in the view model scope and calling finishReview.
      TeldeTecViewModel this$0 = (TeldeTecViewModel)this.target;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.analytics.track("click_send_review",
            new EventProperties<>("professional_review", this$0.isAnonymous ? "anonymous" : "public", this$0.reviewLabel,
            "patient_professional_review"));
      ViewFinder.launch$default(ViewModelKt.getViewModelScope(this$0), null, 0, new ReviewCreatedCoroutine(this$0, null), 3);
      this$0.finishReview();
   }

   /**
    * Takes the target first and the kind second. Nothing checks that the pair matches, so a
    * mismatch only surfaces when a callback is invoked.
    */
   public CallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * onFailure ignores kind and forwards the exception unchanged to the target's
    * TaskCallback.onError.
    */
   @Override
   public final void onFailure(Exception e) {
      ((TaskCallback)this.target).onError(e);
   }
}
