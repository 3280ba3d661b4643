/*
 * Routes RxJava, EventObserver, activity-result and Play services success callbacks through one
 * class, choosing the body by a kind number. Each instance carries a payload and a kind number;
 * each interface method casts payload to the type its branch expects. The apply method with kind 0
 * builds the patient-loading pipeline. It zips several Singles and combines them through
 * TaskCallable with kind 0 and EventHandler used as a three-argument function, which links this
 * file to the other two. Kind numbers are reused across methods with unrelated meanings, so a
 * handler must be passed as the interface its kind was chosen for. onSuccess ignores kind.
 */
package app.dispatch2;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;


import activitylog.PhysicalActivityLog;

import app.appointment.Appointment;
import app.appointment.AppointmentWithPayment;
import app.callback.MeasurementHelper;
import app.callbacks3.ErrorHandlerConsumer;
import app.conversation.Conversation;
import app.conversation2.ResponseMapper;
import app.dashboard.FeatureCardUpdateCoroutine;
import app.diary.DiaryFunctions;
import app.diary.PrivaVexDayFlowProvider;
import app.diary.MultiActionFunction;
import app.dispatch.ViewModelResultConsumer;
import app.goal.MeasurementHolder;
import app.patient.ui.StoragePermissionDeniedAction;
import app.patient.ui.StoragePermissionGrantedAction;
import app.service.InteractorCallable;
import app.service.PatientRepository;
import app.shoppinglist.ActionOpenShoppingList;
import app.shoppinglist.ShoppingListItemWithName;

import entity.BaseEntity;

import cart.ProductRepository;

import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;
import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.view.NewMeasurementFragment;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import co.torravel.nutrium.product.network.ProductsResponse;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;
import co.torravel.nutrium.util.activity.UserBaseViewModel;
import co.torravel.nutrium.waterintake.receiver.CreateWaterIntakeNotificationReceiver;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeViewModel;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.messaging.FirebaseMessaging;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;

import combiners.PatientSettingsCombiner;


import app.event.Event;
import app.event.EventObserver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.LocalDate;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.measurement.chart.DatePickedListener;
import app.measurement.chart.DismissFlagResetter;

import modules.ResourcesHolder;

import payment.PaymentRequest;

import physicalactivity.PhysicalActivityDraft;

import professional.Professional;

import selection.SelectionHolder;

import usecase.AreWaterIntakeNotificationsEnabledUseCase;
import usecase.ConnectToMateInteractor;

import utility.BitmapUtils;
import utility.DateTimeUtils;

import entity.WaterIntakeLogEntity;

/**
 * Callback whose body is chosen by {@code kind}.
 */
public final class ReactiveHandler implements io.reactivex.rxjava3.functions.Function,
    EventObserver.ResultListener,
    ActivityResultCallback,
    com.google.android.gms.tasks.OnSuccessListener,
    io.reactivex.rxjava3.functions.Consumer {
  /**
   * Branch selector; values missing from a method's switch fall to that method's default branch.
   */
  public final int kind;

  /**
   * Receiver for every branch; cast afresh in each one.
   */
  public final Object payload;

  /**
   * Consumer entry point. Kind 0 reloads conversations, kind 1 handles unsaved history, kind 2
   * posts a measurement, kind 3 starts a feature-card update, kind 4 checks the session bundle,
   * and any other kind publishes an edited water-intake log.
   */
  @Override
  public final void accept(final Object value) {
    int code = kind;
    switch (code) {
      case 0: {
        ProfessionalConversationsViewModel viewModel = (ProfessionalConversationsViewModel) payload;
        Conversation updated = (Conversation) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The updated conversation is not read; invalidating the factory's paging sources makes
        // the list load again.
        viewModel.pagingSourceFactory.invalidate();
        return;
      }
      case 1: {
        final PridaVelViewModel viewModel = (PridaVelViewModel) payload;
        Boolean hasUnsavedHistory = (Boolean) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // State is refreshed before the flag is checked, so it happens whether or not history
        // exists.
        viewModel.refreshState();
        Intrinsics.checkNotNullExpressionValue(hasUnsavedHistory, "hasUnsavedHistory");
        if (hasUnsavedHistory) {
          CompositeDisposable disposables = viewModel.disposables;
          // The Maybe's value goes to ViewModelResultConsumer, its error goes to
          // ErrorHandlerConsumer (both with kind 1), and the empty case runs the empty action, so
          // nothing happens.
          MaybeSource largestIdSource = viewModel.unsavedHistoryRepository.get();
          Action emptyAction = Functions.EMPTY_ACTION;
          Objects.requireNonNull(largestIdSource);
          PridaVelViewModel targetViewModel = viewModel;
          int consumerKind = 1;
          ViewModelResultConsumer viewModelConsumer = new ViewModelResultConsumer(targetViewModel, consumerKind);
          ErrorHandlerConsumer errorConsumer = new ErrorHandlerConsumer(targetViewModel, consumerKind);
          MaybeCallbackObserver subscription = new MaybeCallbackObserver<>(viewModelConsumer, errorConsumer, emptyAction);
          Objects.requireNonNull(subscription, "observer is null");
          // Mirrors RxJava's subscribe: a NullPointerException is rethrown as is, and any other
          // throwable is wrapped in one with the original as its cause.
          try {
            MaybeObserver source = subscription;
            largestIdSource.subscribe(source);
          } catch (NullPointerException e) {
            throw e;
          } catch (Throwable e) {
            String message = "subscribeActual failed";
            throw (NullPointerException) new NullPointerException(message).initCause(e);
          }
          // The observer is added to the view model's disposables, so clearing them cancels a
          // pending lookup.
          disposables.add(subscription);
        }
        return;
      }
      case 2: {
        final MutableLiveData liveData = (MutableLiveData) payload;
        MeasurementHolder holder = (MeasurementHolder) value;
        // postValue may run off the main thread; if several values are posted before the main
        // thread runs, observers see only the last.
        liveData.postValue(holder);
        return;
      }
      case 3: {
        final PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) payload;
        io.reactivex.rxjava3.core.Notification update = (io.reactivex.rxjava3.core.Notification) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // The whole Notification is passed on, so onNext, onError and onComplete all reach
        // FeatureCardUpdateCoroutine.
        c0.a_2.I(b0.p_2.A(viewModel), null, 0, new FeatureCardUpdateCoroutine(viewModel, update, null), 3);
        return;
      }
      case 4: {
        final UserBaseViewModel viewModel = (UserBaseViewModel) payload;
        Optional sessionBundle = (Optional) value;
        Objects.requireNonNull(viewModel);
        boolean present = sessionBundle.isPresent();
        // Only an empty Optional ends the session; a present bundle leaves it open.
        if (!present) {
          viewModel.endSessionWithEmptyBundle();
        }
        return;
      }
      default: {
        final RecordWaterIntakeViewModel viewModel = (RecordWaterIntakeViewModel) payload;
        WaterIntakeLogEntity updated = (WaterIntakeLogEntity) value;
        MutableLiveData<Event<WaterIntakeLogEntity>> updatedLogData = viewModel.updatedLogData;
        Event<WaterIntakeLogEntity> logEvent = new Event<>(updated);
        // The edited log is published before the analytics event is logged.
        updatedLogData.postValue(logEvent);

        String objectType = "water_intake";
        String analyticsKey = "patient_water_intake";
        String action = "click_submit_edit_water_intake";
        // The second argument is passed as null.
        MeasurementHelper.logAnalyticsEvent(objectType, null, analyticsKey, viewModel.analyticsTracker, action);
        return;
      }
    }
  }

  /**
   * Function entry point. The result type depends on kind: a zipped Single, a combined or rebuilt
   * object, a Maybe, a list, or an Observable.
   */
  @Override
  public final Object apply(final Object value) {
    int code = kind;
    switch (code) {
      case 0: {
        PatientLoadDependencies dependencies = (PatientLoadDependencies) payload;
        Patient patient = (Patient) value;
        Intrinsics.checkNotNullParameter(dependencies, "this$0");
        Intrinsics.checkNotNullExpressionValue(patient, "patient");
        // The same value 0 is the TaskCallable kind and the EventHandler kind; the EventHandler's
        // three-argument apply ignores kind.
        int taskKind = 0;
        // Built lazily, so the patient's feature keys are computed when the zip is subscribed to.
        TaskCallable profileCallable = new TaskCallable(patient, taskKind);
        SingleFromCallable profileSource = new SingleFromCallable<>(profileCallable);

        // dependencies.profileSource is a different Single from the local profileSource above;
        // only this one goes into the inner zip.
        Single profileObservable = dependencies.profileSource.get();

        Single permissionsObservable = dependencies.permissionsSource.get();
        PermissionsMapper permissionsMapper = PermissionsMapper.INSTANCE;
        // Permissions pass through PermissionsMapper before the inner zip sees them.
        SingleMap permissionsSource = new SingleMap<>(permissionsObservable, permissionsMapper);

        Single notificationsObservable = dependencies.notificationsSource.get();

        Single integrationsObservable = dependencies.integrationsSource.get();

        ConnectToMateInteractor connectInteractor = dependencies.connectToMateInteractor;
        Objects.requireNonNull(connectInteractor);
        InteractorCallable waterIntakeCallable = new InteractorCallable(connectInteractor, 2);
        // Zip waits for all five sources and combines them with PatientSettingsCombiner; if any
        // source fails, the combined Single fails. Only the water-intake callable is moved to the
        // io scheduler here.
        Single combined = Single.zip(profileObservable,
            permissionsSource,
            notificationsObservable,
            integrationsObservable,
            new SingleFromCallable<>(waterIntakeCallable).subscribeOn(Schedulers.io()),
            PatientSettingsCombiner.INSTANCE);

        Single mealPlanObservable = dependencies.mealPlanSource.get();
        MealPlanMapper mealPlanMapper = MealPlanMapper.INSTANCE;
        Objects.requireNonNull(mealPlanObservable);
        EventHandler zipper = new EventHandler(patient, taskKind);
        // Argument order fixes which list EventHandler treats as permissions, notifications and
        // integrations: the feature keys first, the combined settings second, the mapped meal plan
        // third.
        return Single.zip(profileSource, combined, new SingleMap<>(mealPlanObservable, mealPlanMapper), zipper);
      }
      case 1: {
        Appointment appointment = (Appointment) payload;
        PaymentRequest paymentRequest = (PaymentRequest) value;
        Intrinsics.checkNotNullExpressionValue(appointment, "appointment");
        // Pairs the appointment held in this handler with the payment request that arrives.
        return new AppointmentWithPayment(appointment, paymentRequest);
      }
      case 2: {
        PhysicalActivityDraft draft = (PhysicalActivityDraft) payload;
        BaseEntity savedActivity = (PhysicalActivity) value;
        Integer typeId = draft.getTypeId();
        // Long.intValue keeps the low 32 bits, so a duration above Integer.MAX_VALUE wraps to a
        // different int.
        int duration = Long.valueOf(draft.duration).intValue();
        Float calories = draft.calories;
        Integer caloriesInt = null;
        if (calories != null) {
          // Float.intValue truncates toward zero; for example, 249.9 calories becomes 249, while
          // null stays null.
          caloriesInt = Integer.valueOf(calories.intValue());
        }
        String title = draft.name;
        Date startDate = DateTimeUtils.toDate(draft.startTime);
        // The saved activity's id links the log to the stored record.
        Long recordId = savedActivity.id;
        return new PhysicalActivityLog(typeId, duration, caloriesInt, title, startDate, recordId, true);
      }
      case 3: {
        PrivaVexDayFlowProvider provider = (PrivaVexDayFlowProvider) payload;
        List mealPlanItems = (List) value;
        Intrinsics.checkNotNullParameter(provider, "this$0");
        // If the current-id Maybe completes empty, flatMap never calls MultiActionFunction and the
        // result is empty.
        Maybe current = provider.patientManager.getCurrentId();
        int flattenMode = 0;
        MultiActionFunction flattener = new MultiActionFunction(provider, mealPlanItems, flattenMode);
        Objects.requireNonNull(current);
        return current.flatMap(flattener);
      }
      case 4: {
        HandleLikeOnPrivaVexMealWorker.NotificationData notificationData = (HandleLikeOnPrivaVexMealWorker.NotificationData) payload;
        Bitmap bitmap = (Bitmap) value;
        Intrinsics.checkNotNullExpressionValue(notificationData, "notificationData");
        int mealId = notificationData.getId();
        LocalDate date = notificationData.getDate();
        MealType mealType = notificationData.getMealType();
        boolean isLiked = notificationData.isLiked();
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(mealType, "mealType");
        // Builds a new NotificationData with the same fields plus the bitmap, leaving the payload
        // instance unchanged.
        return new HandleLikeOnPrivaVexMealWorker.NotificationData(mealId, date, mealType, isLiked, bitmap);
      }
      case 6: {
        PatientRepository repository = (PatientRepository) payload;
        File avatarFile = (File) value;
        return PatientRepository.uploadAvatar(repository, avatarFile);
      }
      case 8: {
        ResourcesHolder holder = (ResourcesHolder) payload;
        Bitmap bitmap = (Bitmap) value;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Resources resources = holder.context.getResources();
        // The bitmap is resized using the Resources of the holder's context.
        return BitmapUtils.resize(resources, bitmap);
      }
      case 9: {
        SelectionHolder holder = (SelectionHolder) payload;
        // Unboxing throws on a null position; the same position is returned after selection, so
        // downstream receives it unchanged.
        int position = (Integer) value;
        holder.select(position);
        return position;
      }
      case 10: {
        ProductRepository repository = (ProductRepository) payload;
        ProductsResponse productsResponse = (ProductsResponse) value;
        Objects.requireNonNull(repository);
        List responses = productsResponse.getProductResponses();
        Stream responseStream = responses.stream();
        ResponseMapper mapper = new ResponseMapper(repository, 1);
        responseStream = responseStream.map(mapper);
        // Each product response is mapped with ResponseMapper (kind 1) and collected into a new
        // list in the original order.
        return (List) responseStream.collect(Collectors.toList());
      }
      case 11: {
        Professional professional = (Professional) payload;
        Throwable error = (Throwable) value;
        Single result;
        // For example, a socket timeout, which is an IOException, yields the payload professional,
        // while an IllegalStateException is recorded and emitted again as the error.
        boolean isIo = error instanceof IOException;
        // Network failures fall back to the given professional; other errors are reported
        if (isIo) {
          result = Single.just(professional);
        } else {
          FirebaseCrashlytics.getInstance().recordException(error);
          result = Single.error(error);
        }
        return result;
      }
      default: {
        // The timestamp value is not used by this branch.
        Object waterIntakeObject = (Object) payload;
        CreateWaterIntakeNotificationReceiver receiver = (CreateWaterIntakeNotificationReceiver) waterIntakeObject;
        Long timestamp = (Long) value;
        CreateWaterIntakeNotificationReceiver.Companion companion = CreateWaterIntakeNotificationReceiver.Companion;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        AreWaterIntakeNotificationsEnabledUseCase useCase = receiver.areWaterIntakeNotificationsEnabledUseCase;
        // Late-initialized field; it throws before assignment, and throw null is never reached.
        if (useCase == null) {
          Intrinsics.throwUninitializedPropertyAccessException("areWaterIntakeNotificationsEnabledUseCase");
          throw null;
        }
        // combineLatest emits only after both streams have emitted at least once, then again
        // whenever either one changes.
        return Observable.combineLatest(useCase.notifications.observe(), useCase.preferences.observe(), DiaryFunctions.measurementPairer);
      }
    }
  }

  /**
   * ResultListener entry point. Kind 5 opens the measurement date picker; any other kind navigates
   * to a shopping list.
   */
  @Override
  public final void onEvent(final Object value) {
    int code = kind;
    switch (code) {
      case 5: {
        final NewMeasurementFragment fragment = (NewMeasurementFragment) payload;
        Long selectedDate = (Long) value;
        int defaultValue = NewMeasurementFragment.DEFAULT_VALUE;
        Objects.requireNonNull(fragment);
        // Shows the date picker only once
        boolean dirty = fragment.isDirty;
        if (dirty) {
          return;
        }
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        // Dates after today cannot be selected.
        DateValidatorPointBackward validatorBackward = DateValidatorPointBackward.now();
        constraintsBuilder.setValidator(validatorBackward);
        CalendarConstraints constraints = constraintsBuilder.build();
        MaterialDatePicker.Builder pickerBuilder = MaterialDatePicker.Builder.datePicker();
        pickerBuilder.setCalendarConstraints(constraints);
        // Selection is in UTC epoch milliseconds, as MaterialDatePicker expects.
        pickerBuilder.setSelection(selectedDate);
        MaterialDatePicker datePicker = pickerBuilder.build();
        DatePickedListener listener = new DatePickedListener(fragment);
        datePicker.addOnPositiveButtonClickListener(listener);
        DismissFlagResetter dismissHandler = new DismissFlagResetter(fragment, 0);
        datePicker.addOnDismissListener(dismissHandler);
        // The child fragment manager ties the picker to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        datePicker.show(fragmentManager, "date_picker");
        fragment.isDirty = true;
        return;
      }
      default: {
        final NewShoppingListFragment fragment = (NewShoppingListFragment) payload;
        ShoppingListItemWithName itemWithName = (ShoppingListItemWithName) value;
        int defaultInt = NewShoppingListFragment.DEFAULT_INT;
        Objects.requireNonNull(fragment);
        long itemId = itemWithName.shoppingListItemId;
        String itemName = itemWithName.shoppingListItemName;
        ActionOpenShoppingList action = new ActionOpenShoppingList(itemId, itemName);
        // Navigation is registered against the fragment's current view with an action built from
        // the item's id and name.
        fragment.injectedNavigation().addDestinationListener(fragment.getView(), action);
        return;
      }
    }
  }

  /**
   * ActivityResultCallback entry point. Kind 7 receives the storage-permission answer; any other
   * kind forwards a Google Pay result to the payload callback.
   */
  @Override
  public final void onActivityResult(final Object value) {
    int code = kind;
    switch (code) {
      case 7: {
        PatientProfileActivity activity = (PatientProfileActivity) payload;
        Boolean isGranted = (Boolean) value;
        int defaultValue = PatientProfileActivity.DEFAULT_VALUE3;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
        if (isGranted) {
          PatientProfileViewModel viewModel = activity.viewModel;
          if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          // Granted and denied answers pass different storage actions, both built from the same
          // view model.
          c0.a_2.I(b0.p_2.A(viewModel), null, 0, new StoragePermissionGrantedAction(viewModel, null), 3);
        } else {
          PatientProfileViewModel viewModel = activity.viewModel;
          if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
          }
          c0.a_2.I(b0.p_2.A(viewModel), null, 0, new StoragePermissionDeniedAction(viewModel, null), 3);
        }
        return;
      }
      default: {
        GooglePayPaymentMethodLauncher.ResultCallback callback = (GooglePayPaymentMethodLauncher.ResultCallback) payload;
        GooglePayPaymentMethodLauncher.Result result = (GooglePayPaymentMethodLauncher.Result) value;
        callback.onResult(result);
        return;
      }
    }
  }

  /**
   * OnSuccessListener entry point; it ignores kind and acts only when auto-init is enabled on the
   * FirebaseMessaging payload.
   */
  @Override
  public final void onSuccess(final Object value) {
    FirebaseMessaging messaging = (FirebaseMessaging) payload;
    fk.j0_2 emitter = (fk.j0_2) value;
    if (messaging.isAutoInitEnabled() && emitter.h.a() != null) {
      boolean isDone;
      // The flag is read while holding the emitter's lock, so the read sees writes made under the
      // same lock.
      synchronized (emitter) {
        isDone = emitter.g;
      }
      if (!isDone) {
        emitter.f(0L);
      }
    }
  }

  /**
   * Stores kind and payload as given, without checking that they match.
   */
  public ReactiveHandler(final Object payload, final int kind) {
    this.kind = kind;
    this.payload = payload;
  }
}
