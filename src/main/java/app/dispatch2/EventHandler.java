/*
 * Routes callbacks from RxJava, Play services tasks, activity results and EventObserver to app
 * objects, using one class for all of them. Each instance stores a payload and a kind number, both
 * fixed by the constructor. Each interface method switches on kind, casts payload to the receiver
 * that branch expects, and hands it the incoming value. Kind numbers mean different things in
 * different methods: 3 handles a recommendations error in accept but looks up a recipe in apply. A
 * kind is therefore only meaningful together with the interface the instance is passed as. The
 * three-argument apply and onFailure ignore kind.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import analytics.UserProperties;

import app.callbacks5.MealPlanRepository;
import app.di3.ScheduleNotificationsUseCase;
import app.orders.ui.LanbeRoOrdersFragment;
import app.patient.ui.CameraPermissionDeniedAction;
import app.patient.ui.CameraPermissionGrantedAction;


import entity.BaseEntity;

import cart.OrderRepository;

import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.UserType;
import co.torravel.nutrium.mealplan.network.MealPlanParser;
import co.torravel.nutrium.mealplan.network.MealPlanResponse;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.recipe.worker.SyncRecipesWorker;
import co.torravel.nutrium.recommendation.view.viewmodel.RecommendationsViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.EditShoppingListViewModel;
import co.torravel.nutrium.util.activity.UserBaseViewModel;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;

import app.event.Event;
import app.event.EventObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;

import java.util.List;
import java.util.Objects;

import measurement.Measurement;

import session.GetSessionCountUseCase;

import utility.DateTimeUtils;
import utility.KeyboardAndLinks;

import waterintake.ui.DateSelectedListener;
import waterintake.ui.RecordDismissListener;

import entity.WaterIntakeLogEntity;

/**
 * Callback whose body is chosen by {@code kind}.
 */
public final class EventHandler implements io.reactivex.rxjava3.functions.Function3,
    EventObserver.ResultListener,
    com.google.android.gms.tasks.OnFailureListener,
    io.reactivex.rxjava3.functions.Function,
    ActivityResultCallback,
    io.reactivex.rxjava3.functions.Action,
    io.reactivex.rxjava3.functions.Consumer {
  /**
   * Selects the branch in every switch; any value not listed in a method falls into its default
   * branch, where the payload cast fails with ClassCastException if the types do not match.
   */
  public final int kind;

  /**
   * Receiver object shared by all interface methods; each branch casts it to its own expected
   * type.
   */
  public final Object payload;

  /**
   * Consumer entry point. Kinds 0 to 4 receive a Throwable from an Rx error path, kind 5 receives
   * the logged-in flag, and every other kind receives a WaterIntakeLogEntity.
   */
  @Override
  public final void accept(final Object value) {
    int code = kind;
    switch (code) {
      case 0: {
        ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) payload;
        Throwable error = (Throwable) value;
        viewModel.setError(error);
        return;
      }
      case 1: {
        PridaVelViewModel viewModel = (PridaVelViewModel) payload;
        Throwable error = (Throwable) value;
        viewModel.handleError(error);
        return;
      }
      case 2: {
        final PhysicalActivitiesViewModel viewModel = (PhysicalActivitiesViewModel) payload;
        Throwable error = (Throwable) value;
        // postValue rather than setValue, so this consumer may run on a background Rx thread; the
        // error is wrapped in an Event before posting.
        MutableLiveData<Event<Throwable>> errors = viewModel.errors;
        Event<Throwable> event = new Event<>(error);
        errors.postValue(event);
        return;
      }
      case 3: {
        RecommendationsViewModel viewModel = (RecommendationsViewModel) payload;
        Throwable error = (Throwable) value;
        RecommendationsViewModel.handleError(viewModel, error);
        return;
      }
      case 4: {
        final EditShoppingListViewModel viewModel = (EditShoppingListViewModel) payload;
        Throwable error = (Throwable) value;
        // The received throwable is not passed on; the branch posts TRUE to closeEvent, wrapped in
        // an Event.
        MutableLiveData<Event<Boolean>> closeEvent = viewModel.closeEvent;
        Event<Boolean> event = new Event<>(Boolean.TRUE);
        closeEvent.postValue(event);
        return;
      }
      case 5: {
        final UserBaseViewModel viewModel = (UserBaseViewModel) payload;
        Boolean isLogged = (Boolean) value;
        Objects.requireNonNull(viewModel);
        // Unboxing the Boolean throws NullPointerException if a null flag arrives.
        if (isLogged) {
          CompositeDisposable disposables = viewModel.disposables;
          AnalyticsSetup analytics = viewModel.connectivity;
          // The date is captured once and passed to ModalFunction, so the whole chain uses the
          // same login date even if it finishes after midnight.
          LocalDate today = LocalDate.now();
          Objects.requireNonNull(analytics);
          Intrinsics.checkNotNullParameter(today, "loginDate");
          GetSessionCountUseCase getSessionCountUseCase = analytics.getSessionCountUseCase;
          Objects.requireNonNull(getSessionCountUseCase);
          java.util.concurrent.Callable sessionCountCallable = getSessionCountUseCase;
          // The Callable runs lazily on each subscription, not when this Single is built.
          io.reactivex.rxjava3.core.Single count = new io.reactivex.rxjava3.internal.operators.single.SingleFromCallable<>(sessionCountCallable);
          // The count is read on the io scheduler, and downstream work moves to the single
          // scheduler, so ModalFunction calls run one after another on one thread.
          count = count.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
          count = count.observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
          // Receives the session count together with the analytics setup and the login date, and
          // supplies the Completable that is flat-mapped.
          ModalFunction onSession = new ModalFunction(analytics, today, 0);
          io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable flatSession = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(count, onSession);
          // The subscription takes no callbacks; adding it to the view model's CompositeDisposable
          // lets clearing that container cancel a pending count.
          disposables.add(flatSession.subscribe());
        } else {
          // Any false value ends the session with an empty bundle instead of counting sessions.
          viewModel.endSessionWithEmptyBundle();
        }
        return;
      }
      default: {
        // Copies the loaded log into the form so the edit screen shows its stored values.
        RecordWaterIntakeViewModel.WaterIntakeForm form = (RecordWaterIntakeViewModel.WaterIntakeForm) payload;
        WaterIntakeLogEntity log = (WaterIntakeLogEntity) value;
        form.waterIntakeLog = log;
        form.date = DateTimeUtils.formatDate(log.date);
        // Stored milliliters are converted into the form's unit and rounded to the nearest
        // integer; for example, 249.6 becomes 250 before the int cast.
        Integer quantity = form.quantity = (int) Math.round(UnitOfMeasurement.MILLILITER.convert(log.quantityInMilliliters, form.unit));
        // The displayed text comes from the form's own NumberFormat, so it follows that
        // formatter's grouping and decimals.
        form.quantityText = form.numberFormat.format(quantity);
        // Change notifications are sent only after every field is assigned, so observers never
        // read a half-filled form.
        form.notifyPropertyChanged(35);
        form.notifyPropertyChanged(12);
        form.notifyPropertyChanged(32);
        return;
      }
    }
  }

  /**
   * Function entry point. Kind 3 and the default both look up a recipe by id through their
   * payload's recipeManager; kind 4 parses a meal-plan response.
   */
  @Override
  public final Object apply(final Object value) {
    int code = kind;
    switch (code) {
      case 3: {
        ScheduleNotificationsUseCase useCase = (ScheduleNotificationsUseCase) payload;
        Long recipeId = (Long) value;
        // These Kotlin checks throw NullPointerException with the given name when the value is
        // null.
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullExpressionValue(recipeId, "it");
        return useCase.recipeManager.getById(recipeId);
      }
      case 4: {
        MealPlanRepository repository = (MealPlanRepository) payload;
        MealPlanResponse response = (MealPlanResponse) value;
        Objects.requireNonNull(repository);
        // A fresh parser is made for each response, so no parse state carries over between
        // emissions.
        MealPlanParser result = new MealPlanParser();
        result.parseMealPlan(response);
        return result;
      }
      default: {
        SyncRecipesWorker worker = (SyncRecipesWorker) payload;
        Long recipeId = (Long) value;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        Intrinsics.checkNotNullExpressionValue(recipeId, "it");
        return worker.recipeManager.getById(recipeId);
      }
    }
  }

  /**
   * ResultListener entry point. Kind 1 opens a URI, kind 5 finishes a saved measurement, kind 9
   * refreshes orders, and any other kind shows the water-intake date picker.
   */
  @Override
  public final void onEvent(final Object value) {
    int code = kind;
    switch (code) {
      case 1: {
        AppointmentsActivity activity = (AppointmentsActivity) payload;
        Uri uri = (Uri) value;
        int defaultValue = AppointmentsActivity.defaultValue;
        Objects.requireNonNull(activity);
        KeyboardAndLinks.openUri(activity, uri);
        return;
      }
      case 5: {
        final NewMeasurementFragment fragment = (NewMeasurementFragment) payload;
        // Only the saved entity's id is used here, as the navigation result.
        BaseEntity entity = (Measurement) value;
        int defaultValue = NewMeasurementFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        Context context = fragment.requireContext();
        String text = fragment.getResources().getString(co.torravel.ikarian.R.string.activity_record_weight_saved);
        int duration = Toast.LENGTH_LONG;
        Toast.makeText(context, text, duration).show();
        // The result is set before navigating, so the previous screen can read the new id.
        fragment.injectedNavigation().setResult(fragment.getView(), entity.id);
        Activity activity = fragment.getActivity();
        // A null activity means the fragment is already detached; nothing else is done in that
        // case.
        if (activity != null) {
          boolean attached = fragment.injectedNavigation().navigateUp(fragment.requireView());
          // When navigateUp returns false, the hosting activity is finished instead.
          if (!attached) {
            FragmentActivity currentActivity = fragment.requireActivity();
            currentActivity.finish();
          }
        }
        return;
      }
      case 9: {
        LanbeRoOrdersFragment fragment = (LanbeRoOrdersFragment) payload;
        Boolean shouldRefresh = (Boolean) value;
        int initialPosition = LanbeRoOrdersFragment.INITIAL_POSITION;
        Objects.requireNonNull(fragment);
        // A null flag throws on unboxing; false leaves the list untouched.
        if (shouldRefresh) {
          fragment.ordersAdapter.refresh();
        }
        return;
      }
      default: {
        final RecordWaterIntakeActivity activity = (RecordWaterIntakeActivity) payload;
        Long epochMillis = (Long) value;
        int defaultFlag = RecordWaterIntakeActivity.DEFAULT_FLAG;
        Objects.requireNonNull(activity);
        // Unboxing here throws NullPointerException if the event carries a null date.
        long chosenDate = epochMillis;
        // Shows the date picker only once
        if (activity.datePickerShowing) {
          return;
        }
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // The validator allows only today and earlier dates.
        DateValidatorPointBackward validatorBackward = DateValidatorPointBackward.now();
        constraintsBuilder.setValidator(validatorBackward);
        CalendarConstraints constraints = constraintsBuilder.build();
        MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
        pickerBuilder.setCalendarConstraints(constraints);
        // MaterialDatePicker selections are epoch milliseconds in UTC, so the event value must use
        // that form.
        pickerBuilder.setSelection(chosenDate);
        MaterialDatePicker datePicker = pickerBuilder.build();
        DateSelectedListener listener = new DateSelectedListener(activity);
        datePicker.addOnPositiveButtonClickListener(listener);
        RecordDismissListener dismissListener = new RecordDismissListener(activity);
        datePicker.addOnDismissListener(dismissListener);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        datePicker.show(fragmentManager, "date_picker");
        // Set only after show, so a second event that arrives while the picker is open returns
        // early at the check above.
        activity.datePickerShowing = true;
        return;
      }
    }
  }

  /**
   * ActivityResultCallback entry point. Kind 6 receives the camera-permission answer; any other
   * kind forwards a payment flow result to the payment sheet view model.
   */
  @Override
  public final void onActivityResult(final Object value) {
    int code = kind;
    switch (code) {
      case 6: {
        PatientProfileActivity activity = (PatientProfileActivity) payload;
        Boolean isGranted = (Boolean) value;
        int defaultValue = PatientProfileActivity.DEFAULT_VALUE3;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted) {
          PatientProfileViewModel viewModel = activity.viewModel;
          // The view model is a late-initialized property; reading it before assignment throws
          // UninitializedPropertyAccessException, and the throw null after it is never reached.
          if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          // Granted and denied permissions pass different action objects, both built from the same
          // view model.
          c0.a_2.I(b0.p_2.A(viewModel), null, 0, new CameraPermissionGrantedAction(viewModel, null), 3);
        } else {
          PatientProfileViewModel viewModel = activity.viewModel;
          if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          c0.a_2.I(b0.p_2.A(viewModel), null, 0, new CameraPermissionDeniedAction(viewModel, null), 3);
        }
        return;
      }
      default: {
        PaymentSheetViewModel viewModel = (PaymentSheetViewModel) payload;
        PaymentFlowResult.Unvalidated result = (PaymentFlowResult.Unvalidated) value;
        viewModel.onPaymentFlowResult(result);
        return;
      }
    }
  }

  /**
   * Function3 entry point, used with Single.zip. It builds patient UserProperties from three lists
   * in a fixed order: permissions, notifications, then integrations.
   */
  @Override
  public final Object apply(final Object value1,
      final Object value2,
      final Object value3) {
    Patient patient = (Patient) payload;
    List properties = (List) value1;
    List notifications = (List) value2;
    List trackingSystems = (List) value3;
    UserType role = UserType.PATIENT;
    // May be null; it is passed through unchanged.
    String companyName = patient.companyName;
    // Each list must be non-null, or zip's result fails with a NullPointerException that names the
    // list.
    Intrinsics.checkNotNullExpressionValue(properties, "permissions");
    Intrinsics.checkNotNullExpressionValue(notifications, "notifications");
    Intrinsics.checkNotNullExpressionValue(trackingSystems, "integrations");
    // The role is always written as the literal "patient".
    String roleName = "patient";
    int flags = 96;
    return new UserProperties(roleName, properties, notifications, trackingSystems, companyName, flags);
  }

  /**
   * Action entry point. Kind 7 refreshes the dashboard widgets; any other kind closes an open
   * database transaction.
   */
  @Override
  public final void run() {
    int code = kind;
    switch (code) {
      case 7: {
        PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) payload;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        viewModel.refresh();
        return;
      }
      default: {
        SQLiteDatabase db = (SQLiteDatabase) payload;
        int noDbError = OrderRepository.NO_ERROR_CODE;
        // endTransaction is called only when a transaction is open, so running this action twice,
        // or after a commit, does nothing more.
        boolean inTransaction = db.inTransaction();
        if (inTransaction) {
          // If setTransactionSuccessful was not called for this transaction, Android rolls back
          // its changes here.
          db.endTransaction();
        }
        return;
      }
    }
  }

  /**
   * No check ties kind to payload; a mismatch shows up only later, as a ClassCastException in the
   * called method.
   */
  public EventHandler(final Object payload, final int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  /**
   * Play services failure callback; it ignores kind and sends the task's exception to the
   * payload's Single emitter as an error.
   */
  @Override
  public final void onFailure(final Exception exception) {
    ((io.reactivex.rxjava3.core.SingleEmitter) payload).onError(exception);
  }
}
