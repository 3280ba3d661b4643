/*
 * Multi-interface callback whose primary and secondary hold the values each method needs. The
 * one-argument apply switches on kind: it loads conversation summaries, passes a URI and file to a
 * helper, creates an activity log, or turns a save error into a result. The other methods ignore
 * kind. onResult restarts at the session screen, run starts a water-intake notification status
 * update, a() delegates to tf.j_2, and the two-argument apply builds an order request by blocking
 * on three parallel parts.
 */
package app.conversation3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import cart.OrderRepository;
import cart.AvatarBitmapCallable;
import cart.CallableTask;

import co.torravel.nutrium.enums.WaterIntakeNotificationsStatus;
import co.torravel.nutrium.order.network.request.SingleOrderRequest;
import co.torravel.nutrium.physicalactivity.view.viewmodel.PhysicalActivitiesViewModel;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.waterintake.view.DisableWaterIntakeNotificationsViewModel;

import java.time.LocalDateTime;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import androidx.paging.PagingSource;

import app.conversation2.MultiMapper;

import app.physicalactivity.data.ActivityLogRepositoryImpl;

import activitylog.PhysicalActivityLog;

import app.service.PatientRepository;

import app.waterintake.coroutine.UpdateNotificationStatusCoroutine;

import app.patient.dashboard.UserBaseActivity;

import app.event.EventObserver;

import measurement2.DataLoadTask;

import app.model.EntityRecord;

public final class SwitchFunction implements io.reactivex.rxjava3.functions.Function, io.reactivex.rxjava3.functions.BiFunction, EventObserver.ResultListener, io.reactivex.rxjava3.functions.Action, vf.a_2.a_3 {
    /**
     * Only the one-argument apply reads this. Kinds 0, 1 and 2 have their own cases, and every
     * other value handles an activity-log error.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;

    @Override
    public final Object apply(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                {
                    ConversationPagingSource pagingSource = (ConversationPagingSource) this.primary;
                    PagingSource.LoadParams params = (PagingSource.LoadParams) this.secondary;
                    LocalDateTime time = (LocalDateTime) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagingSource, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "$params");
                    // Summaries are requested with the page's load size and the time emitted
                    // upstream, with null passed as the middle argument.
                    return pagingSource.conversationManager.getConversationSummaries(params.getLoadSize(), null, time);
                }
            case 1:
                {
                    PatientRepository patientRepository = (PatientRepository) this.primary;
                    Uri uri = (Uri) this.secondary;
                    File file = (File) obj;
                    // The helper receives the repository's context, the URI and the file. The same
                    // file object is then returned so the next stage can use it.
                    com.google.gson.internal.c_2.l(patientRepository.context, uri, file);
                    return file;
                }
            case 2:
                {
                    PhysicalActivitiesViewModel physicalActivitiesViewModel = (PhysicalActivitiesViewModel) this.primary;
                    PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.secondary;
                    Long l = (Long) obj;
                    return physicalActivitiesViewModel.repository.create(l, physicalActivityLog);
                }
            default:
                {
                    ActivityLogRepositoryImpl activityLogRepository = (ActivityLogRepositoryImpl) this.primary;
                    PhysicalActivityLog physicalActivityLog = (PhysicalActivityLog) this.secondary;
                    Throwable error = (Throwable) obj;
                    // A recoverable error becomes a successful single carrying the log that was
                    // being saved, so the chain continues. Any other error is emitted again
                    // unchanged.
                    return activityLogRepository.isRecoverableError(error) ? io.reactivex.rxjava3.core.Single.just(physicalActivityLog) : io.reactivex.rxjava3.core.Single.error(error);
                }
        }
    }

    /** EventObserver hands each event over here; onResult handles it. */
    @Override
    public final void onEvent(Object content) {
        onResult(content);
    }

    @Override
    public final void onResult(Object obj) {
        UserBaseActivity userBaseActivity = (UserBaseActivity) this.primary;
        LiveData liveData = (LiveData) this.secondary;
        Bundle bundle = (Bundle) obj;
        int i = UserBaseActivity.DEFAULT_VALUE;
        Objects.requireNonNull(userBaseActivity);
        // An activity that is already finishing ignores the result, so the session screen is not
        // launched from it.
        if (userBaseActivity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(userBaseActivity, SessionActivity.class);
        // NEW_TASK together with CLEAR_TASK starts the session screen in a fresh task with the
        // earlier activities cleared, and the bundle's extras are passed along.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtras(bundle);
        userBaseActivity.startActivity(intent);
        userBaseActivity.finish();
        // Observers are removed after finish so this activity receives no further events from the
        // LiveData.
        liveData.removeObservers(userBaseActivity);
    }

    @Override
    public final void run() {
        DisableWaterIntakeNotificationsViewModel disableWaterIntakeNotificationsViewModel = (DisableWaterIntakeNotificationsViewModel) this.primary;
        WaterIntakeNotificationsStatus waterIntakeNotificationsStatus = (WaterIntakeNotificationsStatus) this.secondary;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(disableWaterIntakeNotificationsViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(waterIntakeNotificationsStatus, "$waterIntakeNotificationsStatus");
        // The view model and the chosen status are handed to UpdateNotificationStatusCoroutine,
        // which is started through c0.a_2.I with b0.p_2.A of the view model.
        c0.a_2.I(b0.p_2.A(disableWaterIntakeNotificationsViewModel), null, 0, new UpdateNotificationStatusCoroutine(disableWaterIntakeNotificationsViewModel, waterIntakeNotificationsStatus, null), 3);
    }

    @Override
    public final Object a() {
        // Works like ChainedFunction.a, reading field c of primary, but calls z with secondary
        // instead of D.
        return ((tf.j_2) this.primary).c.z((mf.q_2) this.secondary);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        OrderRepository orderRepository = (OrderRepository) this.primary;
        List list = (List) this.secondary;
        EntityRecord entityRecord = (EntityRecord) obj;
        EntityRecord entityRecord2 = (EntityRecord) obj2;
        int i = OrderRepository.NO_ERROR_CODE;
        Objects.requireNonNull(orderRepository);
        // The list in secondary feeds DataLoadTask kind 3, the first record feeds
        // AvatarBitmapCallable, and the second record feeds CallableTask. Each becomes a separate
        // Observable on the computation scheduler.
        DataLoadTask dataLoadTask = new DataLoadTask(orderRepository, list, 3);
        io.reactivex.rxjava3.core.Observable single = io.reactivex.rxjava3.core.Observable.fromCallable(dataLoadTask);
        io.reactivex.rxjava3.core.Scheduler scheduler = io.reactivex.rxjava3.schedulers.Schedulers.computation();
        io.reactivex.rxjava3.core.Observable p = single.subscribeOn(scheduler);
        AvatarBitmapCallable avatarBitmapCallable = new AvatarBitmapCallable(orderRepository, entityRecord, 0);
        io.reactivex.rxjava3.core.Observable p2 = io.reactivex.rxjava3.core.Observable.fromCallable(avatarBitmapCallable).subscribeOn(scheduler);
        CallableTask callableTask = new CallableTask(orderRepository, entityRecord2, 0);
        io.reactivex.rxjava3.core.Observable p3 = io.reactivex.rxjava3.core.Observable.fromCallable(callableTask).subscribeOn(scheduler);
        MultiMapper multiMapper = MultiMapper.ORDER_REQUEST_COMBINER;
        // All three parts are built in parallel on io.reactivex.rxjava3.schedulers.Schedulers.computation() and combined only when each has
        // produced its value.
        io.reactivex.rxjava3.core.Observable zipped = io.reactivex.rxjava3.core.Observable.zip(p, p2, p3, multiMapper).subscribeOn(scheduler);
        // Blocks until the zipped request has been built.
        Object result = zipped.blockingFirst();
        if (result == null) {
            throw new NoSuchElementException();
        }
        return (SingleOrderRequest) result;
    }

    /**
     * Arguments come in the order primary, secondary, then kind. Each method casts these fields
     * without checking, so they must match the path the caller will use.
     */
    public SwitchFunction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
    }
}
