/*
 * An RxWorker that handles a like notification using WorkManager input data. createWork maps the
 * integer type id to a FollowUpActivityType, then runs it through PayloadCheck twice: first as a
 * filter, then as a completable step. Both PayloadCheck instances receive this worker, and the
 * public accessors below expose the resource id, liked-at timestamp and meta from the same input
 * data. The work reports Success when the filter drops the value or when the completable finishes;
 * an error from the completable fails the Single instead.
 */
package co.torravel.nutrium.activitiy.worker;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.rxjava3.RxWorker;

import app.base.WorkerCreator;
import app.filters.FollowUpTypePredicate;
import app.notifications.PayloadCheck;
import app.notifications.ResultMapper;

import co.torravel.nutrium.enums.FollowUpActivityType;

import com.google.gson.Gson;

import java.util.stream.Stream;

import java.lang.reflect.Type;

import preferences.PreferencesStore;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public class HandleLikeOnPatientActivityPushNotificationPayloadWorker extends RxWorker {

    /**
     * None of this class's own methods read it; it is public, so a collaborator that holds the
     * worker can reach it.
     */
    public final PreferencesStore payloadSource;

    public HandleLikeOnPatientActivityPushNotificationPayloadWorker(
        Context appContext,
        WorkerParameters workerParams,
        final PreferencesStore payloadSource
    ) {
        super(appContext, workerParams);

        this.payloadSource = payloadSource;
    }

    @Override
    public final Single<ListenableWorker.Result> createWork() {
        // A missing key gives -1. When the predicate accepts no constant, the type becomes
        // UNKNOWN; when it accepts several, findFirst keeps the first one in values() declaration
        // order.
        FollowUpActivityType activityType = (FollowUpActivityType) Stream.of(FollowUpActivityType.values())
                .filter(new FollowUpTypePredicate(getInputData().getInt("param_activity_like_type_id", -1)))
                .findFirst()
                .orElse(FollowUpActivityType.UNKNOWN);

        // If the filter leaves the Maybe empty, flatMapCompletable completes at once, the second
        // PayloadCheck never runs, and andThen still emits Success.
        return Single.just(activityType)

                .filter(new PayloadCheck(this, 0))

                .flatMapCompletable(new PayloadCheck(this, 1))

                .andThen(Single.just(new ListenableWorker.Result.Success()));
    }

    /**
     * Reads the resource id with -1 as the default and passes it through ResultMapper.INSTANCE_0
     * as a filter, so the Maybe can complete empty.
     */
    public final Maybe<Long> getResourceIdSingle() {
        return Single.just(getInputData().getLong("param_activity_resource_id", -1L))
                .filter(ResultMapper.INSTANCE_0);
    }

    /**
     * Returns null when the input data has no timestamp key.
     */
    public final String getLikedAtTimestamp() {
        return getInputData().getString("param_activity_liked_at_timestamp");
    }

    /**
     * Parses the meta JSON string from the input data into metaClass with a new Gson instance; if
     * the key is missing, meta is null and fromJson returns null.
     */
    public final <T> T getMetaAs(final Class<T> metaClass) {
        String meta = getInputData().getString("param_activity_meta");
        // Gson type for the requested meta class
        Type metaType = com.google.gson.internal.$Gson$Types.canonicalize(metaClass);
        com.google.gson.internal.$Gson$Types.getRawType(metaType);
        metaType.hashCode();
        return new Gson().fromJson(meta, metaType);
    }

    /**
     * Gives every worker it creates the same PreferencesStore it received when it was built.
     */
    public static final class WorkerFactory implements WorkerCreator {

        public final PreferencesStore payloadSource;

        public WorkerFactory(final PreferencesStore payloadSource) {
            this.payloadSource = payloadSource;
        }

        @Override
        public final ListenableWorker createWorker(
            Context appContext,
            WorkerParameters workerParameters
        ) {
            return new HandleLikeOnPatientActivityPushNotificationPayloadWorker(
                appContext,
                workerParameters,
                payloadSource
            );
        }
    }
}
