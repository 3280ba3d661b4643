/*
 * Holds the signed-in patient's data by combining greenDAO tables, a preferences store, the
 * patient and professional REST services, and the Application's in-memory current patient.
 * Reactive methods defer their blocking work into RxJava sources subscribed on the io scheduler.
 * Steps that update the current patient are observed on Schedulers.single. Patient loading and
 * saving go through PatientMapper, which uses this repository's database and session. The
 * dashboard visibility checks combine the session's created-at day, the patient's country, product
 * prescription preferences, and dismissal timestamps written by refresh, clearAll and
 * clearCurrent.
 */
package app.service;

import account.model.AccountModel;
import co.torravel.nutrium.exceptions.PatientNotFoundException;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.MultiActionDispatcher;
import app.dispatch2.ReactiveHandler;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.callbacks5.PlanCheckCallable;
import app.callbacks5.UiCallbacks;

import co.torravel.nutrium.Application;
import co.torravel.nutrium.exceptions.ProfessionalNotFoundException;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.network.v2.PatientService;
import co.torravel.nutrium.professional.network.v2.ProfessionalService;
import co.torravel.nutrium.shoppinglist.ShoppingListDao;


import app.country.CountryLookup;

import countrycheck.CountryChecker;

import app.dao2.DaoSession;

import utility.DateTimeUtils;


import app.conversation3.ChainedFunction;
import app.conversation3.DashboardCallable;

import app.notifications.DispatchingCallback;
import app.notifications.SwitchingCallback;


import java.time.LocalDate;
import java.time.LocalDateTime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;



import app.di.CallbackAdapter;

import preferences.PreferencesStore;

import professional.Professional;

import auth.AccountSessionManager;





public final class PatientRepository implements PatientStore {
    public static final Integer MAX_IMAGE_SIZE = Integer.valueOf(512);
    public final Context context;
    public final CountryLookup countryLookup;
    /**
     * Shared with PatientMapper, which reads patientDao and rewrites the patient and consent
     * tables through this session.
     */
    public final DaoSession database;
    public final File cacheDir;
    public final ContentResolver contentResolver;
    public final PatientService patientService;
    public final PreferencesStore preferences;
    public final ProfessionalService professionalService;
    public final AccountSessionManager session;
    public final OkHttpClient retrofit;

    public PatientRepository(Context context, PatientService patientService, DaoSession database, PreferencesStore preferences, ProfessionalService professionalService, AccountSessionManager session, CountryLookup countryLookup, File cacheDir, ContentResolver contentResolver, OkHttpClient retrofit) {
        this.context = context;
        this.patientService = patientService;
        this.database = database;
        this.preferences = preferences;
        this.professionalService = professionalService;
        this.session = session;
        this.countryLookup = countryLookup;
        this.cacheDir = cacheDir;
        this.contentResolver = contentResolver;
        this.retrofit = retrofit;
    }

    // Uploads the file as the current patient's avatar
    public static Maybe<Patient> uploadAvatar(PatientRepository repository, File file) {
        // The repository is passed in explicitly because the method is static.
        Objects.requireNonNull(repository);
        MediaType mediaType = null;
        // If the media type cannot be parsed, the IllegalArgumentException is swallowed and the
        // body is created with a null type.
        try {
            mediaType = MediaType.get("image/*");
        } catch (IllegalArgumentException unused) {
        }
        Intrinsics.checkNotNullParameter(file, "$this$asRequestBody");
        RequestBody requestBody = RequestBody.create(file, mediaType);
        // The file is sent as the multipart form field "avatar" under its own file name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("avatar", file.getName(), requestBody);
        Observable<Long> patientIdFlow = repository.getPatientIdFlow();
        // getPatientIdFlow emits the id from one callable, so singleOrError gets exactly one item
        // or the callable's error.
        Single<Long> patientIdSingle = patientIdFlow.singleOrError();
        ChainedFunction uploadFunction = new ChainedFunction(repository, filePart, 3);
        Single upload = patientIdSingle.flatMap(uploadFunction);
        MultiActionDispatcher dispatcher = new MultiActionDispatcher(repository, 8);
        // The upload result is moved to the single scheduler before ActionDispatcher kind 7 runs,
        // the same final step loadPatient uses.
        Maybe uploaded = upload.flatMapMaybe(dispatcher).observeOn(Schedulers.single());
        ActionDispatcher resultDispatcher = new ActionDispatcher(repository, 7);
        Maybe result = uploaded.map(resultDispatcher);
        // hide() stops callers from casting the returned Maybe back to its concrete operator type.
        return result.hide();
    }

    /**
     * Writes a full-quality JPEG to a uniquely named file in the cache directory. The whole image
     * is buffered in memory before writing, and the stream is closed even if the write throws.
     */
    public final File saveBitmapToTempFile(Bitmap bitmap) throws IOException {
        // The random UUID prefix keeps files apart. The file stays in cacheDir after this method
        // returns.
        File file = File.createTempFile(UUID.randomUUID().toString(), ".jpg", this.cacheDir);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
        } finally {
            fileOutputStream.close();
        }
        return file;
    }

    /**
     * Compares only calendar days in the default zone. For example, a created-at time of 23:00
     * yesterday gives true, 01:00 today gives false, and no created-at time also gives true.
     */
    public final boolean wasLastSyncBeforeToday() {
        LocalDateTime createdAt = this.session.getCreatedAt();
        return createdAt == null || createdAt.toLocalDate().isBefore(LocalDate.now());
    }


    /**
     * The context must be the Application instance; any other Context makes the cast fail.
     */
    public final void setCurrentPatient(Patient patient) {
        ((Application) this.context).currentPatient = patient;
    }

    /** Keeps the in-memory current patient in step with a patient just stored, when it is the signed-in one. */
    public final void onPatientSaved(Patient patient) {
        AccountModel account = this.session.getAccount();
        // A patient with a null id, or no signed-in account, leaves the current patient unchanged.
        if (account != null && patient.id != null && patient.id.equals(account.patientId)) {
            setCurrentPatient(patient);
        }
    }


    @Override
    public final Maybe<Patient> searchPatients(String query) {
        // FileShareTask runs only when the result is subscribed, on an io thread, and
        // SwitchingCallback kind 3 turns its value into the returned Maybe.
        FileShareTask task = new FileShareTask(this, query, 0);
        Single patientSingle = Single.fromCallable(task);
        SwitchingCallback callback = new SwitchingCallback(this, 3);
        return patientSingle.flatMapMaybe(callback).subscribeOn(Schedulers.io());
    }


    @Override
    public final Maybe<Patient> importPatients(Uri uri) {
        ImageDecodeTask task = new ImageDecodeTask(this, uri, 0);
        // A null from the callable completes the Maybe empty, so neither flatMap step below runs.
        Maybe deferred = Maybe.fromCallable(task);
        app.avatardialog.ActionDispatcher uriFunction = new app.avatardialog.ActionDispatcher(this, uri, 2);
        Maybe flatMapped = deferred.flatMap(uriFunction);
        ReactiveHandler resultFunction = new ReactiveHandler(this, 6);
        // ReactiveHandler kind 6 is also the last step of uploadPhoto.
        return flatMapped.flatMap(resultFunction).subscribeOn(Schedulers.io());
    }

    @Override
    public final boolean hasPatient(long patientId) {
        // A patient that is not stored returns false without reading any preferences.
        Patient patient = (Patient) this.database.patientDao.load(Long.valueOf(patientId));
        if (patient == null) {
            return false;
        }
        Long countryId = patient.countryId;
        boolean isAvailableInCountry = countryId != null && CountryChecker.hasCountryMatch(this.countryLookup, countryId.longValue());

        if (isAvailableInCountry) {
            // For a matching country, true when the orders flag is set or the stored quantity is
            // above 0. For example, flag false and quantity 3 gives true, while flag false and
            // quantity 0 gives false.
            return preferences.getBoolean("product_prescription_has_orders", Boolean.FALSE).booleanValue() || getStatus() > 0;
        }
        return false;
    }

    @Override
    public final Single<Long> getPatientIds() {
        PatientTask task = new PatientTask(this, 0);
        // In RxJava 3, Single.fromCallable signals an error if the callable returns null, so a
        // missing id fails this Single.
        return Single.fromCallable(task).subscribeOn(Schedulers.io());
    }


    @Override
    public final Maybe<Patient> getPatientsByQuery() {
        Maybe<Long> currentId = getCurrentId();
        PatientMapper mapper = new PatientMapper(this, 0);
        // An empty current id completes empty, and PatientMapper's lookup branch is never called.
        return currentId.flatMap(mapper).subscribeOn(Schedulers.io());
    }

    @Override
    public final Maybe<Patient> loadPatient() {
        // The mapping step that follows runs on the single scheduler, like the final step of
        // uploadAvatar.
        Maybe<Patient> patient = getPatientsByQuery().observeOn(Schedulers.single());
        ActionDispatcher callback = new ActionDispatcher(this, 7);
        return patient.map(callback);
    }

    @Override
    public final Maybe<Long> getCurrentId() {
        ScheduleWaterTask task = new ScheduleWaterTask(this, 0);
        // A null id from the task yields an empty Maybe rather than an error.
        return Maybe.fromCallable(task).subscribeOn(Schedulers.io());
    }

    @Override
    public final Observable<Long> getPatientIdFlow() {
        PatientTask callable = new PatientTask(this, 0);
        // The same task as getPatientIds, wrapped as an Observable of one item for uploadAvatar's
        // singleOrError.
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io());
    }


    @Override
    public final Completable getSyncState() {
        // Loads the signed-in patient from the server and stores it (with its consents) through
        // PatientMapper's saving branch.
        PatientMapper saver = new PatientMapper(this, 1);
        // If getPatientIds fails, no request is made. The fetched response is saved on the thread
        // that delivers it.
        return getPatientIds().flatMap(patientService::get).map(saver).ignoreElement();
    }

    @Override
    public final Single<Patient> getPhotoPatients() {
        Single<Long> patientIds = getPatientIds();
        // The stored patient with that id; a missing one fails with PatientNotFoundException.
        return patientIds.flatMap(patientId -> {
            Patient patient = (Patient) this.database.patientDao.load(patientId);
            // Runs on the io thread that getPatientIds subscribes on.
            return patient != null ? Single.just(patient) : Single.<Patient>error(new PatientNotFoundException());
        });
    }

    @Override
    public final boolean isSelected(Patient patient) {
        // A never-written key reads as 0, which keeps the dismissal check true. A dismissal
        // recorded by clearCurrent less than one day ago makes the result false, as does a
        // non-fallback avatar or a created-at time from today.
        return patient.hasFallbackAvatar && wasLastSyncBeforeToday() && !DateTimeUtils.fromEpochMillis(
                preferences.getLong("dismiss_upload_patient_photo_dashboard_widget", 0L)).isAfter(LocalDateTime.now().minusDays(1L));
    }


    @Override
    public final boolean isActive(Patient patient) {
        // Same rule as isSelected, but with its own dialog dismissal key and a seven-day window;
        // the shown code never writes this key.
        return patient.hasFallbackAvatar && wasLastSyncBeforeToday() && !DateTimeUtils.fromEpochMillis(preferences.getLong("dismiss_upload_patient_photo_dialog_timestamp", 0L))
                .isAfter(LocalDateTime.now().minusDays(7L));
    }

    @Override
    public final boolean hasPhoto() {
        // The dismissal key written by refresh must be more than one day old, and the created-at
        // day must be before today; only then is the table queried.
        if (!DateTimeUtils.fromEpochMillis(preferences.getLong("dismiss_shopping_list_dashboard_widget", 0L)).isAfter(LocalDateTime.now().minusDays(1L)) && wasLastSyncBeforeToday()) {
            ShoppingListDao shoppingListDao = this.database.shoppingListDao;
            Objects.requireNonNull(shoppingListDao);
            org.greenrobot.greendao.query.QueryBuilder queryBuilder = shoppingListDao.queryBuilder();
            // The empty array fills the varargs for additional conditions, so only the not-deleted
            // filter applies.
            queryBuilder.where(ShoppingListDao.Properties.IsDeleted.eq(Boolean.FALSE), new org.greenrobot.greendao.query.WhereCondition[0]);
            // True only when there are no lists left that are not marked deleted.
            return queryBuilder.count() == 0L;
        }
        return false;
    }

    @Override
    public final void refresh() {
        PreferencesStore.Editor edit = this.preferences.edit();
        // Stores the current time under the key that hasPhoto compares against one day ago.
        edit.putLong("dismiss_shopping_list_dashboard_widget", System.currentTimeMillis());
        edit.commit();
    }


    @Override
    public final boolean isLoaded(long patientId) {
        boolean isAvailableInCountry;
        Patient patient = (Patient) this.database.patientDao.load(Long.valueOf(patientId));
        boolean shouldShow = false;
        if (patient == null) {
            return false;
        }
        // Unlike hasPatient, this requires a created-at day before today and no orders flag. It
        // also needs a quantity above 0 and a dismissal, written by clearAll, older than 14 days.
        // For example, a dismissal 10 days ago keeps it false.
        if (this.wasLastSyncBeforeToday()) {
            Long countryId = patient.countryId;
            // A null countryId counts as no match.
            isAvailableInCountry = countryId != null && CountryChecker.hasCountryMatch(this.countryLookup, countryId.longValue()) ? true : false;
            if (isAvailableInCountry
                    && !this.preferences.getBoolean("product_prescription_has_orders", Boolean.FALSE)
                    && !DateTimeUtils.fromEpochMillis(this.preferences.getLong("dismiss_product_prescription_dashboard_widget", 0L))
                    .isAfter(LocalDateTime.now().minusDays(14)) && this.getStatus() > 0) {
                shouldShow = true;
            }
        }
        return shouldShow;
    }

    @Override
    public final Maybe<Professional> getPatientFlow() {
        // A null result from the callable completes empty, whereas getAllPatients turns that case
        // into an error.
        PlanCheckCallable callable = new PlanCheckCallable(this, 1);
        Maybe deferred = Maybe.fromCallable(callable);
        return deferred.subscribeOn(Schedulers.io());
    }


    @Override
    public final Observable<Patient> getSelectedFlow() {
        DashboardCallable callable = new DashboardCallable(this, 2);
        // Observable.fromCallable emits one item, and errors if the callable returns null.
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io());
    }

    @Override
    public final Single<Professional> getPatientSingle() {
        Single<Long> patientIds = this.getPatientIds();
        ProfessionalService professionalService = this.professionalService;
        Objects.requireNonNull(professionalService);
        // The patient id is the argument of the professionals request.
        Single fetched = patientIds.flatMap(professionalService::getProfessionalsOfPatient);
        io.reactivex.rxjava3.core.Scheduler ioScheduler = Schedulers.io();
        Single observed = fetched.subscribeOn(ioScheduler).observeOn(Schedulers.single());
        // The patient's professional is the first one of the answer; it is stored before its
        // avatar is fetched and saved with it.
        Single mapped = observed.map(response -> {
            // Only the first element of the response list is used; an empty list makes get(0)
            // throw, which fails the Single.
            Professional professional = (Professional) ((RestElement) ((List) ((RestResponse) response).getData()).get(0)).getModel(Professional.class);
            database.professionalDao.insertOrReplace(professional);
            // Its appointment reminder settings replace the stored ones, which the reminders are scheduled from.
            database.appointmentNotificationSettingDao.deleteAll();
            // Runs only after deleteAll, so after success the stored settings are exactly this
            // professional's list.
            database.appointmentNotificationSettingDao.insertInTx(professional.appointmentNotificationSettings);
            return professional;
        }).observeOn(ioScheduler);
        DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 6);
        return mapped.flatMap(dispatchingCallback);
    }

    @Override
    public final Single<Professional> getAllPatients() {
        PlanCheckCallable callable = new PlanCheckCallable(this, 1);
        Maybe<Professional> deferred = Maybe.fromCallable(callable);
        return deferred.subscribeOn(Schedulers.io())
                .switchIfEmpty(Single.error(new ProfessionalNotFoundException()));
    }

    @Override
    public final void clearAll() {
        PreferencesStore.Editor edit = this.preferences.edit();
        // Stores the current time under the key that isLoaded checks against 14 days ago.
        edit.putLong("dismiss_product_prescription_dashboard_widget", System.currentTimeMillis());
        edit.commit();
    }

    @Override
    public final void clearCurrent() {
        PreferencesStore.Editor edit = this.preferences.edit();
        // Stores the current time under the key that isSelected checks against one day ago.
        edit.putLong("dismiss_upload_patient_photo_dashboard_widget", System.currentTimeMillis());
        edit.commit();
    }

    @Override
    public final void setSyncEnabled(boolean isEnabled) {
        PreferencesStore.Editor edit = this.preferences.edit();
        // Sets the orders flag that hasPatient accepts on its own and that isLoaded requires to be
        // false.
        edit.putBoolean("product_prescription_has_orders", isEnabled);
        edit.commit();
    }

    @Override
    public final int getStatus() {
        // Returns 0 when no quantity was ever stored, which makes hasPatient's fallback and
        // isLoaded false.
        return this.preferences.getInt("product_prescription_available_products_quantity", 0);
    }

    @Override
    public final void setStatus(int quantity) {
        PreferencesStore.Editor edit = this.preferences.edit();
        edit.putInt("product_prescription_available_products_quantity", quantity);
        edit.commit();
    }

    @Override
    public final Maybe<Patient> uploadPhoto(Bitmap bitmap) {
        // The bitmap step (UiCallbacks kind 4) runs on the computation scheduler, and the
        // following mapping (CallbackAdapter kind 3) runs on io.
        Single bitmapSingle = Single.just(bitmap).observeOn(Schedulers.computation());
        UiCallbacks uiCallbacks = new UiCallbacks(this, 4);
        Single fileSingle = bitmapSingle.map(uiCallbacks).observeOn(Schedulers.io());
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 3);
        Single uploadSingle = fileSingle.map(callbackAdapter);
        ReactiveHandler reactiveHandler = new ReactiveHandler(this, 6);
        return uploadSingle.flatMapMaybe(reactiveHandler);
    }
}
