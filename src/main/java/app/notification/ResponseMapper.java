/*
 * Bundles several small RxJava, paging and Firebase callbacks in one class. The one-argument and
 * two-argument apply methods switch on the instance id, while test and extract ignore it. Each
 * named constant fixes an id, and each alias shares the instance of the constant it points to. Ids
 * with no one-argument case, such as 0, 5 and 8, fall to the default, which unwraps a
 * RestResponse's data as a list.
 */
package app.notification;

import account.model.AccountModel;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.util.restclient.RetrofitException;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.Optional;

import java.util.Collection;
import java.util.List;

import logging.Logger;

import measurement.Measurement;

import measurement2.MeasurementPairs;
import measurement2.MeasurementRepositoryImpl;

import androidx.paging.PagingSource;


import kotlin.Pair;

import io.reactivex.rxjava3.core.Notification;
import io.reactivex.rxjava3.core.Observable;

import schedule.PrimaryKeySelector;
import schedule.SecondaryKeySelector;

// Each instance picks one of the mappings below through its id.
public final class ResponseMapper implements Predicate, Function, BiFunction, LibraryVersionComponent.VersionExtractor {
    public static final ResponseMapper DATA = new ResponseMapper(0);
    /** The water intake goals answer's data (WaterIntakeRepositoryImpl): the same unwrap as DATA. */
    public static final ResponseMapper INSTANCE = DATA;
    public static final ResponseMapper WORKER_RESULT = new ResponseMapper(1);
    public static final ResponseMapper NOT_EMPTY = new ResponseMapper(2);
    public static final ResponseMapper PATIENT_PROFILE = new ResponseMapper(3);
    public static final ResponseMapper SORTED_SCHEDULE = new ResponseMapper(4);
    public static final ResponseMapper VALUE_PAIR = new ResponseMapper(5);
    public static final ResponseMapper LATEST_MEASUREMENT = new ResponseMapper(6);
    public static final ResponseMapper PAGE = new ResponseMapper(7);
    public static final ResponseMapper UNIT_MEASUREMENT = new ResponseMapper(8);
    public static final ResponseMapper LOG_ERROR = new ResponseMapper(9);
    public static final ResponseMapper ACTIVE_ACCOUNT = new ResponseMapper(10);
    public static final ResponseMapper TARGET_SDK = new ResponseMapper(11);
    /** NOT_EMPTY under the name the diary meal chain reads (adapters2.DispatchingAdapter kind 2). */
    public static final ResponseMapper nonEmptyListCheck = NOT_EMPTY;
    /** SORTED_SCHEDULE under the name the meal plan reminder chain reads (adapters2.DispatchingAdapter kind 3). */
    public static final ResponseMapper scheduleDateMapper = SORTED_SCHEDULE;
    /**
     * Chooses the branch in both apply methods and is fixed at construction.
     */
    public final int id;

    @Override
    public final String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        // Gives the target SDK level as decimal text, so 33 becomes "33". It gives an empty string
        // when the context has no ApplicationInfo.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override
    public final Object apply(Object value) {
        switch (id) {
            case 1:
                {
                    Throwable error = (Throwable) value;
                    // Only a RetrofitException that reports a network error maps to Retry. Any
                    // other throwable maps to Failure. Either result is wrapped in a single-item
                    // Observable.
                    return error instanceof RetrofitException && ((RetrofitException) error).isNetworkError()
                            ? Observable.just(new ListenableWorker.Result.Retry())
                            : Observable.just(new ListenableWorker.Result.Failure());
                }
            case 2:
                {
                    Collection collection = (List) value;
                    // True for a list with at least one element; a null list throws.
                    return !collection.isEmpty();
                }
            case 3:
                return ((Patient) value).avatarUrl;
            case 4:
                {
                    List list = (List) value;
                    // Flattens the list of lists and sorts by the primary key, breaking ties with
                    // the secondary key. For example, items (2,b), (1,c), (1,a) come out as (1,a),
                    // (1,c), (2,b).
                    return CollectionsKt.sortedWith(
                            CollectionsKt.flatten(list),
                            ComparisonsKt.compareBy(PrimaryKeySelector.INSTANCE, SecondaryKeySelector.INSTANCE));
                }
            case 6:
                {
                    List list = (List) value;
                    List<MeasurementType> types = MeasurementRepositoryImpl.SUPPORTED_TYPES;
                    // Taking the max under the reversed comparator picks the element NEWEST_FIRST
                    // orders first. The result is an Optional, empty for an empty list.
                    return list.stream().max(MeasurementPairs.NEWEST_FIRST.reversed());
                }
            case 7:
                {
                    List list = (List) value;
                    // Null previous and next keys mark this page as the only one, so paging loads
                    // nothing before or after it.
                    return new PagingSource.LoadResult.Page<>(list, null, null);
                }
            case 9:
                {
                    Throwable error = (Throwable) value;
                    Logger.getInstance().recordException(error);
                    // The error is recorded and then re-emitted unchanged, so downstream error
                    // handling still runs.
                    return Observable.error(error);
                }
            default:
                // Unwraps the response body's data list; the cast fails if the data is not a List.
                return (List) ((RestResponse) value).getData();
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (id) {
            case 5:
                {
                    Notification firstNotification = (Notification) first;
                    Notification secondNotification = (Notification) second;
                    // Pairs the values of two RxJava notifications; a completion or error
                    // notification contributes null.
                    return new Pair<>(firstNotification.getValue(), secondNotification.getValue());
                }
            default:
                {
                    // Every id other than 5 lands here. It expects a notification first and a unit
                    // second, and returns the unit before the measurement value.
                    Notification notification = (Notification) first;
                    UnitOfMeasurement measurement = (UnitOfMeasurement) second;
                    return new Pair<>(measurement, (Measurement) notification.getValue());
                }
        }
    }

    public ResponseMapper(int id) {
        this.id = id;
    }

    @Override
    public final boolean test(Object value) {
        Optional optional = (Optional) value;
        // Passes only a present account that is professional; an empty Optional fails without
        // reading the account.
        return optional.isPresent() && ((AccountModel) optional.get()).isProfessional();
    }
}
