package app.service;

import actions.ActionDispatcher;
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

import consumers.PatientCallback;

import app.country.CountryLookup;

import countrycheck.CountryChecker;

import app.dao2.DaoSession;

import utility.DateTimeUtils;

import en.k_2;
import en.r_2;

import app.conversation3.ChainedFunction;
import app.conversation3.DashboardCallable;

import app.notifications.DispatchingCallback;
import app.notifications.DispatchingCallback2;
import handlers.ProfessionalFetcher;
import app.notifications.SwitchingCallback;

import hn.n_2;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.UUID;

import mappers.PatientResultFunction;

import io.request.b0_2;
import io.request.w_2;
import io.request.x_2;
import io.request.y_2;

import app.di.CallbackAdapter;
import operations.PatientFetchFunction;

import preferences.PreferencesStore;

import professional.Professional;

import auth.AccountSessionManager;

import steps.UriPatientFunction;

import suppliers.PatientIdCallable;

import tasks.SyncCallable;

import vm.o_2;

public final class PatientRepository implements PatientStore {
    /**
     * Declared limit for avatar images; nothing in this class reads it.
     */
    public static final Integer MAX_IMAGE_SIZE = Integer.valueOf(512);
    public final Context context;
    public final CountryLookup countryLookup;
    public final DaoSession database;
    public final File cacheDir;
    public final ContentResolver contentResolver;
    public final PatientService patientService;
    public final PreferencesStore preferences;
    public final ProfessionalService professionalService;
    public final AccountSessionManager session;
    public final y_2 retrofit;

    public PatientRepository(Context context, PatientService patientService, DaoSession database, PreferencesStore preferences, ProfessionalService professionalService, AccountSessionManager session, CountryLookup countryLookup, File cacheDir, ContentResolver contentResolver, y_2 retrofit) {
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
    public static vm.f_2 uploadAvatar(PatientRepository repository, File file) {
        Objects.requireNonNull(repository);
        w_2.a_2 companion = w_2.f;
        w_2 mediaType = null;
        try {
            mediaType = companion.a("image/*");
        } catch (IllegalArgumentException unused) {
        }
        ri.e_2.l(file, "$this$asRequestBody");
        b0_2 requestBody = new b0_2(file, mediaType);
        x_2.c_2 filePart = x_2.c_2.a("avatar", file.getName(), requestBody);
        vm.j_2 patientIdFlow = repository.getPatientIdFlow();
        gn.y_2 patientIdSingle = new gn.y_2<>(patientIdFlow);
        ChainedFunction uploadFunction = new ChainedFunction(repository, filePart, 3);
        hn.f_2 upload = new hn.f_2<>(patientIdSingle, uploadFunction);
        MultiActionDispatcher dispatcher = new MultiActionDispatcher(repository, 8);
        vm.f_2 uploaded = new hn.i_2<>(upload, dispatcher).n(sn.a_2.a);
        ActionDispatcher resultDispatcher = new ActionDispatcher(repository, 7);
        r_2 result = new r_2<>(uploaded, resultDispatcher);
        return new en.w_2<>(result);
    }

    /**
     * Writes a full-quality JPEG to a uniquely named file in the cache directory. The whole image
     * is buffered in memory before writing, and the stream is not closed if the write throws.
     */
    public final File saveBitmapToTempFile(Bitmap bitmap) throws IOException {
        File file = File.createTempFile(UUID.randomUUID().toString(), ".jpg", this.cacheDir);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        fileOutputStream.write(byteArrayOutputStream.toByteArray());
        fileOutputStream.flush();
        fileOutputStream.close();
        return file;
    }

    /**
     * True when there is no creation time, or it falls on an earlier calendar day than today in
     * the device's time zone.
     */
    public final boolean wasLastSyncBeforeToday() {
        LocalDateTime createdAt = this.session.getCreatedAt();
        return createdAt == null || createdAt.g().isBefore(LocalDate.now());
    }


    public final void setCurrentPatient(Patient patient) {
        ((Application) this.context).currentPatient = patient;
    }


    @Override
    public final vm.f_2<Patient> searchPatients(String query) {
        FileShareTask task = new FileShareTask(this, query, 0);
        hn.j_2 patientSingle = new hn.j_2<>(task);
        SwitchingCallback callback = new SwitchingCallback(this, 3);
        return new hn.i_2<>(patientSingle, callback).p(sn.a_2.c);
    }


    @Override
    public final vm.f_2<Patient> importPatients(Uri uri) {
        ImageDecodeTask task = new ImageDecodeTask(this, uri, 0);
        en.m_2 deferred = new en.m_2<>(task);
        UriPatientFunction uriFunction = new UriPatientFunction(this, uri, 2);
        k_2 flatMapped = new k_2<>(deferred, uriFunction);
        PatientResultFunction resultFunction = new PatientResultFunction(this, 3);
        return new en.l_2<>(flatMapped, resultFunction).p(sn.a_2.c);
    }

    /**
     * Needs a stored patient whose country matches, plus either recorded orders or a stored
     * product count above zero.
     */
    @Override
    public final boolean hasPatient(long patientId) {
        Patient patient = (Patient) this.database.patientDao.load(Long.valueOf(patientId));
        if (patient == null) {
            return false;
        }
        Long countryId = patient.countryId;
        boolean isAvailableInCountry = countryId != null && CountryChecker.hasCountryMatch(this.countryLookup, countryId.longValue());

        if (isAvailableInCountry) {
            return preferences.getBoolean("product_prescription_has_orders", Boolean.FALSE).booleanValue() || getStatus() > 0;
        }
        return false;
    }

    @Override
    public final o_2<Long> getPatientIds() {
        PatientTask task = new PatientTask(this, 0);
        return new hn.j_2<>(task).v(sn.a_2.c);
    }


    @Override
    public final vm.f_2<Patient> getPatientsByQuery() {
        vm.f_2<Long> currentId = getCurrentId();
        PatientMapper mapper = new PatientMapper(this, 0);
        return new en.l_2<>(currentId, mapper).p(sn.a_2.c);
    }

    @Override
    public final vm.f_2<Patient> loadPatient() {
        vm.f_2<Patient> patient = getPatientsByQuery().n(sn.a_2.a);
        PatientCallback callback = new PatientCallback(this, 5);
        return new r_2<>(patient, callback);
    }

    @Override
    public final vm.f_2<Long> getCurrentId() {
        ScheduleWaterTask task = new ScheduleWaterTask(this, 0);
        return new en.m_2<>(task).p(sn.a_2.c);
    }

    @Override
    public final vm.j_2<Long> getPatientIdFlow() {
        PatientIdCallable callable = new PatientIdCallable(this, 1);
        return new gn.l_2<>(callable).p(sn.a_2.c);
    }


    @Override
    public final vm.a_2 getSyncState() {
        return vm.a_2.i(new SyncCallable(this, 1));
    }

    @Override
    public final o_2<Patient> getPhotoPatients() {
        o_2<Long> patientIds = getPatientIds();
        PatientFetchFunction fetchFunction = new PatientFetchFunction(this, 5);
        return new hn.f_2<>(patientIds, fetchFunction);
    }

    @Override
    public final boolean isSelected(Patient patient) {
        // Shown only for fallback avatars, at most once per day after a dismissal; a missing
        // timestamp reads as 0, which counts as long ago.
        return patient.hasFallbackAvatar && wasLastSyncBeforeToday() && !DateTimeUtils.fromEpochMillis(
                preferences.getLong("dismiss_upload_patient_photo_dashboard_widget", 0L)).isAfter(LocalDateTime.now().minusDays(1L));
    }


    @Override
    public final boolean isActive(Patient patient) {
        // Same rule as isSelected, but a dialog dismissal keeps it hidden for 7 days.
        return patient.hasFallbackAvatar && wasLastSyncBeforeToday() && !DateTimeUtils.fromEpochMillis(preferences.getLong("dismiss_upload_patient_photo_dialog_timestamp", 0L))
                .isAfter(LocalDateTime.now().minusDays(7L));
    }

    @Override
    public final boolean hasPhoto() {
        // Shown when not dismissed in the last day and no shopping list that is not deleted
        // exists, so a count of zero is required.
        if (!DateTimeUtils.fromEpochMillis(preferences.getLong("dismiss_shopping_list_dashboard_widget", 0L)).isAfter(LocalDateTime.now().minusDays(1L)) && wasLastSyncBeforeToday()) {
            ShoppingListDao shoppingListDao = this.database.shoppingListDao;
            Objects.requireNonNull(shoppingListDao);
            nm.h_2 queryBuilder = new nm.h_2<>(shoppingListDao);
            queryBuilder.a.a(ShoppingListDao.Properties.IsDeleted.a(Boolean.FALSE), new nm.j_2[0]);
            return queryBuilder.f() == 0L;
        }
        return false;
    }

    /**
     * Records the dismissal time read by hasPhoto.
     */
    @Override
    public final void refresh() {
        PreferencesStore.Editor edit = this.preferences.edit();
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
        if (this.wasLastSyncBeforeToday()) {
            Long countryId = patient.countryId;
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
    public final vm.f_2<Professional> getPatientFlow() {
        PlanCheckCallable callable = new PlanCheckCallable(this, 1);
        en.m_2 deferred = new en.m_2<>(callable);
        return deferred.p(sn.a_2.c);
    }


    @Override
    public final vm.j_2<Patient> getSelectedFlow() {
        DashboardCallable callable = new DashboardCallable(this, 2);
        return new gn.l_2<>(callable).p(sn.a_2.c);
    }

    @Override
    public final o_2<Professional> getPatientSingle() {
        o_2<Long> patientIds = this.getPatientIds();
        ProfessionalService professionalService = this.professionalService;
        Objects.requireNonNull(professionalService);
        ProfessionalFetcher fetcher = new ProfessionalFetcher(professionalService, 6);
        o_2 fetched = new hn.f_2<>(patientIds, fetcher);
        jn.c_2 ioScheduler = sn.a_2.c;
        o_2 observed = fetched.v(ioScheduler).q(sn.a_2.a);
        DispatchingCallback2 dispatchingCallback2 = new DispatchingCallback2(this, 5);
        o_2 mapped = new n_2<>(observed, dispatchingCallback2).q(ioScheduler);
        DispatchingCallback dispatchingCallback = new DispatchingCallback(this, 6);
        return new hn.f_2<>(mapped, dispatchingCallback);
    }

    /**
     * When the deferred result is empty, the ProfessionalNotFoundException single is used as the
     * fallback.
     */
    @Override
    public final o_2<Professional> getAllPatients() {
        PlanCheckCallable callable = new PlanCheckCallable(this, 1);
        en.m_2 deferred = new en.m_2<>(callable);
        return deferred.p(sn.a_2.c)
                .q(o_2.j(new ProfessionalNotFoundException()));
    }

    /**
     * Stores the dismissal time for the 14-day check in isLoaded.
     */
    @Override
    public final void clearAll() {
        PreferencesStore.Editor edit = this.preferences.edit();
        edit.putLong("dismiss_product_prescription_dashboard_widget", System.currentTimeMillis());
        edit.commit();
    }

    /**
     * Stores the dismissal time for the one-day check in isSelected.
     */
    @Override
    public final void clearCurrent() {
        PreferencesStore.Editor edit = this.preferences.edit();
        edit.putLong("dismiss_upload_patient_photo_dashboard_widget", System.currentTimeMillis());
        edit.commit();
    }

    @Override
    public final void setSyncEnabled(boolean isEnabled) {
        PreferencesStore.Editor edit = this.preferences.edit();
        edit.putBoolean("product_prescription_has_orders", isEnabled);
        edit.commit();
    }

    /**
     * Defaults to 0 when unset, which makes both prescription checks fail.
     */
    @Override
    public final int getStatus() {
        return this.preferences.getInt("product_prescription_available_products_quantity", 0);
    }

    @Override
    public final void setStatus(int quantity) {
        PreferencesStore.Editor edit = this.preferences.edit();
        edit.putInt("product_prescription_available_products_quantity", quantity);
        edit.commit();
    }

    /**
     * The bitmap is handled on one scheduler, written to a file on the io scheduler, and then
     * uploaded.
     */
    @Override
    public final vm.f_2<Patient> uploadPhoto(Bitmap bitmap) {
        o_2 bitmapSingle = o_2.o(bitmap).q(sn.a_2.b);
        UiCallbacks uiCallbacks = new UiCallbacks(this, 4);
        o_2 fileSingle = new n_2<>(bitmapSingle, uiCallbacks).q(sn.a_2.c);
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 3);
        n_2 uploadSingle = new n_2<>(fileSingle, callbackAdapter);
        ReactiveHandler reactiveHandler = new ReactiveHandler(this, 6);
        return new hn.i_2<>(uploadSingle, reactiveHandler);
    }
}
