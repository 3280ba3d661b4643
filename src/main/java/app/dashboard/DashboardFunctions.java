/*
 * Supplies six shared, stateless instances, one per kind from 0 to 5, that implement several
 * single-method interfaces at once. test always unwraps a Boolean and then always returns -1,
 * whatever the kind. apply branches on kind: 1 maps a water intake entity to its local date, 2
 * wraps a list as the only page of a paging load, 3 records the throwable and returns a worker
 * failure, and any other kind queries the transport contexts that have at least one event.
 */
package app.dashboard;

import android.database.sqlite.SQLiteDatabase;

import androidx.work.ListenableWorker;

import java.util.List;

import logging.Logger;

import entity.WaterIntakeLogEntity;
import app.physicalactivity.data.LogCursorMapper;

import androidx.paging.PagingSource;

import persistence.EventStore;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import utility.DateTimeUtils;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

public final class DashboardFunctions implements Predicate, Function, EventStore.Function, Continuation {
    public static final DashboardFunctions FIRST = new DashboardFunctions(0);
    public static final DashboardFunctions SECOND = new DashboardFunctions(1);
    public static final DashboardFunctions THIRD = new DashboardFunctions(2);
    public static final DashboardFunctions FOURTH = new DashboardFunctions(3);
    public static final DashboardFunctions FIFTH = new DashboardFunctions(4);
    public static final DashboardFunctions SIXTH = new DashboardFunctions(5);
    public final int kind;

    public DashboardFunctions(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null Boolean throws a NullPointerException here, so upstream values must be non-null.
        return bool.booleanValue();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return DateTimeUtils.toLocalDate2(((WaterIntakeLogEntity) obj).date);
            case 2:
                List list = (List) obj;
                // Null previous and next keys mark this page as the only one, so paging loads
                // nothing before or after it.
                return new PagingSource.LoadResult.Page<>(list, null, null);
            case 3:
                Throwable th = (Throwable) obj;
                // The exception is recorded before the worker reports Failure, which ends the work
                // without a retry.
                Logger.getInstance().recordException(th);
                return new ListenableWorker.Result.Failure();
            default:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join keeps only contexts referenced by at least one event, and distinct
                // collapses the repeated rows produced when a context has several events; the
                // argument array is empty because the query has no placeholders.
                return EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), LogCursorMapper.TRANSPORT_CONTEXTS);
        }
    }

    @Override
    public final Object then(Task task) {
        // The task is ignored and the boxed Integer -1 is returned.
        return -1;
    }
}
