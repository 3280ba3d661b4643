/*
 * One class implements many callback interfaces, and target is the object each callback acts on,
 * cast to whatever that callback expects. accept updates view models from stream values, and the
 * one-argument apply maps values to results: it turns errors into session errors, schedules
 * reminder alarms, posts a notification, resizes and packs an image for upload, saves responses in
 * a transaction, and groups cursor rows. onEvent handles two event kinds, and readRegistrationId,
 * runAction, storeValue, the three-argument apply and call each run one fixed behaviour whatever
 * the type. Checked exceptions from apply and readRegistrationId leave unchanged through
 * sneakyThrow.
 */
package app.callbacks2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.q0_2;

import co.torravel.nutrium.account.exceptions.UnauthorizedTokenException;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.enums.Weekday;
import co.torravel.nutrium.privavex.receiver.CreatePrivaVexReminderNotificationReceiver;
import co.torravel.nutrium.measurement.view.viewmodel.NewMeasurementViewModel;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientProfileViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.patients.network.PatientsUpdateService;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import co.torravel.nutrium.shoppinglist.view.viewmodel.ShoppingListViewModel;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.function.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import rx.functions.Action1;
import activitylog.PhysicalActivityLog;
import app.callback.NumericHelper;
import app.dashboard.DashboardWidgetUiState;
import app.dashboard.TeldeTecAction;
import app.dashboard.TeldeTecEventAction;
import app.diary.PrivaVexNotificationScheduler;
import app.privavex.data.PrivaVexMealRepositoryImpl;
import app.privavex.data.MealMapper;
import app.patient.dashboard.PatientLoadingActivity;
import app.physicalactivity.data.ActivityLogRepositoryImpl;
import app.waterintake.WaterIntakeLogRepositoryImpl;
import app.welcome.WelcomeDialogFragment;
import auth.AccountAuthRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import deferred.Deferred;
import deferred.ValueHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import drafts.DraftMealPlanViewModel;
import app.event.Event;
import app.event.EventObserver;
import holders.AtomicHolder;
import holders.Payload;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import listeners.ListenerRegistry;
import mealplan.view.MealPlanVersion;
import mealplans.DraftMealPlanRepository;
import messaging.ClientRegistrar;
import entity.BaseEntity;
import androidx.core.app.NotificationManagerCompat;
import io.reactivex.rxjava3.internal.operators.observable.ObservableReduceMaybe;
import androidx.paging.RemoteMediator;
import preferences.PatientPreferencesFragment;
import preferences.PreferencesStore;
import io.reactivex.rxjava3.core.Observable;
import shoppinglistrepository.ShoppingListResult;
import uf.p_2;
import storage.CursorUtils;
import tasks.TaskAction;
import tasks.TaskCallable;
import tasks.TaskContext;
import pool.Pair;
import utility.BitmapUtils;
import utility.DateTimeUtils;
import utility.ExactAlarmScheduler;
import utility.PendingIntents;

public final class MultiCallback implements io.reactivex.rxjava3.functions.Consumer,
        io.reactivex.rxjava3.functions.Function,
        EventObserver.ResultListener,
        TaskAction, io.reactivex.rxjava3.functions.Function3,
        Action1,
        CursorUtils.Mappable,
        Deferred.ValueSetter,
        TaskCallable {

    // Selects which of the callback behaviours below this instance performs.
    public final int type;
    /**
     * Each method casts target to its own type, so an instance works only for the method and type
     * it was built for. Any other pairing fails with ClassCastException.
     */
    public final Object target;

    public MultiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(final Object t) {
        // Types 0 to 3 return from inside the switch. Every other type falls through to the last
        // statement, which treats target as a MutableLiveData and posts t as a UnitOfMeasurement.
        switch (type) {
            case 0:
                NewMeasurementViewModel newMeasurementViewModel = (NewMeasurementViewModel) target;
                Throwable throwable = (Throwable) t;
                NumericHelper.postError(throwable, newMeasurementViewModel.errors);
                // The error is posted before the saving flag is cleared, so observers of saving
                // see the error already set.
                newMeasurementViewModel.saving.postValue(false);
                return;
            case 1:
                PatientProfileViewModel patientProfileViewModel = (PatientProfileViewModel) target;
                Patient patient = (Patient) t;
                String tag = PatientProfileViewModel.TAG;
                Intrinsics.checkNotNullParameter(patientProfileViewModel, "this$0");
                // The profile is refreshed and loading cleared before the null check, so a null
                // patient throws only after those two steps.
                patientProfileViewModel.refresh();
                patientProfileViewModel.setLoading(false);
                Intrinsics.checkNotNullExpressionValue(patient, "patient");
                patientProfileViewModel.bindPatient(patient);
                return;
            case 2:
                LanbeRoCartViewModel cartViewModel = (LanbeRoCartViewModel) target;
                List productPrescriptions = (List) t;
                cartViewModel.cartItems.postValue(productPrescriptions);
                cartViewModel.loading.postValue(false);
                // Removing is true only when the received list is empty.
                cartViewModel.removing.postValue(productPrescriptions.isEmpty() ? true : false);
                return;
            case 3:
                ShoppingListViewModel shoppingListViewModel = (ShoppingListViewModel) target;
                Throwable error = (Throwable) t;
                shoppingListViewModel.dialogEvent.postValue(new Event(true));
                return;
        }
        ((MutableLiveData) this.target).postValue((UnitOfMeasurement) t);
    }

    @Override
    public Object readRegistrationId(final TaskContext taskContext) {
        try {
            Objects.requireNonNull((ClientRegistrar) this.target);
            Bundle bundle = (Bundle) taskContext.get(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
                registrationId = bundle.getString("unregistered");
                if (registrationId == null) {
                    final String error = bundle.getString("error");
                    // RST is checked before the general error case so that it maps to
                    // INSTANCE_ID_RESET instead of being thrown with its raw code.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        } catch (Throwable thrown) {
            // The IOExceptions thrown above reach the caller as themselves, not wrapped, even
            // though the method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(final Object o) {
        try {
            switch (type) {
                case 0:
                    AccountAuthRepository accountRepository = (AccountAuthRepository) target;
                    Throwable sessionExpiredException = (Throwable) o;
                    // Only errors that the repository judges to be session expiry are swapped for
                    // UnauthorizedTokenException. Every error, swapped or not, comes back as an
                    // error Observable, not as a thrown exception.
                    if (accountRepository.isSessionExpired(sessionExpiredException)) {
                        sessionExpiredException = new UnauthorizedTokenException();
                    }
                    return Observable.error(sessionExpiredException);
                case 3:
                    PrivaVexNotificationScheduler privaVexNotificationScheduler = (PrivaVexNotificationScheduler) target;
                    List scheduleDateTimes = (List) o;
                    Intrinsics.checkNotNullParameter(privaVexNotificationScheduler, "this$0");
                    Intrinsics.checkNotNullExpressionValue(scheduleDateTimes, "scheduleDateTimes");
                    ArrayList scheduleAlarms = new ArrayList();
                    for (LocalDateTime scheduleDateTime : (Iterable<LocalDateTime>) scheduleDateTimes) {
                        // The day of week is converted to a Sunday-first number before lookup.
                        // When fromCode finds no weekday, the code stays null, no alarm is set and
                        // nothing is recorded for that date time.
                        Weekday weekday = Weekday.fromCode(DateTimeUtils.toSundayFirstDayNumber(scheduleDateTime.getDayOfWeek()));
                        String requestCodeText = null;
                        if (weekday != null) {
                            // The reminder fires 30 minutes after the scheduled time, so 12:00
                            // gives a trigger at 12:30.
                            LocalDateTime triggerDateTime = scheduleDateTime.plusMinutes(30L);
                            // The request code is a fixed base plus the weekday's dayOfWeek, so
                            // two date times on the same weekday share one code and one
                            // PendingIntent, and with FLAG_UPDATE_CURRENT the later one overwrites
                            // the extras.
                            int requestCode = 7062285 + weekday.dayOfWeek;
                            Context context = privaVexNotificationScheduler.appContext;
                            CreatePrivaVexReminderNotificationReceiver.Companion companion = CreatePrivaVexReminderNotificationReceiver.Companion;
                            LocalDate scheduleDate = scheduleDateTime.toLocalDate();
                            Intrinsics.checkNotNullExpressionValue(scheduleDate, "scheduleDateTime.toLocalDate()");
                            Intrinsics.checkNotNullExpressionValue(triggerDateTime, "triggerDateTime");
                            Intrinsics.checkNotNullParameter(context, "context");
                            // The receiver gets the schedule date and the trigger time as epoch
                            // millisecond extras.
                            Intent intent = new Intent(context, CreatePrivaVexReminderNotificationReceiver.class)
                                    .putExtra("param_date", q0_2.z(scheduleDate).getTime())
                                    .putExtra("param_trigger_date", com.google.gson.internal.d_2.z(triggerDateTime).getTime());
                            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, CreateFo\u2026iggerDateTime.toMillis())");
                            PendingIntent broadcastIntent = PendingIntents.getBroadcastIntent(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                            ExactAlarmScheduler.setExactAlarm(privaVexNotificationScheduler.alarmManager, DateTimeUtils.toEpochMillis(triggerDateTime), broadcastIntent);
                            requestCodeText = String.valueOf(requestCode);
                        }
                        if (requestCodeText != null) {
                            scheduleAlarms.add(requestCodeText);
                        }
                    }
                    // The codes of the alarms set in this call are stored under one key, and the
                    // list is empty when no weekday matched.
                    PreferencesStore.Editor edit = privaVexNotificationScheduler.sharedPreferences.edit();
                    edit.putStringList("food_diary_alarm_request_codes", new ArrayList<>(scheduleAlarms));
                    edit.commit();
                    return Unit.INSTANCE;
                case 4:
                    CreatePrivaVexReminderNotificationReceiver receiver = (CreatePrivaVexReminderNotificationReceiver) target;
                    Notification notification = (Notification) o;
                    CreatePrivaVexReminderNotificationReceiver.Companion receiverCompanion = CreatePrivaVexReminderNotificationReceiver.Companion;
                    Intrinsics.checkNotNullParameter(receiver, "this$0");
                    NotificationManagerCompat notificationManager = receiver.apiClient;
                    // An uninitialised notification manager throws
                    // UninitializedPropertyAccessException. The throw null after it only ends the
                    // branch for the compiler.
                    if (notificationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    // The tag and id are fixed, so each reminder replaces the one already shown
                    // rather than stacking up.
                    notificationManager.notify("food_diary_reminder", 7065285, notification);
                    return Unit.INSTANCE;
                case 5:
                    PrivaVexMealRepositoryImpl privaVexMealRepositoryImpl = (PrivaVexMealRepositoryImpl) target;
                    Uri uri = (Uri) o;
                    ContentResolver contentResolver = privaVexMealRepositoryImpl.resolver;
                    InputStream openInputStream = contentResolver.openInputStream(uri);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the image bounds into options and allocates no
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(openInputStream, null, options);
                    openInputStream.close();
                    int height = options.outHeight;
                    int width = options.outWidth;
                    float widthF = width;
                    float heightF = height;
                    float aspectRatio = widthF / heightF;
                    float maxHeight = 1080.0F;
                    // Scale down to fit within 1920x1080, keeping the aspect ratio
                    if (heightF > 1080.0F || widthF > 1920.0F) {
                        // Portrait and narrow images are fitted by height and wide ones by width.
                        // For 4000x3000 (ratio 1.33) the result is 1440x1080, for 3840x1600 (ratio
                        // 2.4) it is 1920x800, and an exact 16:9 image gives 1920x1080. Images
                        // inside both limits keep their own size.
                        if (aspectRatio < 1.7777778F) {
                            width = (int) (1080.0F / heightF * widthF);
                            height = (int) 1080.0F;
                        } else {
                            height = (int) (aspectRatio > 1.7777778F ? 1920.0F / widthF * heightF : maxHeight);
                            width = (int) 1920.0F;
                        }
                    }
                    // The sample size is chosen from the target width and height. The second
                    // decode then reads real pixels from a fresh stream, because the first stream
                    // has already been used and closed.
                    options.inSampleSize = BitmapUtils.calculateInSampleSize(options, width, height);
                    options.inJustDecodeBounds = false;
                    options.inTempStorage = new byte[16384];
                    InputStream openInputStream2 = contentResolver.openInputStream(uri);
                    Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
                    openInputStream2.close();
                    // A null bitmap means the stream could not be decoded, and this becomes an
                    // IOException.
                    if (decodeStream == null) {
                        throw new IOException("Unable to decode image");
                    }
                    // A random UUID names the temporary file, so repeated uploads never overwrite
                    // each other in attachmentDir.
                    File file = File.createTempFile(UUID.randomUUID().toString(), ".jpg", privaVexMealRepositoryImpl.attachmentDir);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // The bitmap is compressed to JPEG at quality 80 in memory, and the bytes are
                    // then written to the file in one call.
                    decodeStream.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    com.google.gson.internal.c_2.l(privaVexMealRepositoryImpl.resolver, uri, file);
                    MediaType mediaType = null;
                    MediaType.Companion mediaTypeCompanion = MediaType.Companion;
                    try {
                        // An unparsable media type leaves mediaType null, and the body is then
                        // built with no content type.
                        mediaType = mediaTypeCompanion.parse("image/*");
                    } catch (IllegalArgumentException ignored) {
                    }
                    Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
                    final RequestBody requestBody = RequestBody.create(file, mediaType);
                    // The form field is always named attachment, and the file name sent is the
                    // temporary file's random name.
                    return MultipartBody.Part.createFormData("attachment", file.getName(), requestBody);
                case 7:
                    final ActivityLogRepositoryImpl activityLogRepository = (ActivityLogRepositoryImpl) this.target;
                    final RestResponse restResponse = (RestResponse) o;
                    // The save runs in a transaction, and it is marked successful only if
                    // saveFromResponse returns. The finally block always ends the transaction, so
                    // a throw rolls back.
                    activityLogRepository.database.beginTransaction();
                    PhysicalActivityLog activityLog;
                    try {
                        activityLog = activityLogRepository.saveFromResponse((RestElement) restResponse.getData());
                        activityLogRepository.database.setTransactionSuccessful();
                    } finally {
                        activityLogRepository.database.endTransaction();
                    }
                    return activityLog;
                case 12:
                    WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) target;
                    RestResponse restResponse2 = (RestResponse) o;
                    Objects.requireNonNull(waterIntakeLogRepositoryImpl);
                    // The method returns whatever upsertFromRemote gives for the response data.
                    return waterIntakeLogRepositoryImpl.upsertFromRemote((RestElement) restResponse2.getData());
                case 11:
                    DraftMealPlanViewModel pridaVelViewModel = (DraftMealPlanViewModel) target;
                    BaseEntity mealPlanVersion = (MealPlanVersion) o;
                    Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
                    DraftMealPlanRepository repository = pridaVelViewModel.repository;
                    Number idMealPlanVersion = mealPlanVersion.id;
                    Intrinsics.checkNotNullExpressionValue(idMealPlanVersion, "pridaVelVersion.id");
                    Observable version = repository.findVersion(idMealPlanVersion.longValue());
                    MealMapper goalsCombiner = MealMapper.GOALS_COMBINER;
                    Objects.requireNonNull(version);
                    // The emitted items are reduced pairwise with GOALS_COMBINER into a Maybe,
                    // which completes empty when findVersion emits nothing.
                    return new ObservableReduceMaybe(version, goalsCombiner);
                case 9:
                    final ListenerRegistry listenerRegistry = (ListenerRegistry) target;
                    ShoppingListResult shoppingListResult = (ShoppingListResult) o;
                    // Completed is set before the listeners run, so any listener that reads it
                    // already sees true.
                    listenerRegistry.completed = true;
                    listenerRegistry.listeners.forEach((Consumer<ListenerRegistry.Listener>) ListenerRegistry.Listener::onComplete);
                    // Success(true) reports that the end of pagination has been reached.
                    return new RemoteMediator.MediatorResult.Success(true);
                default:
                    // Target maps each key to a set of rows. The cursor is read from its current
                    // position to the end, and the method returns null because its result lives in
                    // the map. Rows (5,a,b), (5,c,d) and (7,e,f) give 5 holding two rows and 7
                    // holding one.
                    Map rowsByKey = (Map) target;
                    Cursor cursor = (Cursor) o;
                    jf.b_2 columnType = p_2.G1;
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        // The long key is autoboxed to Long, so the map's keys must be Longs for
                        // get to find an earlier set.
                        Set set = (Set) rowsByKey.get(key);
                        if (set == null) {
                            set = new HashSet();
                            rowsByKey.put(key, set);
                        }
                        set.add(new CursorUtils.Row(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onEvent(Object o) {
        // Type 1 handles a patient-added event, and every other type shows the water intake time
        // range.
        switch (type) {
            case 1:
                ProfessionalDashboardActivity professionalDashboardActivity = (ProfessionalDashboardActivity) target;
                Boolean patientAdded = (Boolean) o;
                int page = ProfessionalDashboardActivity.DEFAULT_PAGE;
                Objects.requireNonNull(professionalDashboardActivity);

                // A null value would throw on unboxing, and only true starts the update service.
                if (patientAdded) {
                    PatientsUpdateService.startService(professionalDashboardActivity, 1);
                }
                return;
            default:
                PatientPreferencesFragment patientPreferencesFragment = (PatientPreferencesFragment) target;
                // The view model posts the range as a kotlin.Pair of the start and end times.
                Pair pair = new Pair<>(((kotlin.Pair) o).getFirst(), ((kotlin.Pair) o).getSecond());
                Long defaultStartTimeMillis = PatientPreferencesFragment.defaultStartTimeMillis;
                // The toast shows the start and end times, each formatted as a short local time.
                Toast.makeText(patientPreferencesFragment.getActivity(), patientPreferencesFragment.getString(co.torravel.ikarian.R.string.preference_water_intake_notification_time_range_summary, DateTimeUtils.formatShortTime((LocalTime) pair.first), DateTimeUtils.formatShortTime((LocalTime) pair.second)), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * The target Disposable is disposed whatever the task context holds.
     */
    @Override
    public void runAction(TaskContext taskContext) {
        ((Disposable) target).dispose();
    }

    /**
     * The holder's value is cast to Payload and set into the AtomicHolder's reference.
     */
    @Override
    public void storeValue(ValueHolder holder) {
        ((AtomicHolder) target).value.set((Payload) holder.get());
    }

    /**
     * This method combines a title, a subtitle and an icon into a new-feature widget state whose
     * two actions both point at the view model. A null in any of the three inputs throws before
     * the state is built.
     */
    @Override
    public Object apply(Object a0, Object a1, Object a2) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) target;
        Spannable spannable = (Spannable) a0;
        String subtitle = (String) a1;
        Drawable icon = (Drawable) a2;
        Intrinsics.checkNotNullParameter(patientDashboardWidgetsViewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(spannable, "title");
        Intrinsics.checkNotNullExpressionValue(subtitle, "subtitle");
        Intrinsics.checkNotNullExpressionValue(icon, "icon");

        final int badgeText = 2;
        return new DashboardWidgetUiState.NewFeatureUiState(spannable, subtitle, icon, badgeText,
                new TeldeTecAction(patientDashboardWidgetsViewModel),
                new TeldeTecEventAction(patientDashboardWidgetsViewModel));
    }

    /**
     * The welcome dialog is shown only for a non-empty step list, when no fragment with its tag is
     * already present, and while the activity is not finished. These checks stop repeated
     * emissions from stacking dialogs.
     */
    @Override
    public void call(Object o) {
        final PatientLoadingActivity patientLoadingActivity = (PatientLoadingActivity) target;
        final ArrayList steps = (ArrayList) o;
        int defaultValue = PatientLoadingActivity.DEFAULT_VALUE;
        Objects.requireNonNull(patientLoadingActivity);

        if (!steps.isEmpty()) {
            FragmentManager supportFragmentManager = patientLoadingActivity.getSupportFragmentManager();
            String tag = WelcomeDialogFragment.TAG;

            if (supportFragmentManager.findFragmentByTag(tag) == null && !patientLoadingActivity.finished) {
                Bundle bundle = new Bundle();
                WelcomeDialogFragment fragment = new WelcomeDialogFragment();
                // The steps must be an ArrayList of Integer, and the dialog reads them back from
                // step.types.
                bundle.putIntegerArrayList("step.types", steps);
                fragment.setArguments(bundle);
                fragment.show(patientLoadingActivity.getSupportFragmentManager(), tag);
            }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The declared return type lets callers write throw sneakyThrow(...) so that the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
