/*
 * Holds shared stateless Rx callbacks, each a singleton with a type code. apply switches on that
 * code to flatten lists, record and re-emit errors, map entities to food-list headers, normalise
 * units, group lists, or turn paging refresh failures into mediator errors. The predicate test
 * behaves the same for every instance and keeps only appointments that are not canceled.
 */
package app.appointment.notification;

import androidx.work.ListenableWorker;

import app.appointment.Appointment;
import app.conversation2.FieldGetter;
import app.foodlist.DomainFoodListItem;
import app.misavex.MisaVexEntity;

import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.util.restclient.RetrofitException;

import kotlin.collections.CollectionsKt;

import logging.Logger;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

import androidx.paging.RemoteMediator;

/**
 * Shared stateless functions; the type selects which mapping {@link #apply} performs.
 */
public final class ReminderMappers implements io.reactivex.rxjava3.functions.Predicate, io.reactivex.rxjava3.functions.Function {
    public static final ReminderMappers NOT_CANCELED = new ReminderMappers(0);
    public static final ReminderMappers SCHEDULE_TIMES = new ReminderMappers(1);
    public static final ReminderMappers ERROR = new ReminderMappers(2);
    public static final ReminderMappers LIST_IDENTITY = new ReminderMappers(3);
    public static final ReminderMappers WORKER_RESULT = new ReminderMappers(4);
    public static final ReminderMappers FOOD_ITEM = new ReminderMappers(5);
    public static final ReminderMappers UNIT_CONVERSION = new ReminderMappers(6);
    public static final ReminderMappers GROUP_BY = new ReminderMappers(7);
    public static final ReminderMappers FAILURE = new ReminderMappers(8);
    /**
     * A failed water log refresh as the paging mediator's error result, recorded unless it is a
     * network error (MultiMapper's errorResult; WaterIntakeRetryHost reads it here).
     */
    public static final app.conversation2.MultiMapper ON_REFRESH_ERROR = app.conversation2.MultiMapper.errorResult;
    /**
     * Type code set at construction. Codes 1 to 7 pick their own case in apply, and any other
     * code, such as 8 for FAILURE, falls to the default branch.
     */
    public final int type;

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 1:
                {
                    List list = (List) obj;
                    // Flattens a list of lists into one new list; for example, [[a, b], [c]]
                    // becomes [a, b, c].
                    return CollectionsKt.toList(CollectionsKt.flatten(list));
                }
            case 2:
                {
                    Throwable throwable = (Throwable) obj;
                    // The error is recorded and then re-emitted as a failed Completable, so
                    // logging does not swallow the failure.
                    Logger.getInstance().recordException(throwable);
                    return io.reactivex.rxjava3.core.Completable.error(throwable);
                }
            case 3:
                return (List) obj;
            case 4:
                {
                    List list = (List) obj;
                    // The list contents are ignored: any emitted list maps to a successful worker
                    // result.
                    return new ListenableWorker.Result.Success();
                }
            case 5:
                {
                    MisaVexEntity entity = (MisaVexEntity) obj;
                    Number id = entity.id;
                    long longValue = id.longValue();
                    String food = entity.name;
                    return new DomainFoodListItem.HeaderDomainObject(longValue, food);
                }
            case 6:
                {
                    UnitOfMeasurement measurement = (UnitOfMeasurement) obj;
                    // Only LITER changes, becoming MILLILITER; every other unit passes through as
                    // given.
                    return measurement == UnitOfMeasurement.LITER ? UnitOfMeasurement.MILLILITER : measurement;
                }
            case 7:
                // Groups the list's items into a map keyed by whatever FieldGetter.INSTANCE
                // returns for each item.
                return (Map) ((List) obj).stream().collect(Collectors.groupingBy(FieldGetter.INSTANCE));
            default:
                {
                    Throwable throwable = (Throwable) obj;
                    // The error is logged unless it is a RetrofitException whose isExpected() is
                    // true. Either way it is wrapped for the paging mediator rather than thrown.
                    if (!(throwable instanceof RetrofitException) || !((RetrofitException) throwable).isExpected()) {
                        Logger.getInstance().recordException(throwable);
                    }
                    return new RemoteMediator.MediatorResult.Error(throwable);
                }
        }
    }

    public ReminderMappers(int i) {
        this.type = i;
    }

    @Override
    public final boolean test(Object obj) {
        // test ignores the type code, so any instance used as a Predicate filters out canceled
        // appointments.
        Appointment appointment = (Appointment) obj;
        return !appointment.isCanceled();
    }
}
