/*
 * Holds the RxJava mapping steps for two unrelated flows, picked by kind. Kind 0 runs in the
 * appointment reminder receiver: given whether notifications are enabled, it builds a Completable
 * that loads the appointment by id, maps and flattens it through ResultMapper,
 * MultiActionDispatcher and AuthTask, and posts the notification with ReminderOrSyncFunction.
 * Other kinds handle a shopping list error for the list whose id is stored in appointmentId. The
 * owner and context fields change type with kind, so every cast assumes the constructor got
 * arguments matching it.
 */
package app.notification.mapping;

import android.content.Context;

import app.dao.entity.DietEntry;
import app.dispatch2.MultiActionDispatcher;

import appointment.repository.AppointmentRepository;

import auth.AuthTask;

import shoppinglistrepository.ShoppingListRepositoryImpl;
import shoppinglistrepository.ShoppingListResult;


import co.torravel.nutrium.professionalappointment.receiver.CreateProfessionalAppointmentReminderNotificationReceiver;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatten;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;

import java.util.Objects;

import result.mappers.ResultMapper;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Function;

public final class AppointmentFlowFunction implements Function {
    public final int kind;
    public final Object owner;
    public final long appointmentId;
    /**
     * A Context in kind 0 and a String default error message in every other kind.
     */
    public final Object context;

    @Override
    public final Object apply(Object value) {
        Completable completableSource;
        Observable observableSource;

        switch (this.kind) {
            case 0:
                CreateProfessionalAppointmentReminderNotificationReceiver broadcastReceiver = (CreateProfessionalAppointmentReminderNotificationReceiver) this.owner;
                long longValue = this.appointmentId;
                Context context = (Context) this.context;
                Boolean isEnabled = (Boolean) value;
                CreateProfessionalAppointmentReminderNotificationReceiver.Companion companion = CreateProfessionalAppointmentReminderNotificationReceiver.Companion;
                Intrinsics.checkNotNullParameter(broadcastReceiver, "this$0");
                // Kotlin null checks: a null receiver or a null Boolean throws
                // NullPointerException before any work starts.
                Intrinsics.checkNotNullExpressionValue(isEnabled, "notificationsEnabled");
                if (isEnabled) {
                    AppointmentRepository appointmentRepository = broadcastReceiver.appointmentManager;
                    // The injected repository was never set; this throws
                    // UninitializedPropertyAccessException instead of continuing.
                    if (appointmentRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appointmentManager");
                        throw null;
                    }

                    // If the appointment Maybe completes empty, the later mapping steps are
                    // skipped and the final Completable just completes, posting nothing.
                    Maybe appointmentSource = appointmentRepository.get(longValue);
                    ResultMapper mapper = ResultMapper.unitConversionMapper;
                    Objects.requireNonNull(appointmentSource);
                    MaybeMap mapAppointment = new MaybeMap(appointmentSource, mapper);

                    MultiActionDispatcher dispatchAppointment = new MultiActionDispatcher(broadcastReceiver, 13);
                    MaybeMap dispatchMapped = new MaybeMap(mapAppointment, dispatchAppointment);

                    AuthTask resultHandler = new AuthTask(broadcastReceiver, context, 4);
                    MaybeFlatten resultFlatMap = new MaybeFlatten(dispatchMapped, resultHandler);

                    ReminderOrSyncFunction reminderOrSyncFunction = new ReminderOrSyncFunction(broadcastReceiver, longValue, 0);
                    completableSource = new MaybeFlatMapCompletable(resultFlatMap, reminderOrSyncFunction);
                } else {
                    // With notifications disabled the result completes at once without touching
                    // the repository.
                    completableSource = Completable.complete();
                }
                return completableSource;
            default:
                ShoppingListRepositoryImpl shoppingListRepository = (ShoppingListRepositoryImpl) this.owner;
                long listId = this.appointmentId;
                String defaultErrorMessage = (String) this.context;
                Throwable error = (Throwable) value;
                // The list is loaded before the error is classified, since two of the three
                // branches change or delete it.
                DietEntry shoppingListList = (DietEntry) shoppingListRepository.daoSession.shoppingListDao.load(listId);
                // Network error: keep the list locally but mark it inactive with the default
                // message, save it, and emit it as loaded so the caller gets the local copy.
                if (shoppingListRepository.isNetworkError(error)) {
                    shoppingListList.description = defaultErrorMessage;
                    shoppingListList.active = false;
                    shoppingListRepository.daoSession.shoppingListDao.update(new DietEntry[]{shoppingListList});
                    observableSource = Observable.just(new ShoppingListResult.ShoppingListLoaded(shoppingListList));
                } else if (shoppingListRepository.isNotFound(error) || shoppingListRepository.isValidationError(error)) {
                    if (shoppingListRepository.isNotFound(error)) {
                        shoppingListRepository.deleteLocalList(shoppingListList);
                    }
                    observableSource = Observable.just(new ShoppingListResult.DeletionResult(false));
                } else {
                    // Any other error is passed downstream unchanged.
                    observableSource = Observable.error(error);
                }
                return observableSource;
        }
    }

    public AppointmentFlowFunction(Object owner, long appointmentId, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.appointmentId = appointmentId;
        this.context = context;
    }
}
