/*
 * Bundles many small callbacks into one object: the constructor stores a kind number and a target,
 * and most interface methods switch on kind to pick a branch that casts target and the incoming
 * value to the types that branch expects. The apply branches build RxJava chains or WorkManager
 * requests, insert database rows, or compute plain values. The accept branches drive navigation,
 * error display and a toast. run refreshes a dashboard view model and then counts down a latch,
 * both ignoring kind, while onActivityResult forwards payment results. A kind must match both the
 * interface it is called through and the type of target, because a mismatch only shows up as a
 * ClassCastException when the branch runs.
 */
package app.notifications;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.work.Data;

import app.avatardialog.ConsumerDispatcher;
import app.callback.ActionRouter;
import app.callbacks5.UiCallbacks;
import app.conversation3.DelegatingCallback;
import app.privavex.data.PrivaVexMealRepository;
import app.service.PatientRepository;
import app.shoppinglist.OpenNewListAction;
import app.waterintake.WaterGoalRepository;
import app.workers.HandleLikeInputMapper;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;


import co.torravel.ikarian.R;
import co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker;
import co.torravel.nutrium.enums.MealType;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;
import co.torravel.nutrium.mealplans.network.LatestUpdatedAtResponse;
import co.torravel.nutrium.measurement.view.MeasurementsFragment;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.physicalactivitylog.network.PhysicalActivityLogPushNotificationPayload;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.lanbero.view.LanbeRoCheckoutFragment;
import co.torravel.nutrium.professional.network.ProfessionalService;
import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import co.torravel.nutrium.waterintakelog.worker.SyncWaterIntakeLogsWorker;

import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;
import com.stripe.android.payments.paymentlauncher.PaymentResult;

import config.ApiConfig;

import app.event.EventObserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.stream.Collectors;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import measurement.Measurement;

import measurement2.MeasurementFetchTask;
import measurement2.MeasurementSaver;

import measurementnav.MeasurementTypeListener;

import physicalactivity.PhysicalActivityRepositoryImpl;

import preferences.PatientPreferencesFragment;

import professional.Professional;
import professional.avatar.AvatarRepository;

import shoppinglistrepository.ShoppingListItemRepositoryImpl;

import app.dao.entity.ShoppingListItem;

import shoppingstore.ShoppingListItemSaver;

import com.google.android.gms.tasks.Task;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.functions.Function;

/**
 * Implements several callback interfaces at once, so one instance can be handed to RxJava
 * operators, EventObserver, a Play services task or an activity-result launcher; the interface
 * method that gets called decides which group of kind values applies.
 */
public final class DispatchingCallback implements Function, EventObserver.Listener, io.reactivex.rxjava3.functions.Action, com.google.android.gms.tasks.Continuation, ActivityResultCallback, io.reactivex.rxjava3.functions.Consumer {
    /**
     * Branch selector. apply handles 0 to 4, 6, 8, 12 and 13, and sends every other value to the
     * water-intake default. accept handles 5, 9, 10 and 11, and sends every other value to the
     * shopping-list default.
     */
    public final int kind;
    /**
     * What the chosen branch casts and acts on. For kinds 3 and 4 in apply it is a value, a
     * timestamp or a Pair, rather than a component or repository.
     */
    public final Object target;

    @Override
    public final Object apply(Object o) throws MalformedURLException {
        switch (kind) {
            case 0:
                // Turns a like on a physical-activity log into follow-up work. The remote id
                // arrives as o, and the like timestamp and payload date come from the worker. A
                // unique work request is enqueued, then an already-completed Completable is
                // returned, so the caller does not wait for the enqueued worker.
                HandleLikeOnPatientActivityPushNotificationPayloadWorker worker = (HandleLikeOnPatientActivityPushNotificationPayloadWorker) target;
                final long measurementId = ((Long) o).longValue();
                // Dereferences the worker, so a null target fails here with a NullPointerException
                // before any work is built.
                worker.getClass();
                final String likedAtTimestamp = worker.getLikedAtTimestamp();
                final PhysicalActivityLogPushNotificationPayload physicalActivityPayload = worker.getMetaAs(PhysicalActivityLogPushNotificationPayload.class);
                HashMap hashMap = new HashMap();
                hashMap.put("param_physical_activity_log_remote_id", measurementId);
                hashMap.put("param_physical_activity_log_time_timestamp", physicalActivityPayload.getDate());
                hashMap.put("param_activity_liked_at_timestamp", likedAtTimestamp);
                Data bundle = new Data(hashMap);
                // Serializing checks the data against WorkManager's size limit and throws if the
                // payload is too large. The bytes themselves are not kept.
                Data.toByteArrayInternal(bundle);
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HandleLikeOnPhysicalActivityLogWorker.class).addTag("PatientWorker").setInputData(bundle).build();
                WorkManager workManager = WorkManager.getInstance(worker.getApplicationContext());
                final long measurementRemoteId = ((Long) o).longValue();
                // One unique name per remote id; for example, id 42 gives
                // "HandleLikeOnPhysicalActivityLogWorker/42". With REPLACE, a second like for the
                // same log cancels the still-pending request and runs the new one, instead of
                // queuing both.
                final String format = String.format(Locale.ROOT, "HandleLikeOnPhysicalActivityLogWorker/%d", Arrays.copyOf(new Object[]{Long.valueOf(measurementRemoteId)}, 1));
                workManager.beginUniqueWork(format, androidx.work.ExistingWorkPolicy.REPLACE, request).enqueue();
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            case 1:
                // Builds notification data for a like on a meal. It loads the meal for id o and
                // maps it through HandleLikeInputMapper. If nothing loads, it falls back to a
                // NotificationData that takes its meal type from the input data and has a null
                // last field.
                HandleLikeOnPrivaVexMealWorker worker3 = (HandleLikeOnPrivaVexMealWorker) target;
                Long mealId = (Long) o;
                // A missing meal-type id reads as -1 and is passed to MealType.fromId as is.
                MealType defaultMealType = MealType.fromId(worker3.getInputData().getInt("param_meal_type_id", -1));
                String likedAtText = worker3.getInputData().getString("param_activity_liked_at_timestamp");
                LocalDateTime likedAt = likedAtText != null ? com.google.gson.internal.d_2.r(likedAtText) : null;
                String privaVexDateTime = worker3.getInputData().getString("param_food_diary_date_time_timestamp");
                // The diary date-time is required, and its absence fails here with a
                // NullPointerException. The like timestamp, by contrast, may be null.
                Objects.requireNonNull(privaVexDateTime);
                LocalDate privaVexDate = com.google.gson.internal.d_2.r(privaVexDateTime).toLocalDate();
                // liked is true exactly when a like timestamp was supplied. The same null check
                // decides whether loadMeal gets a converted timestamp or null.
                boolean liked = likedAt != null;
                PrivaVexMealRepository privaVexRepo = worker3.privaVexMealRepository;
                io.reactivex.rxjava3.core.Maybe loaded = privaVexRepo.loadMeal(mealId, likedAt != null ? com.google.gson.internal.d_2.z(likedAt) : null);
                HandleLikeInputMapper mapper = new HandleLikeInputMapper(mealId, privaVexDate, liked);
                Objects.requireNonNull(loaded);
                io.reactivex.rxjava3.core.Maybe result = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(loaded, mapper);
                // The fallback id is the meal id narrowed to int, so ids above Integer.MAX_VALUE
                // wrap; for example, 4294967297 becomes 1.
                return result.defaultIfEmpty(new HandleLikeOnPrivaVexMealWorker.NotificationData((int) mealId.longValue(), privaVexDate, defaultMealType, liked, null));
            case 2:
                // Inserts the item synchronously through the DAO and passes the same instance on,
                // so a map step built on this emits the item it just stored.
                ShoppingListItemSaver saver = (ShoppingListItemSaver) target;
                ShoppingListItem shoppingListItem = (ShoppingListItem) o;
                saver.database.shoppingListItemDao.insert(new ShoppingListItem[]{shoppingListItem});
                return shoppingListItem;
            case 3:
                // target is the locally known update time. The result is true only when the
                // server's updatedAt is strictly later, so equal times count as up to date.
                LocalDateTime lastUpdatedAt = (LocalDateTime) target;
                LatestUpdatedAtResponse latestResponse = (LatestUpdatedAtResponse) o;
                return DateTimeUtils.parse(latestResponse.getUpdatedAt()).isAfter(lastUpdatedAt);
            case 4:
                // Error fallback: whatever the throwable, the pair's second element is returned as
                // the Measurement. SwitchingCallback kind 2 installs this through onErrorReturn,
                // so a failed upsert still emits the measurement that was sent.
                androidx.core.util.Pair measurementPair = (androidx.core.util.Pair) target;
                Throwable throwable = (Throwable) o;
                return (Measurement) measurementPair.second;
            case 6:
                // Downloads the professional's avatar on the io scheduler, processes it through
                // DelegatingCallback kind 5 on the single scheduler, and maps the result through
                // MeasurementSaver. An empty download emits the professional itself, and errors go
                // to ActionRouter kind 5 for a replacement Single.
                PatientRepository patientRepo = (PatientRepository) target;
                Professional professional = (Professional) o;
                Objects.requireNonNull(patientRepo);
                String imageUrl = ApiConfig.BASE_URL + professional.avatarUrl;
                // Throws MalformedURLException, which apply declares, if the joined text is not a
                // valid URL. A null avatarUrl is joined as the text "null".
                URL imageURL = new URL(imageUrl);
                MeasurementFetchTask fetchTask = new MeasurementFetchTask(patientRepo, imageURL, 2);
                io.reactivex.rxjava3.core.Maybe download = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(fetchTask).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                DelegatingCallback delegatingCallback = new DelegatingCallback(patientRepo, 5);
                io.reactivex.rxjava3.core.Maybe processed = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(download, delegatingCallback).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                MeasurementSaver measurementSaver = new MeasurementSaver(patientRepo, professional, 1);
                Single saved = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(processed, measurementSaver).defaultIfEmpty(professional);
                ActionRouter router = new ActionRouter(professional, 5);
                return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(saved, router);
            case 8:
                // Ignores the incoming value and asks the system service for its first
                // database-version emission. SwitchingCallback kind 5 then decides whether to
                // refetch activities, and errors are resumed through UiCallbacks kind 6.
                PhysicalActivityRepositoryImpl repoImpl = (PhysicalActivityRepositoryImpl) target;
                Integer versionValue = (Integer) o;
                // firstOrError fails with NoSuchElementException if the stream completes without
                // emitting.
                Single databaseVersions = repoImpl.systemService.getDatabaseVersions().firstOrError();
                SwitchingCallback versionHandler = new SwitchingCallback(repoImpl, 5);
                Objects.requireNonNull(databaseVersions);
                io.reactivex.rxjava3.internal.operators.single.SingleFlatMap versionLookup = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMap<>(databaseVersions, versionHandler);
                UiCallbacks uiCallbacks = new UiCallbacks(repoImpl, 6);
                return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(versionLookup, uiCallbacks);
            case 12:
                AvatarRepository avatarRepo = (AvatarRepository) target;
                Long avatarId = (Long) o;
                ProfessionalService professionalService = avatarRepo.professionalService;
                return professionalService.syncGet(avatarId);
            case 13:
                // Sorts by natural order, which requires Comparable elements. Each element passes
                // through ConsumerDispatcher kind 2 while collect runs, and the result is a new
                // list; an empty input gives an empty list.
                ShoppingListItemRepositoryImpl repositoryImpl = (ShoppingListItemRepositoryImpl) target;
                List items = (List) o;
                Objects.requireNonNull(repositoryImpl);
                return (List) items.stream().sorted().peek(new ConsumerDispatcher(repositoryImpl, 2))
                        .collect(Collectors.toList());
            default:
                // Every apply kind without its own case lands here, so such a kind must really
                // target a SyncWaterIntakeLogsWorker.
                SyncWaterIntakeLogsWorker worker4 = (SyncWaterIntakeLogsWorker) target;
                Long waterIntakeId = (Long) o;
                WaterGoalRepository waterGoalRepo = worker4.waterGoalRepository;
                return waterGoalRepo.syncById(waterIntakeId);
        }
    }

    /** Events observed through EventObserver take the accept branch. */
    @Override
    public final void onEvent(Object content) {
        accept(content);
    }

    /**
     * Consumer side: these kinds react to a value pushed by a stream or an event and return
     * nothing.
     */
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 5:
                MeasurementsFragment measurementsFragment = (MeasurementsFragment) target;
                MeasurementType measurementType = (MeasurementType) o;
                // Passes the selected type's code into a MeasurementTypeListener for the
                // fragment's navigation. requireView throws if the fragment currently has no view.
                measurementsFragment.injectedNavigation().addDestinationListener(measurementsFragment.requireView(), new MeasurementTypeListener(measurementType.code));
                break;
            case 9:
                PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) target;
                Throwable errorThrowable = (Throwable) o;
                Objects.requireNonNull(physicalActivitiesActivity);
                physicalActivitiesActivity.handleError(errorThrowable);
                break;
            case 10:
                PatientPreferencesFragment preferencesFragment = (PatientPreferencesFragment) target;
                WaterIntakeNotificationsStatus waterIntakeStatus = (WaterIntakeNotificationsStatus) o;
                // The status code indexes the string array directly, so every code must fall
                // within the array's bounds. The chosen label is lower-cased in the device locale
                // before it is put into the summary format.
                String statusText = preferencesFragment.getString(R.string.notification_preference_water_intake_notification_status_summary, preferencesFragment.getResources()
                        .getStringArray(R.array.notification_preference_water_intake_notification_status_summary)[waterIntakeStatus.code]
                        .toLowerCase(Locale.getDefault()));
                Toast.makeText(preferencesFragment.getActivity(), statusText, Toast.LENGTH_SHORT).show();
                break;
            case 11:
                LanbeRoCheckoutFragment checkoutFragment = (LanbeRoCheckoutFragment) target;
                Boolean isPaid = (Boolean) o;
                Objects.requireNonNull(checkoutFragment);
                // Unboxing throws on a null Boolean, and false leaves the screen unchanged.
                if (isPaid) {
                    checkoutFragment.injectedNavigation().addDestinationListener(checkoutFragment.requireView(), new androidx.navigation.ActionOnlyNavDirections(R.id.action_checkout_to_order_success));
                }
                break;
            default:
                ShoppingListsFragment shoppingListsFragment = (ShoppingListsFragment) target;
                // The action value only triggers navigation; none of its contents are read.
                OpenNewListAction openNewListAction = (OpenNewListAction) o;
                Objects.requireNonNull(shoppingListsFragment);
                androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_new_shopping_list);
                shoppingListsFragment.injectedNavigation().addDestinationListener(shoppingListsFragment.getView(), directions);
                break;
        }
    }

    @Override
    public final void run() {
        // Ignores kind, so any instance used as an Action must hold a
        // PatientDashboardWidgetsViewModel.
        PatientDashboardWidgetsViewModel viewModel = (PatientDashboardWidgetsViewModel) target;
        viewModel.refreshWidgets();
    }

    /**
     * Does no validation; a wrong target type surfaces only when a branch casts it.
     */
    public DispatchingCallback(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object then(final Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Kind 17 forwards a Google Pay result. Every other kind treats the value as a Stripe
        // PaymentResult and hands it to the payment callback.
        switch (kind) {
            case 17:
                ((GooglePayLauncher.ResultCallback) target).onResult((GooglePayLauncher.Result) o);
                return;
            default:
                PaymentLauncher.PaymentResultCallback callback = (PaymentLauncher.PaymentResultCallback) target;
                callback.onPaymentResult((PaymentResult) o);
                return;
        }
    }
}
