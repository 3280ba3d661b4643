/*
 * Groups small RxJava and Play services callbacks behind one class whose int kind decides which
 * branch of accept or apply runs and what type the stored target is cast to. accept handles two
 * screen reactions, while apply turns analytics, appointment, conversation, measurement, patient,
 * order and sync inputs into saved values or new Rx sources. test screens physical activity log
 * ids, and it and onSuccess ignore kind. A kind with no case falls to the default branch of its
 * method, so a target of the wrong type only fails at the cast.
 */
package app.dispatch2;

import androidx.viewpager.widget.ViewPager;
import androidx.work.ListenableWorker;

import analytics.UserProperties;

import app.analytics.AnalyticsLogger;
import app.appointment.Appointment;
import app.callback.SwitchCallback;
import app.conversation.Conversation;
import app.conversation2.ConversationRepositoryImpl;
import app.conversation2.ErrorMapper;
import app.conversation2.MultiMapper;
import app.conversation3.MealPlanFunction;
import app.orders.ui.CartScreenState;
import app.orders.ui.SnackbarFragment;
import app.patient.PatientDto;
import app.patient3.PatientLoader;
import app.service.PatientRepository;

import appointment.repository.AppointmentRepositoryImpl;

import callbacks.TaskCallback;

import kotlin.jvm.internal.Intrinsics;

import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.ProfessionalDashboardPage;
import co.torravel.nutrium.exceptions.NoNetworkException;
import co.torravel.nutrium.beltedor.BelteDor;
import co.torravel.nutrium.mealplan.ui.PridaVelViewModel;
import co.torravel.nutrium.measurement.worker.HandleLikeOnMeasurementWorker;
import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;
import co.torravel.nutrium.physicalactivitylog.worker.HandleLikeOnPhysicalActivityLogWorker;
import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;

import pridavel.MealPlanLoadFunction;


import java.time.LocalDateTime;

import mealplanactions.BelteDorChoicesResolver;

import measurement.Measurement;

import measurement2.DataLoadTask;
import measurement2.MeasurementRepositoryImpl;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import patientlist.ActionClickListener;

import cart.OrderRepository;

import patients.PatientsManager;

import pool.Pair;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

import responses.TaskResponse;


import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;


import kotlin.text.StringsKt;

import app.waterintake.WaterIntakeLogRepositoryImpl;

import workcallbacks.LikeResultMapper;

import java.util.Objects;

/**
 * A kind number is meaningful only with the method called; the same number selects unrelated
 * branches in accept and apply.
 */
public final class MultiActionDispatcher implements io.reactivex.rxjava3.functions.Function, app.event.EventObserver.ResultListener, com.google.android.gms.tasks.OnSuccessListener, io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Consumer {

    /**
     * Set once in the constructor and read on every accept and apply call.
     */
    public final int kind;

    /**
     * Receiver cast to a branch-specific type on each call; nothing checks it earlier.
     */
    public final Object target;


    /**
     * Passes the task's result to the target's onResult regardless of kind, so the result must be
     * a TaskResponse.
     */
    @Override
    public void onSuccess(Object p0) {
        ((TaskCallback) this.target).onResult((TaskResponse) p0);
    }


    /** Kind 3 observes the dashboard event; events take the accept branch. */
    @Override
    public void onEvent(Object content) {
        accept(content);
    }

    @Override
    public void accept(Object result) {
        // Only kind 3 has a case; every other kind is handled as the cart screen.
        switch (this.kind) {
            case 3:
                ProfessionalDashboardActivity activity3 = (ProfessionalDashboardActivity) this.target;
                Boolean patientsCenter = (Boolean) result;

                int defaultPage = ProfessionalDashboardActivity.DEFAULT_PAGE;
                Objects.requireNonNull(activity3);

                // A null flag throws on unboxing; false leaves the pager on its current page.
                if (patientsCenter) {
                    ViewPager viewPager = activity3.materialPager.getViewPager();
                    ProfessionalDashboardPage page = ProfessionalDashboardPage.PATIENTS;
                    // index of the patients page
                    viewPager.setCurrentItem(1);
                }
                break;
            default:
                SnackbarFragment fragment10 = (CartScreenState) this.target;
                Throwable throwable = (Throwable) result;
                int defaultValue = CartScreenState.DEFAULT_VALUE;
                Objects.requireNonNull(fragment10);

                // A NoNetworkException shows the plain network error; any other failure shows the
                // invalid order message with a retry action bound to the same fragment.
                if (throwable instanceof NoNetworkException)
                    fragment10.showSnackbar(co.torravel.ikarian.R.string.error_network);
                else
                    fragment10.showSnackbarWithRetry(
                            co.torravel.ikarian.R.string.fragment_product_prescription_error_invalid_order,
                            new ActionClickListener(fragment10, 1));
                break;
        }
    }

    @Override
    public Object apply(Object t) {
        // Each case returns; unlisted kinds such as 3, 4, 10 or 12 reach the default branch and
        // treat the target as the water intake repository.
        switch (kind) {
            case 0:
                PatientAnalyticsTracker patientAnalyticsTracker = (PatientAnalyticsTracker) target;
                UserProperties userProperties = (UserProperties) t;
                Intrinsics.checkNotNullParameter(patientAnalyticsTracker, "this$0");
                AnalyticsLogger analyticsService = patientAnalyticsTracker.analyticsService;
                Intrinsics.checkNotNullExpressionValue(userProperties, "it");
                analyticsService.setUserProperties(userProperties);
                // The properties are set synchronously inside apply; the returned empty
                // Completable then completes at once.
                return CompletableEmpty.INSTANCE;
            case 1:
                AppointmentRepositoryImpl appointmentRepositoryImpl = (AppointmentRepositoryImpl) target;
                Appointment appointmentDto = (Appointment) t;
                Intrinsics.checkNotNullParameter(appointmentRepositoryImpl, "this$0");
                // Inserts or replaces the appointment and returns the same object so the stream
                // continues with it.
                appointmentRepositoryImpl.daoSession.appointmentDao.insertOrReplace(new Appointment[]{appointmentDto});
                return appointmentDto;
            case 2:
                ConversationRepositoryImpl conversationRepositoryImpl = (ConversationRepositoryImpl) target;
                Conversation conversationDto = (Conversation) t;

                // Saves through the repository's transaction with null as the second argument,
                // then returns the conversation itself.
                conversationRepositoryImpl.runSaveTransaction(conversationDto, null);
                return conversationDto;
            case 5:
                PridaVelViewModel pridaVelViewModel = (PridaVelViewModel) target;
                BelteDor belteDor = (BelteDor) t;
                Intrinsics.checkNotNullParameter(pridaVelViewModel, "this$0");
                Number belteDorId = belteDor.id;
                Intrinsics.checkNotNullExpressionValue(belteDorId, "belteDor.id");
                Single choices = pridaVelViewModel.belteDorService.getBelteDorChoices(belteDorId.longValue());
                Objects.requireNonNull(choices);
                // cache runs the choice request and both mappings once and replays the result to
                // every later subscriber.
                Single completable = new SingleMap<>(choices, ErrorMapper.LIST_PASS)
                        .map(new MealPlanLoadFunction(pridaVelViewModel, 1)).cache();
                BelteDorChoicesResolver resolver = new BelteDorChoicesResolver(belteDor, pridaVelViewModel, 1);
                // The resolver combines the cached choices with the belteDor and view model into
                // the returned Single.
                SingleFlatMap completable2 = new SingleFlatMap<>(completable, resolver);
                return completable2;
            case 6:
                MeasurementRepositoryImpl measurementRepositoryImpl = (MeasurementRepositoryImpl) target;

                Measurement measurementDto = (Measurement) t;
                // The incoming measurement only supplies the type and date for the DAO lookup.
                return measurementRepositoryImpl.preferences.measurementDao.findByTypeOnDate(
                        measurementDto.measurementType, measurementDto.date);
            case 7:
                HandleLikeOnMeasurementWorker measurementWorker = (HandleLikeOnMeasurementWorker) target;
                Long measurementId = (Long) t;
                int defaultTypeId = HandleLikeOnMeasurementWorker.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(measurementWorker, "this$0");
                String likedAt = measurementWorker.getInputData().getString("param_activity_liked_at_timestamp");
                LocalDateTime likedAtTime = likedAt == null ? null : com.google.gson.internal.d_2.r(likedAt);
                // A missing type id falls back to DEFAULT_INT before the code is turned into a
                // MeasurementType; a null type fails the check below.
                MeasurementType measurementType = MeasurementType.fromCode(measurementWorker.getInputData().getInt("param_measurement_type_id",
                        HandleLikeOnMeasurementWorker.DEFAULT_INT));
                int id = (int) measurementId.longValue();
                boolean hasLikedAt = likedAtTime != null;
                Intrinsics.checkNotNullExpressionValue(measurementType, "measurementType");
                HandleLikeOnMeasurementWorker.NotificationData likeInfo = new HandleLikeOnMeasurementWorker.NotificationData(id, hasLikedAt, measurementType);
                Maybe like = measurementWorker.likeRepository.sendLike(measurementId,
                        likedAtTime != null ? com.google.gson.internal.d_2.z(likedAtTime) : null);
                LikeResultMapper mapper = new LikeResultMapper(likeInfo, 6);
                Objects.requireNonNull(like);
                // Maps a like result with likeInfo, and emits likeInfo itself when sendLike
                // completes empty, so the result always has a value.
                return new MaybeMap<>(like, mapper).defaultIfEmpty(likeInfo);
            case 8:
                PatientRepository this$0 = (PatientRepository) target;
                PatientDto patient = (PatientDto) t;
                Integer maxImageSize = PatientRepository.MAX_IMAGE_SIZE;
                Objects.requireNonNull(this$0);
                DataLoadTask task = new DataLoadTask(this$0, patient, 1);

                // The load runs on the io scheduler; MaybeFromCallable completes empty when the
                // task returns null.
                Maybe maybe = new MaybeFromCallable<>(task).subscribeOn(Schedulers.io());

                return maybe;
            case 9:
                PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = (PatientDashboardWidgetsViewModel) target;
                BelteDor beldeVan = (BelteDor) t;
                Intrinsics.checkNotNullParameter(patientDashboardWidgetsViewModel, "this$0");
                Number belteDorId2 = beldeVan.id;
                Intrinsics.checkNotNullExpressionValue(belteDorId2, "belteDor.id");
                Single choices2 = patientDashboardWidgetsViewModel.belteDorService.getBelteDorChoices(belteDorId2.longValue());
                Objects.requireNonNull(choices2);
                // Each choice is named (SwitchCallback kind 5) in the stored order, and the named choices
                // make the component's row.
                Single completable3 = choices2.flattenAsObservable(MultiMapper.IDENTITY_LIST_COPY)
                        .concatMapSingle(new SwitchCallback(patientDashboardWidgetsViewModel, 5)).toList().cache();
                MealPlanFunction function = new MealPlanFunction(beldeVan, patientDashboardWidgetsViewModel, 2);
                Single completable4 = completable3.map(function);

                return completable4;
            case 11:
                OrderRepository orderRepository = (OrderRepository) target;
                Pair pair = (Pair) t;
                // The pair's second element is the Long passed first and its first element the
                // request; ignoreElement drops the created value and keeps only completion or
                // error.
                return orderRepository.singleOrderService.create((Long) pair.second, (SingleOrderRequest) pair.first).ignoreElement();
            case 13:
                CreateProfessionalAppointmentReminderNotificationReceiver createProfessionalAppointmentReminderNotificationReceiver = (CreateProfessionalAppointmentReminderNotificationReceiver) target;
                Appointment appointment = (Appointment) t;
                Intrinsics.checkNotNullParameter(
                        createProfessionalAppointmentReminderNotificationReceiver, "this$0");
                PatientsManager patientsManager = createProfessionalAppointmentReminderNotificationReceiver.patientsManager;
                // An unset patientsManager throws an uninitialized property error, so the throw
                // null after it is never reached.
                if (patientsManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("patientsManager");
                    throw null;
                }
                Number number = appointment.patientId;
                Intrinsics.checkNotNullExpressionValue(number, "it.patientId");
                long longValue = number.longValue();
                PatientLoader patientLoader = new PatientLoader(patientsManager, longValue);
                // Loads the appointment's patient on the io scheduler; a null patientId has
                // already failed the check above.
                return new MaybeFromCallable<>(patientLoader).subscribeOn(Schedulers.io());
            default:
                WaterIntakeLogRepositoryImpl waterIntakeLogRepositoryImpl = (WaterIntakeLogRepositoryImpl) target;
                RestResponse syncResponse = (RestResponse) t;
                Objects.requireNonNull(waterIntakeLogRepositoryImpl);
                // The response data is cast to RestElement before the upsert, so data of another
                // type fails at the cast.
                return waterIntakeLogRepositoryImpl.upsertFromRemote((RestElement) syncResponse.getData());
        }
    }

    @Override
    public boolean test(Object o) {
        // Ignores kind; passes only when the id is not -1, with null counted as passing, and the
        // log time input is present and not blank: id -1 fails, id 5 with a blank time fails, id 5
        // with a time passes.
        ListenableWorker worker = (HandleLikeOnPhysicalActivityLogWorker) target;
        Long logId = (Long) o;
        Intrinsics.checkNotNullParameter(worker, "this$0");
        boolean valid = false;
        if (logId == null || logId.longValue() != -1L) {
            String logTimeTimestamp = worker.getInputData().getString("param_physical_activity_log_time_timestamp");
            if (logTimeTimestamp != null && !StringsKt.isBlank(logTimeTimestamp)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public MultiActionDispatcher(Object callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }
}
