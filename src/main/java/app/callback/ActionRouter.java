/*
 * Routes many unrelated callback interfaces through one class. Each instance pairs a target object
 * with an integer kind, and each callback casts the target and its input to the types that kind
 * expects, then acts on them. The same kind number means different things in different methods, so
 * the constructor arguments must match the callback that will fire; a mismatched target type fails
 * at the cast with a ClassCastException. apply returns Completables, Singles or lists that callers
 * chain further. The consumer, listener and result callbacks perform side effects such as posting
 * LiveData values or updating view models. onSuccess forwards to accept, so the two share one
 * switch.
 */
package app.callback;

import android.app.Fragment;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import io.reactivex.rxjava3.internal.operators.single.SingleHide;

import analyticsconnector.AnalyticsConnection;

import account.model.AccountModel;
import app.activity.ActivityLinkConsumer;
import app.activity.PhysicalActivityGoalRepository;
import app.avatardialog.CallbackDispatcher;
import app.dao.entity.ShoppingListItem;
import app.dashboard.MealCardLoader;
import app.callbacks5.MealPlanParserConsumer;
import app.callbacks5.MealPlanRepository;
import app.appointments.provider.GetProfessionalNotificationAvatarUseCase;
import app.order.BrandOrderWithItems;
import app.patient.collections.ItemBuckets;
import app.lanbero.CheckEligibilityCallable;
import app.repository.ShoppingListMapper;
import app.review.ApplicationReviewUiState;
import app.callbacks3.ProfessionalDashboardTask;
import app.videoconference.VideoconferenceNotificationScheduler;
import app.videoconference.VideoconferenceNotificationTime;
import app.widgetcontent.WidgetIconSource;
import app.widgetcontent.WidgetSubtitleSource;
import app.widgetcontent.WidgetTitleSource;

import breadcrumbs.BreadcrumbSink;

import kotlin.Unit;
import co.torravel.ikarian.R;
import co.torravel.nutrium.applicationreview.view.viewmodel.ApplicationReviewViewModel;
import co.torravel.nutrium.appointment.receiver.CreateAppointmentVideoconferenceNotificationReceiver;
import co.torravel.nutrium.dashboard.view.viewmodel.ProfessionalDashboardViewModel;
import co.torravel.nutrium.fitness.exceptions.ActivityRecognitionNoGrantedException;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.product.Product;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoAddressViewModel;
import co.torravel.nutrium.lanbero.worker.CheckLanbeRoEligibilityWorker;
import co.torravel.nutrium.professional.worker.EnsurePeriodicSyncOfProfessionalEntitiesWorker;
import co.torravel.nutrium.session.view.SessionViewModel;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListItemFragment;
import co.torravel.nutrium.shoppinglist.view.viewmodel.NewShoppingListViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;

import kotlin.collections.CollectionsKt;

import com.github.clans.fab.FloatingActionMenu;
import com.stripe.android.googlepaylauncher.GooglePayLauncherResult;
import com.stripe.android.paymentsheet.flowcontroller.DefaultFlowController;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;

import androidx.appcompat.content.res.AppCompatResources;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;


import countrycheck.CountryChecker;

import crashevents.BreadcrumbReceiver;
import crashevents.OriginEventLogger;

import crashreporting.AnalyticsEventListener;
import crashreporting.CrashAnalyticsBridge;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import eventlogging.BlockingEventLogger;

import app.event.Event;
import app.event.EventObserver;

import kotlinx.coroutines.flow.MutableStateFlow;


import java.time.LocalDateTime;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;

import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;

import professional.Professional;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;


import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

public final class ActionRouter implements io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function, FloatingActionMenu.OnMenuToggleListener, ActivityResultCallback, EventObserver.ResultListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.OnSuccessListener, com.google.firebase.inject.Deferred.DeferredHandler, ThreeDS2WebViewClient.OnHtmlSubmitListener {

    /**
     * Its concrete type depends on both kind and which callback fires; every branch casts it
     * before use.
     */
    public final Object target;
    /**
     * Selects the branch inside whichever callback runs; values no case lists fall to that
     * method's default branch. handle, onMenuToggle, onFailure and onHtmlSubmit ignore it.
     */
    public final int kind;

    /**
     * Nothing is validated here; a wrong target and kind combination only surfaces when a callback
     * casts target.
     */
    public ActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onEvent(Object input) {
        // Kind 9 shows a toast on the preferences fragment's activity; every other kind treats
        // target as the shopping-list item fragment and input as a Boolean.
        switch (kind) {
            case 9:
                Fragment fragment = (PatientPreferencesFragment) target;
                // The event itself is the signal; the Unit payload carries no data.
                Unit unit = (Unit) input;
                Toast.makeText(fragment.getActivity(), R.string.preference_water_intake_notification_small_time_range_error, Toast.LENGTH_SHORT).show();
                break;
            default:
                NewShoppingListItemFragment itemFragment = (NewShoppingListItemFragment) target;
                Boolean value = (Boolean) input;
                // Auto-unboxing means a null input throws a NullPointerException. A true value
                // hides the keyboard for the fragment's view, and false leaves it as it is.
                if (value) {
                    itemFragment.getKeyboardHelper().hide(itemFragment.getView());
                }
        }
    }

    @Override
    public void handle(com.google.firebase.inject.Provider provider) {
        final CrashAnalyticsBridge bridge = (CrashAnalyticsBridge) this.target;
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(connection);
        AnalyticsEventListener listener = new AnalyticsEventListener();
        // Falls back to the "crash" origin when "clx" gives no handle
        AnalyticsConnection.Handle handle = connection.registerListener("clx", listener);
        if (handle == null) {
            handle = connection.registerListener("crash", listener);
        }

        // When both registrations return null, nothing is wired and the bridge keeps whatever
        // receiver and logger it already had.
        if (handle != null) {
            BreadcrumbReceiver receiver = new BreadcrumbReceiver();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            BlockingEventLogger eventLogger = new BlockingEventLogger(originLogger);
            // Holds the bridge's monitor while reading breadcrumbSinks and publishing the receiver
            // and logger, so code that also synchronizes on the bridge sees all four fields set
            // together.
            synchronized (bridge) {
                Iterator it = bridge.breadcrumbSinks.iterator();
                // Each pass overwrites receiver.sink, so afterwards it holds the last sink in
                // iteration order; with an empty list it is never assigned.
                while (it.hasNext()) {
                    BreadcrumbSink sink = (BreadcrumbSink) it.next();
                    receiver.sink = sink;
                }

                listener.breadcrumbReceiver = receiver;
                listener.eventLogger = eventLogger;
                bridge.breadcrumbReceiver = receiver;
                bridge.eventLogger = eventLogger;
            }
        }
    }

    @Override
    public void onMenuToggle(boolean opened) {
        FloatingActionMenu menu = (FloatingActionMenu) target;
        Drawable drawable;
        if (opened) {
            drawable = AppCompatResources.getDrawable(menu.getContext(), R.drawable.ic_cmd_close);
        } else {
            drawable = AppCompatResources.getDrawable(menu.getContext(), R.drawable.ic_cmd_format_list_bulleted);
        }
        // getDrawable may return null; the tint is then skipped and setImageDrawable(null) clears
        // the icon instead of failing.
        if (drawable != null) {
            drawable.setTint(Color.WHITE);
        }
        menu.getMenuIconView().setImageDrawable(drawable);
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 6 receives a Boolean grant result; every other kind forwards a Google Pay launcher
        // result to the payment flow controller.
        switch (kind) {
            case 6:
                PatientDashboardWidgetsFragment fragment = (PatientDashboardWidgetsFragment) target;
                Boolean isGranted = (Boolean) result;
                // When granted, fitness settings load. When denied, the exception is wrapped in an
                // Event and posted with postValue, which hands it to the main thread so this path
                // works from any thread.
                if (isGranted) {
                    FitnessDataViewModel fitnessDataViewModel = fragment.fitnessDataViewModel;
                    fitnessDataViewModel.loadSettings();
                } else {
                    FitnessDataViewModel fitnessDataViewModel2 = fragment.fitnessDataViewModel;
                    fitnessDataViewModel2.errorLiveData.postValue(new Event(new ActivityRecognitionNoGrantedException()));
                }
                break;
            default:
                DefaultFlowController defaultFlowController = (DefaultFlowController) target;
                GooglePayLauncherResult googlePayLauncherResult = (GooglePayLauncherResult) result;
                defaultFlowController.onGooglePayResult$payments_core_release(googlePayLauncherResult);
                break;
        }
    }

    @Override
    public void onFailure(Exception error) {
        ((SessionViewModel) target).handleError(error);
    }

    @Override
    public void onHtmlSubmit(String submissionHtml) {
        ChallengeZoneWebView.a((ChallengeZoneWebView) target, submissionHtml);
    }

    @Override
    public Object apply(Object input) {
        Object output;
        switch (this.kind) {
            case 0:
                VideoconferenceNotificationScheduler scheduler = (VideoconferenceNotificationScheduler) this.target;
                Iterable scheduleTimes = (List) input;
                // Presizes the list to the input's size, or to 10 when the iterable is not a
                // Collection.
                ArrayList requestCodes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scheduleTimes, 10));
                for (VideoconferenceNotificationTime scheduleTime : (Iterable<VideoconferenceNotificationTime>) scheduleTimes) {
                    Long appointmentId = scheduleTime.appointment.id;
                    LocalDateTime triggerDateTime = scheduleTime.triggerDateTime;
                    // Request code derived from the appointment id
                    int requestCode = (int) appointmentId.longValue() + 771234;
                    Context appContext = scheduler.appContext;
                    long appointmentIdValue = appointmentId;
                    Intent intent = new Intent(appContext, CreateAppointmentVideoconferenceNotificationReceiver.class)
                            .putExtra("param_appointment_id", appointmentIdValue)
                            .putExtra("param_trigger_datetime", com.google.gson.internal.d_2.z(triggerDateTime).getTime());
                    // Equal request codes with a matching intent resolve to the same
                    // PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras, so rescheduling
                    // an appointment updates its alarm rather than adding a second one.
                    PendingIntent pendingIntent = PendingIntents.broadcast(appContext, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    ExactAlarmScheduler.setExactAlarm(scheduler.alarmManager, DateTimeUtils.toEpochMillis(triggerDateTime), pendingIntent);
                    // Codes are kept as strings because the whole list is stored through putList
                    // after the loop; an empty input stores an empty list.
                    requestCodes.add(String.valueOf(requestCode));
                }
                PreferencesStore.Editor editor = scheduler.preferences.edit();
                editor.putList("appointment_videoconference_alarm_request_codes", new ArrayList<>(requestCodes));
                editor.apply();
                // All alarms are set synchronously inside apply, so the returned Completable
                // finishes as soon as it is subscribed.
                output = CompletableEmpty.INSTANCE;
                break;
            case 1:
                ProfessionalDashboardViewModel viewModel = (ProfessionalDashboardViewModel) this.target;
                Professional professional = (Professional) input;
                ProfessionalDashboardTask task = new ProfessionalDashboardTask(viewModel, 0);
                // subscribeOn moves the subscription to the Android main thread, so the dashboard
                // task runs there when the Completable is subscribed, not when apply returns.
                output = Completable.fromRunnable(task).subscribeOn(AndroidSchedulers.mainThread());
                break;
            case 2:
                CreatePrivaVexReminderNotificationReceiver receiver = (CreatePrivaVexReminderNotificationReceiver) this.target;
                Boolean bool = (Boolean) input;
                GetProfessionalNotificationAvatarUseCase useCase = receiver.getProfessionalNotificationAvatarUseCase;
                output = useCase.execute();
                break;
            case 4:
                MealPlanRepository repository = (MealPlanRepository) this.target;
                List mealPlans = (List) input;
                ArrayList list = new ArrayList();
                // Parses every meal plan inside one database transaction while
                // MealPlanParserConsumer fills list. If parsing throws, setTransactionSuccessful
                // is skipped, and the transaction is not marked successful when endTransaction
                // runs.
                repository.database.beginTransaction();
                try {
                    mealPlans.forEach(new MealPlanParserConsumer(repository, list));
                    repository.database.setTransactionSuccessful();

                    output = list;
                    // Breaking out of the try still runs the finally block first. The transaction
                    // therefore ends and repository.daos is cleared before the list is returned.
                    break;
                } finally {
                    repository.database.endTransaction();
                    // The daos cache is cleared on both the success and the failure path.
                    repository.daos.clear();
                }
            case 5:
                Professional professional2 = (Professional) this.target;
                Throwable throwable = (Throwable) input;
                // An IOException is absorbed and the chain continues with the professional held as
                // target. Any other error is recorded to Crashlytics and re-emitted, so the chain
                // still fails.
                if (throwable instanceof IOException) {
                    output = Single.just(professional2);
                } else {
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    output = Single.error(throwable);
                }
                break;
            case 7:
                PatientDashboardWidgetsViewModel widgetsViewModel = (PatientDashboardWidgetsViewModel) this.target;
                Boolean reviewFlag = (Boolean) input;
                WidgetTitleSource titleSource = widgetsViewModel.titleSources.get(WidgetTitleSource.class);
                WidgetSubtitleSource subtitleSource = widgetsViewModel.subtitleSources.get(WidgetSubtitleSource.class);
                WidgetIconSource iconSource = widgetsViewModel.iconSources.get(WidgetIconSource.class);
                // Title, subtitle and icon are each resolved at once and wrapped in completed
                // Singles. zip then hands all three to MealCardLoader together when subscribed.
                Single title = Single.just(new SpannableString(titleSource.context.getString(R.string.card_application_review_widget_title)));

                Single subtitle = Single.just(subtitleSource.context.getString(R.string.card_application_review_widget_subtitle));

                Drawable reviewIcon = AppCompatResources.getDrawable(iconSource.context, R.drawable.ic_star_border);
                Single icon = Single.just(reviewIcon);

                output = Single.zip(title, subtitle, icon, new MealCardLoader(widgetsViewModel));
                break;
            case 8:
                PhysicalActivityGoalRepository repository2 = (PhysicalActivityGoalRepository) this.target;
                ItemBuckets itemBuckets = (ItemBuckets) input;
                // Goals, components and choices are written in one transaction. peek runs
                // ActivityLinkConsumer on each thirdList item as collect pulls it, so every item
                // is linked before the choices are inserted.
                repository2.database.beginTransaction();
                try {
                    Stream linkedStream = itemBuckets.thirdList.stream().peek(new ActivityLinkConsumer(repository2, itemBuckets));
                    List list2 = (List) linkedStream.collect(Collectors.toList());
                    repository2.goalDao.insertOrReplaceInTx(itemBuckets.firstList);
                    repository2.componentDao.insertOrReplaceInTx(itemBuckets.secondList);
                    repository2.choiceDao.insertOrReplaceInTx(list2);
                    repository2.syncActivityLinks(itemBuckets);
                    // Reached only when every insert and the link sync succeed; any exception
                    // skips it and leaves the transaction unmarked when the finally ends it.
                    repository2.database.setTransactionSuccessful();
                } finally {
                    repository2.database.endTransaction();
                }
                // Loads after the transaction has ended, so the result reflects what the
                // transaction left in the table.
                output = repository2.goalDao.loadAll();
                break;
            case 10:
                CheckLanbeRoEligibilityWorker worker = (CheckLanbeRoEligibilityWorker) this.target;
                Patient patient = (Patient) input;
                // A null country id short-circuits before hasCountryMatch is called. Only patients
                // whose country matches go through the full eligibility check.
                if (patient.countryId != null && CountryChecker.hasCountryMatch(worker.analytics, patient.countryId)) {
                    // Cart products and prescriptions each subscribe on the IO scheduler, so zip
                    // loads them in parallel. Their combined result goes to a CallbackDispatcher
                    // of kind 7 as a Completable. The eligibility callable runs only after that
                    // Completable finishes, and it supplies the worker result.
                    Single<List<Product>> cartProductsSingle = worker.cartRepository.loadProducts().subscribeOn(Schedulers.io());
                    Single prescriptionsSingle = worker.prescriptionRepository.loadPrescriptions().subscribeOn(Schedulers.io());

                    // SingleHide wraps each source so downstream operators cannot see or optimise
                    // on its concrete type.
                    SingleHide<List<Product>> cartProductsSource = new SingleHide<>(cartProductsSingle);
                    SingleHide prescriptionsSource = new SingleHide<>(prescriptionsSingle);
                    Single eligibilityInputs = Single.zip(cartProductsSource, prescriptionsSource, ShoppingListMapper.appointmentFilter);

                    CallbackDispatcher elementEventsOnUiCallback = new CallbackDispatcher(worker, 7);
                    Completable eligibilityCompletion = new SingleFlatMapCompletable<>(eligibilityInputs, elementEventsOnUiCallback);
                    CheckEligibilityCallable callable = new CheckEligibilityCallable(worker, patient);
                    SingleFromCallable eligibilityResult = new SingleFromCallable<>(callable);

                    output = eligibilityCompletion.andThen(eligibilityResult);
                } else {
                    // Patients outside the check succeed at once with IsEligibleForLanbeRo set to
                    // false, and no repository is queried.
                    HashMap map = new HashMap();
                    map.put("IsEligibleForLanbeRo", Boolean.FALSE);
                    Data inputData = new Data(map);
                    Data.toByteArrayInternal(inputData);
                    output = Single.just(new ListenableWorker.Result.Success(inputData));
                }
                break;
            default:
                EnsurePeriodicSyncOfProfessionalEntitiesWorker worker2 = (EnsurePeriodicSyncOfProfessionalEntitiesWorker) this.target;
                Optional optionalAccountModel = (Optional) input;
                // The sync runs only when an account is present and reports hasNoPatient. An empty
                // Optional or an account with a patient completes at once with nothing to do.
                output = (optionalAccountModel.isPresent() && ((AccountModel) optionalAccountModel.get()).hasNoPatient()) ? worker2.syncProfessionalEntitiesUseCase.execute() : CompletableEmpty.INSTANCE;
                break;
        }
        return output;
    }

    /** Kind 5 is the sign-in intent's success listener; it takes the accept branch. */
    @Override
    public void onSuccess(Object result) {
        // The result goes through accept with this instance's kind, so whichever accept branch
        // matches that kind handles it.
        accept(result);
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                ApplicationReviewViewModel reviewViewModel = (ApplicationReviewViewModel) target;
                Throwable error = (Throwable) result;
                MutableStateFlow uiState = reviewViewModel.mutableUiState;
                Object currentValue;
                ApplicationReviewUiState currentState;
                // Compare-and-set loop: it reads the current state, builds a copy carrying the
                // error, and retries if another writer changed the state in between. No concurrent
                // update is overwritten by a stale copy.
                do {
                    currentValue = uiState.getValue();
                    currentState = (ApplicationReviewUiState) currentValue;
                } while (!uiState.compareAndSet(currentValue, ApplicationReviewUiState.copy(currentState, false, false, false, false, false, false, 0, null, null, error, 2047)));
                // Runs only after the error state has been stored.
                reviewViewModel.dismiss(false);
                break;
            case 1:
                MutableLiveData mutableLiveData = (MutableLiveData) target;
                Boolean isShow = (Boolean) result;
                // postValue lets this consumer run on any thread; the value reaches observers on
                // the main thread.
                mutableLiveData.postValue(isShow);
                break;
            case 2:
                SQLiteDatabase database = (SQLiteDatabase) target;
                BrandOrderWithItems brandOrderWithItems = (BrandOrderWithItems) result;
                database.beginTransaction();
                break;
            case 3:
                LanbeRoAddressViewModel viewModel = (LanbeRoAddressViewModel) target;
                Throwable throwable = (Throwable) result;
                // The throwable is wrapped in an Event and posted to the view model's error
                // LiveData.
                NumericHelper.postError(throwable, viewModel.errorEvent);
                break;
            case 4:
                NewShoppingListViewModel newShoppingListViewModel = (NewShoppingListViewModel) target;
                Boolean isExecuted = (Boolean) result;
                // Today's list reloads only on true. hideLoading runs either way, so the loading
                // state always clears.
                if (isExecuted) {
                    newShoppingListViewModel.loadTodayList();
                }
                newShoppingListViewModel.hideLoading();
                break;
            default:
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) target;
                ShoppingListItem item = (ShoppingListItem) result;
                // The fifth argument is the event name passed to logEvent, and the first three
                // become its properties, with the second left null. Changes are re-subscribed
                // after logging.
                MeasurementHelper.logAnalyticsEvent("update_shopping_list", null, "patient_shopping_list", shoppingListViewModel.tracker, "remove_shopping_list_item");
                shoppingListViewModel.subscribeChanges();
                break;
        }
    }

}
