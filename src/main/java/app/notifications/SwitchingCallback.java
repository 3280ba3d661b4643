/*
 * Works as a second callback bundle keyed by kind: the constructor stores kind and target, and
 * apply and accept switch on kind, while then and onClick ignore it and cast target directly. The
 * apply branches schedule a follow-up worker for a like on a measurement and show or cancel a like
 * notification for a meal. They also upsert measurements with an error fallback, refetch physical
 * activities when the server's database version is newer, fetch avatars, products and order
 * details, and save a parsed shopping list. The accept branches gate Google sign-in on the
 * activity-recognition permission, finish or refresh screens, and report errors. then copies a
 * Play services task's outcome into a TaskCompletionSource, and onClick sends a privacy-policy
 * decline.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;

import androidx.lifecycle.q0_2;
import androidx.work.Data;

import app.avatardialog.FunctionDispatcher;
import app.callbacks5.UiCallbacks;
import app.dispatch2.ReactiveHandler;
import app.meal.label.ChainedFunction;
import app.privacy.PrivacyPolicyObserver;
import app.privacy.PrivacyPolicyPreferenceFragment;
import app.service.PatientRepository;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import androidx.work.impl.WorkManagerImpl;

import cart.OrderRepository;
import cart.ProductRepository;

import co.torravel.ikarian.R;
import co.torravel.nutrium.activitiy.worker.HandleLikeOnPatientActivityPushNotificationPayloadWorker;
import co.torravel.nutrium.enums.Gender;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiarymeal.worker.HandleLikeOnPrivaVexMealWorker;
import co.torravel.nutrium.measurement.network.WeightMeasurementLikePushNotificationPayload;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.order.network.response.OrderResponse;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoOrderSuccessFragment;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.shoppinglist.network.ShoppingListParser;
import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;
import co.torravel.nutrium.system.network.DatabaseVersionElement;
import co.torravel.nutrium.waterintakelog.view.RecordWaterIntakeActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import config.ApiConfig;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;

import app.event.Event;
import app.event.EventObserver;

import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import measurement2.MeasurementRepositoryImpl;

import modules.LanbeRoCardMapper;

import notifications.LikeNotifier;

import physicalactivity.PhysicalActivityRepositoryImpl;
import physicalactivity.SaveVersionFunction;

import privacypolicy.PrivacyPolicyConsentAction;
import privacypolicy.PrivacyPolicyConsentManager;

import professional.Professional;
import professional.avatar.AvatarFetcher;
import professional.avatar.AvatarRepository;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;

import app.dao.entity.DietEntry;

import com.google.android.gms.tasks.Task;

import utility.PendingIntents;
import utility.LocaleRules;

import io.reactivex.rxjava3.core.Single;

import entity.WaterIntakeLogEntity;

import io.reactivex.rxjava3.functions.Function;

/**
 * Follows the same pattern as DispatchingCallback, but swaps the Action and activity-result
 * interfaces for a MaterialDialog button callback.
 */
public final class SwitchingCallback implements Function, EventObserver.Listener, MaterialDialog.SingleButtonCallback, com.google.android.gms.tasks.Continuation, io.reactivex.rxjava3.functions.Consumer {
    /**
     * apply handles 0 to 5, 8, 9 and 11, and sends every other value to the shopping-list default.
     * accept handles 6, 10, 12 and 14, and sends every other value to the water-intake default.
     */
    public final int kind;
    public final Object target;

    @Override
    public final Object then(final Task task) {
        // Relays a finished task into the completion source. On success the result is set as is,
        // including null; on failure the task's exception is passed on. A failed task with no
        // exception, such as a cancelled one, makes requireNonNull throw here instead.
        com.google.android.gms.tasks.TaskCompletionSource completionSource = (com.google.android.gms.tasks.TaskCompletionSource) target;
        if (task.isSuccessful()) {
            completionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            completionSource.setException(exception);
        }
        return null;
    }

    @Override
    public final Object apply(Object o) throws MalformedURLException {
        switch (kind) {
            case 0:
                // Mirrors DispatchingCallback kind 0, but for a like on a weight measurement. The
                // input carries the remote id, the like timestamp and the payload's measurement
                // type id. The unique name is per measurement (for example
                // "HandleLikeOnMeasurementWorker/7"), and each new like replaces the pending
                // request.
                HandleLikeOnPatientActivityPushNotificationPayloadWorker worker = (HandleLikeOnPatientActivityPushNotificationPayloadWorker) target;
                final long measurementRemoteId = ((Long) o).longValue();
                // Dereferences the worker, so a null target fails here with a
                // NullPointerException.
                worker.getClass();
                final String likedAtTimestamp = worker.getLikedAtTimestamp();
                final WeightMeasurementLikePushNotificationPayload weightMeasurementPayload = worker.getMetaAs(WeightMeasurementLikePushNotificationPayload.class);
                HashMap hashMap = new HashMap();
                hashMap.put("param_measurement_remote_id", measurementRemoteId);
                hashMap.put("param_activity_liked_at_timestamp", likedAtTimestamp);
                hashMap.put("param_measurement_type_id", weightMeasurementPayload.getMeasurementTypeId());
                Data inputData = new Data(hashMap);
                // Serializes only to enforce WorkManager's data size limit, which throws when
                // exceeded; the bytes are not kept.
                Data.toByteArrayInternal(inputData);
                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(HandleLikeOnMeasurementWorker.class).addTag("PatientWorker").setInputData(inputData).build();
                WorkManager workManager = WorkManager.getInstance(worker.getApplicationContext());
                final long measurementRemoteIdValue = ((Long) o).longValue();
                final String format = String.format(Locale.ROOT, "HandleLikeOnMeasurementWorker/%d", Arrays.copyOf(new Object[]{Long.valueOf(measurementRemoteIdValue)}, 1));
                workManager.beginUniqueWork(format, androidx.work.ExistingWorkPolicy.REPLACE, request).enqueue();
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            case 1:
                // When data.liked is true, builds and shows the like notification. Otherwise it
                // cancels by the same tag and notification id. Either way the returned Completable
                // is already complete.
                HandleLikeOnPrivaVexMealWorker worker3 = (HandleLikeOnPrivaVexMealWorker) target;
                HandleLikeOnPrivaVexMealWorker.NotificationData data = (HandleLikeOnPrivaVexMealWorker.NotificationData) o;
                if (data.liked) {
                    String mealName = worker3.c.getString(data.getMealType().nameResId);
                    Context context = worker3.c;
                    // The message is chosen by the meal type's gender; every value other than MALE
                    // takes the female text.
                    int messageResId = data.getMealType().getGender() == Gender.MALE ? R.string.notification_professional_like_activity_about_food_diary_meal_male : R.string.notification_professional_like_activity_about_food_diary_meal_female;
                    Object[] objArr = new Object[1];
                    // The meal name is lower-cased unless its capitalization has to be kept
                    if (!LocaleRules.preservesCase()) {
                        Locale locale = Locale.getDefault();
                        mealName = mealName.toLowerCase(locale);
                    }
                    objArr[0] = mealName;
                    String message = context.getString(messageResId, objArr);
                    Context notificationContext = worker3.c;
                    int notificationId = data.notificationId;
                    Date notificationDate = q0_2.z(data.privaVexDate);
                    // The extras tell FoodDiariesActivity that the tap came from this
                    // notification, with the diary date in epoch milliseconds. CLEAR_TOP closes
                    // any activities above an existing FoodDiariesActivity in the task.
                    Intent intent = new Intent(notificationContext, (Class<?>) FoodDiariesActivity.class);
                    intent.putExtra("param_from_notification_click", true);
                    intent.putExtra("param_notification_date", notificationDate.getTime());
                    intent.putExtra("param_label", "liked_food_diary_meal");
                    intent.putExtra("param_int_value", 1);
                    intent.putExtra("param_source", "patient_like_on_patient_activity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The tag "HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION" and data.notificationId
                    // passed here are the same pair the else branch passes to cancel.
                    LikeNotifier.show(worker3.c, worker3.notificationManager, "food_diary_notifications", message, data.image, PendingIntents.create(notificationContext, notificationId, intent, 1207959552), "HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION", data.notificationId);
                } else {
                    worker3.notificationManager.cancel("HANDLE_LIKE_ON_FOOD_DIARY_NOTIFICATION", data.notificationId);
                }
                return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
            case 2:
                // Upserts the measurement pair and maps the result through DispatchingCallback2
                // kind 4. On any error it emits the pair's second element through
                // DispatchingCallback kind 4 instead of failing.
                MeasurementRepositoryImpl repo = (MeasurementRepositoryImpl) target;
                androidx.core.util.Pair measurementData = (androidx.core.util.Pair) o;
                Single mapObs = repo.upsertMeasurement(measurementData);
                DispatchingCallback2 updater = new DispatchingCallback2(repo, 4);
                SingleMap completable = new SingleMap<>(mapObs, updater);
                DispatchingCallback stubHandler = new DispatchingCallback(measurementData, 4);
                return completable.onErrorReturn(stubHandler);
            case 3:
                PatientRepository patientRepository = (PatientRepository) target;
                Uri uri = (Uri) o;
                return patientRepository.importPatients(uri);
            case 4:
                LanbeRoCardMapper cardMapper = (LanbeRoCardMapper) target;
                Integer count = (Integer) o;
                // The count is substituted into the card's title format, and the text is returned
                // as a SpannableString.
                return new SpannableString(cardMapper.context.getString(R.string.card_product_prescription_title, count));
            case 5:
                // Compares the server's database version with the one stored in settings. With a
                // stored 4 and a server 5, activities are downloaded, saved through
                // FunctionDispatcher kind 5, and version 5 is recorded. A server version of 4 or
                // lower just emits that version.
                PhysicalActivityRepositoryImpl physicalActivityRepository = (PhysicalActivityRepositoryImpl) target;
                DatabaseVersionElement databaseVersion = (DatabaseVersionElement) o;
                physicalActivityRepository.getClass();
                int version = databaseVersion.getVersion();
                Single updateActivities;
                // Activities are only fetched again when the server has a newer version
                if (version > physicalActivityRepository.settings.getDatabaseVersion()) {
                    Single physicalActivities = physicalActivityRepository.service.getPhysicalActivities();
                    FunctionDispatcher saveHandler = new FunctionDispatcher(physicalActivityRepository, 5);
                    Objects.requireNonNull(physicalActivities);
                    SingleMap savedActivities = new SingleMap<>(physicalActivities, saveHandler);
                    // SaveVersionFunction runs only after the activity save step has succeeded, so
                    // a failed download or save leaves the stored version unchanged. The chain is
                    // subscribed on the single scheduler.
                    updateActivities = new SingleMap<>(savedActivities, new SaveVersionFunction(physicalActivityRepository, version)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                } else {
                    // Makes no network call: the server's version is emitted at once.
                    updateActivities = Single.just(version);
                }
                return updateActivities;
            case 8:
                ProductRepository productRepository = (ProductRepository) target;
                Long productId = (Long) o;
                // Takes the first emission from the product index stream; an empty stream makes
                // the Single fail with NoSuchElementException.
                return productRepository.service.index(productId).firstOrError();
            case 9:
                OrderRepository orderRepo = (OrderRepository) target;
                OrderResponse orderResp = (OrderResponse) o;
                // Converts the response to an order first, then loads that order's details.
                return orderRepo.loadOrderDetails(orderRepo.toOrder(orderResp));
            case 11:
                // Mirrors DispatchingCallback kind 6, but for AvatarRepository. It downloads on
                // io, hands off to computation, and processes through UiCallbacks kind 11 on
                // single. It then maps through ChainedFunction, emits the professional when
                // nothing was downloaded, and resumes errors through ReactiveHandler kind 11.
                AvatarRepository avatarRepo = (AvatarRepository) target;
                Professional professional = (Professional) o;
                // A joined string that is not a valid URL throws MalformedURLException out of
                // apply.
                URL avatarUrl = new URL(ApiConfig.BASE_URL + professional.avatarUrl);
                AvatarFetcher fetcher = new AvatarFetcher(avatarUrl, avatarRepo);
                io.reactivex.rxjava3.core.Maybe download = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable<>(fetcher).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation());
                UiCallbacks callbacks = new UiCallbacks(avatarRepo, 11);
                io.reactivex.rxjava3.core.Maybe processed = new io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle<>(download, callbacks).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.single());
                ChainedFunction saver = new ChainedFunction(professional, avatarRepo, 1);
                Single saved = new io.reactivex.rxjava3.internal.operators.maybe.MaybeMap<>(processed, saver).defaultIfEmpty(professional);
                ReactiveHandler handler = new ReactiveHandler(professional, 11);
                return new io.reactivex.rxjava3.internal.operators.single.SingleResumeNext<>(saved, handler);
            default:
                // Every apply kind not listed above is treated as this shopping-list case. The
                // diet entry is read before the parsed list is saved and is then wrapped as a
                // loaded result. An exception from the save propagates, so no result is returned.
                ShoppingListRepositoryImpl shoppingListRepo = (ShoppingListRepositoryImpl) target;
                ShoppingListParser shoppingListParser = (ShoppingListParser) o;
                shoppingListRepo.getClass();
                DietEntry dietEntry = shoppingListParser.getShoppingList();
                shoppingListRepo.saveParsedList(shoppingListParser);
                return new ShoppingListResult.ShoppingListLoaded(dietEntry);
        }
    }

    /** Events observed through EventObserver take the accept branch. */
    @Override
    public final void onEvent(Object content) {
        accept(content);
    }

    @Override
    public final void accept(Object o) {
        int i = this.kind;
        if (i == 6) {
            // From API level Q on, activity recognition is a runtime permission. If it is granted,
            // Google sign-in starts directly. If a rationale is due, an event is posted for the
            // UI; otherwise the system permission request is launched. Older levels sign in
            // without asking.
            PhysicalActivitiesActivity physicalActivitiesActivity = (PhysicalActivitiesActivity) target;
            GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) o;
            Objects.requireNonNull(physicalActivitiesActivity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(physicalActivitiesActivity, "android.permission.ACTIVITY_RECOGNITION") == PackageManager.PERMISSION_GRANTED) {
                    physicalActivitiesActivity.signInWithGoogle(googleSignInOptions);
                } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(physicalActivitiesActivity, "android.permission.ACTIVITY_RECOGNITION")) {
                    // postValue may be called from any thread, and the event reaches the
                    // LiveData's observers on the main thread.
                    physicalActivitiesActivity.fitnessViewModel.permissionRationaleEvent.postValue(new Event<>(Boolean.TRUE));
                } else {
                    physicalActivitiesActivity.permissionLauncher.launch("android.permission.ACTIVITY_RECOGNITION");
                }
            } else {
                physicalActivitiesActivity.signInWithGoogle(googleSignInOptions);
            }
        } else if (i == 10) {
            final LanbeRoOrderSuccessFragment orderDialog = (LanbeRoOrderSuccessFragment) target;
            Boolean createPrescription = (Boolean) o;
            Objects.requireNonNull(orderDialog);
            // Unboxing throws on null, and only true finishes the hosting activity.
            if (createPrescription) {
                orderDialog.requireActivity().finish();
            }
        } else if (i == 12) {
            final SessionActivity sessionActivity = (SessionActivity) target;
            Throwable throwable = (Throwable) o;
            sessionActivity.handleError(throwable);
        } else if (i != 14) {
            // Any accept kind other than 6, 10, 12 and 14 lands here. The logged entity is not
            // read; the activity's static handler is called with the activity alone.
            final RecordWaterIntakeActivity recordWaterIntakeActivity = (RecordWaterIntakeActivity) target;
            WaterIntakeLogEntity addedLog = (WaterIntakeLogEntity) o;
            RecordWaterIntakeActivity.onWaterIntakeLogged(recordWaterIntakeActivity);
        } else {
            final ShoppingListsFragment shoppingListsFragment = (ShoppingListsFragment) target;
            Boolean refreshNeeded = (Boolean) o;
            Objects.requireNonNull(shoppingListsFragment);
            // Unboxing throws on null, and false leaves the list untouched.
            if (refreshNeeded) {
                shoppingListsFragment.adapter.e();
            }
        }
    }

    @Override
    public final void onClick(final MaterialDialog materialDialog, final com.afollestad.materialdialogs.DialogAction dialogAction) {
        // Ignores kind and the pressed button. Any click sends the decline request on the io
        // scheduler, maps its result through PrivacyPolicyConsentAction with the fragment's
        // Patient, and delivers it to PrivacyPolicyObserver on the main thread.
        PrivacyPolicyPreferenceFragment preferenceFragment = (PrivacyPolicyPreferenceFragment) target;
        PrivacyPolicyConsentManager privacyPolicyConsentManager = preferenceFragment.privacyPolicyService;
        Patient patientRepository = preferenceFragment.patientRepository;
        privacyPolicyConsentManager.consentService.declinePrivacyPolicy().map(new PrivacyPolicyConsentAction(privacyPolicyConsentManager, patientRepository)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PrivacyPolicyObserver(preferenceFragment));
    }

    /**
     * Does no validation; a mismatched target fails only when a branch casts it.
     */
    public SwitchingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
