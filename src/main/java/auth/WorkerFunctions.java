/*
 * Groups small callbacks used by background work and reactive chains, with kind selecting the
 * branch inside apply(); readJson, onFailure and test ignore kind. The single-argument apply
 * covers error handling, mapping fitness sessions, extracting a measurement's date and passing
 * lists through. Error handling either records throwables and re-raises them as Completable or
 * Observable errors, or turns them into worker Retry or Failure results. The five-argument apply
 * turns notification settings and a container type into a set of short tags.
 */
package auth;

import android.util.JsonReader;

import androidx.work.ListenableWorker;

import app.fitness.SessionMapper;
import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.util.restclient.RetrofitException;
import kotlin.collections.CollectionsKt;
import com.google.android.gms.fitness.result.SessionReadResponse;
import json.JsonParser;
import logging.Logger;
import measurement.Measurement;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;
import io.reactivex.rxjava3.functions.Predicate;
import com.google.android.gms.tasks.OnFailureListener;

import com.google.android.gms.fitness.result.SessionReadResult;

import java.util.stream.Collectors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WorkerFunctions implements OnFailureListener, Function5, Function, Predicate, JsonParser.ElementParser {
    public static final WorkerFunctions workerResultMapper = new WorkerFunctions(0);
    public static final WorkerFunctions emptyResultMapper = new WorkerFunctions(1);
    public static final WorkerFunctions errorLoggingMapper = new WorkerFunctions(2);
    public static final WorkerFunctions sessionListMapper = new WorkerFunctions(3);
    public static final WorkerFunctions httpErrorMapper = new WorkerFunctions(4);
    public static final WorkerFunctions dataFieldGetter = new WorkerFunctions(5);
    public static final WorkerFunctions workerFailureMapper = new WorkerFunctions(6);
    public static final WorkerFunctions listIdentity = new WorkerFunctions(7);
    public static final WorkerFunctions workerSuccessMapper = new WorkerFunctions(8);
    public static final WorkerFunctions workerStopMapper = new WorkerFunctions(9);
    /**
     * Read only by the single-argument apply(); kinds 0, 1, 6, 8 and 9 all reach its default
     * branch, which treats the input as a Throwable.
     */
    public final int kind;

    public WorkerFunctions(final int i) {
        this.kind = i;
    }

    @Override
    public final Object readJson(final JsonReader jsonReader) throws IOException {
        switch (this.kind) {

            default: {
                return JsonParser.parseValue(jsonReader);
            }
        }
    }

    @Override
    public final void onFailure(final Exception ex) {
        switch (this.kind) {

            default: {
                final AccountSessionManager manager = AccountSessionManager.instance;
                // Failures are only recorded; nothing is rethrown or retried.
                Logger.getInstance().recordException(ex);
            }
        }
    }

    @Override
    public final boolean test(final Object o) {
        switch (this.kind) {

            default: {
                // Unboxes a Boolean, so a null input throws NullPointerException.
                return (boolean) o;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {

            case 2: {
                final Throwable t = (Throwable) o;
                Logger.getInstance().recordException(t);
                // The throwable is recorded and then re-emitted, so the surrounding chain still
                // fails with the same error.
                return Completable.error(t);
            }
            case 3: {
                final SessionReadResponse response = (SessionReadResponse) o;
                // Each session is converted with a SessionMapper that also receives the whole
                // response, and the results keep the sessions' order.
                return (List) response.getSessions().stream()
                        .map(new SessionMapper(response, 0))
                        .collect(Collectors.toList());
            }
            case 4: {
                final Throwable t = (Throwable) o;
                // Network errors from Retrofit are re-emitted without being recorded; every other
                // throwable, including non-Retrofit ones, is recorded first.
                if (!(t instanceof RetrofitException) || !((RetrofitException) t).isNetworkError()) {
                    Logger.getInstance().recordException(t);
                }
                return Observable.error(t);
            }
            case 5: {
                return ((Measurement) o).date;
            }
            case 7: {
                return (List) o;
            }
            default: {
                final Throwable e = (Throwable) o;
                final ListenableWorker.Result result;
                // Network failures are retried, anything else is reported and fails the work
                if (e instanceof RetrofitException && ((RetrofitException) e).kind == RetrofitException.Kind.NETWORK) {
                    result = new ListenableWorker.Result.Retry();
                } else {
                    Logger.getInstance().recordException(e);
                    result = new ListenableWorker.Result.Failure();
                }
                return result;
            }
        }
    }

    @Override
    public final Object apply(final Object o, final Object o2, final Object o3, final Object o4, final Object o5) {
        // Every Boolean is unboxed, so any null flag throws NullPointerException; only the
        // container type may be null.
        final Boolean notificationsEnabled = (Boolean) o;
        final Boolean waterIntakeNotificationsEnabled = (Boolean) o2;
        final Boolean mealPlanNotificationsEnabled = (Boolean) o3;
        final LiquidContainerType type = (LiquidContainerType) o4;
        final Boolean waterNotificationsFromMealPlan = (Boolean) o5;
        final ArrayList<String> list = new ArrayList<>();
        if (notificationsEnabled) {
            list.add("global");
        }
        if (waterIntakeNotificationsEnabled) {
            list.add("water");
        }
        if (mealPlanNotificationsEnabled) {
            list.add("meals");
        }
        final int containerIndex;
        if (type == null) {
            containerIndex = -1;
        } else {
            // Only the three listed container types map to a tag index; null or any other type
            // gives -1 and adds no container tag.
            containerIndex = type == LiquidContainerType.GLASS ? 1 : type == LiquidContainerType.MEDIUM_BOTTLE ? 2 : type == LiquidContainerType.LARGE_BOTTLE ? 3 : -1;
        }
        switch (containerIndex) {
            case 1: {
                list.add("wS");
                break;
            }
            case 2: {
                list.add("wM");
                break;
            }
            case 3: {
                list.add("wL");
                break;
            }
            default: {
                break;
            }
        }
        if (waterNotificationsFromMealPlan) {
            list.add("wMeal");
        }
        // For example, flags true, false, true with GLASS and true yield global, meals, wS, wMeal.
        // The tags are distinct, so converting to a set keeps all of them in insertion order.
        return CollectionsKt.toSet(list);
    }
}
