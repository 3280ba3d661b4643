/*
 * Two RxJava mapping steps share one class, chosen by kind. Kind 0 ends the chain started in
 * PrivaVexEnabledCheck: given whether the meal comes from history, it either looks up the record
 * for the date and maps it to the meal's status through MealPrivaVexMapper, or yields false. The
 * other kind turns a cursor of dropped-event counts into a metrics object, adding the upload time
 * window, the database size against its limit and the value of eventStore.y.
 */
package privavex.task;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.mapping.WorkerMappers;

import app.meal.model.Meal;

import en.l_2;

import hn.n_2;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uf.k_2;
import uf.p_2;

import io.reactivex.rxjava3.core.Single;

public final class DataLoaderFunction implements io.reactivex.rxjava3.functions.Function, p_2.a_2 {

    /**
     * Picks the branch of apply; owner, input and state change type with it.
     */
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object state;

    public DataLoaderFunction(Object owner, Object input, Object state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.state = state;
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 0: {
                PrivaVexMealChecker dataLoaderManager = (PrivaVexMealChecker) owner;
                Meal meal = (Meal) input;
                LocalDate date = (LocalDate) state;
                Boolean isMealFromHistory = (Boolean) object;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataLoaderManager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(meal, "$meal");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "$date");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isMealFromHistory, "isMealFromHistory");
                o_2 result;
                // Only a meal from history queries the repository; otherwise false is returned
                // through o_2.o without any lookup.
                if (isMealFromHistory) {
                    io.reactivex.rxjava3.core.Maybe privaVex = dataLoaderManager.privaVexRepository.findByDate(date);
                    MealPrivaVexMapper mapper = new MealPrivaVexMapper(dataLoaderManager, meal);
                    // A found record goes to MealPrivaVexMapper, which reads the status of the
                    // matching meal entry. Boolean.FALSE is passed to j before the result is
                    // handed on with WorkerMappers.TWO_CASE.
                    o_2 mealStatus = new l_2<>(privaVex, mapper).j(Boolean.FALSE);
                    result = new n_2<>(mealStatus, WorkerMappers.TWO_CASE);
                } else {
                    result = o_2.o(Boolean.FALSE);
                }
                return result;
            }
            default: {
                // Builds client metrics from the dropped-event counts and the current storage usage.
                p_2 eventStore = (p_2) owner;
                Map eventsDroppedBySource = (Map) input;
                qf.a_2.a_3 metricsBuilder = (qf.a_2.a_3) state;
                Cursor cursor = (Cursor) object;
                jf.b_2 encoding = p_2.G1;
                qf.c_2.a_2 unknownReason = qf.c_2.a_2.REASON_UNKNOWN;
                // Each row holds the log source in column 0, a numeric reason in column 1 and a
                // dropped count in column 2.
                while (cursor.moveToNext()) {
                    String logSource = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    qf.c_2.a_2 reason;
                    // Codes 1 to 6 map in order to MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG,
                    // MAX_RETRIES_REACHED, INVALID_PAYLOD and SERVER_ERROR, so 3 gives
                    // PAYLOAD_TOO_BIG. Code 0 becomes REASON_UNKNOWN without a log; any other code
                    // is logged and also becomes REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        reason = qf.c_2.a_2.MESSAGE_TOO_OLD;
                        if (reasonCode != 1) {
                            reason = qf.c_2.a_2.CACHE_FULL;
                            if (reasonCode != 2) {
                                reason = qf.c_2.a_2.PAYLOAD_TOO_BIG;
                                if (reasonCode != 3) {
                                    reason = qf.c_2.a_2.MAX_RETRIES_REACHED;
                                    if (reasonCode != 4) {
                                        reason = qf.c_2.a_2.INVALID_PAYLOD;
                                        if (reasonCode != 5) {
                                            reason = qf.c_2.a_2.SERVER_ERROR;
                                            if (reasonCode != 6) {
                                                rf.a_2.a("SQLiteEventStore",
                                                        "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                                        reasonCode);
                                                reason = unknownReason;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        reason = unknownReason;
                    }
                    long eventsDroppedCount = cursor.getLong(2);
                    // Rows are grouped by source in the caller's map, which is filled in place.
                    // Entries already there are kept and new ones appended, so two rows for one
                    // source give two entries in its list.
                    if (!eventsDroppedBySource.containsKey(logSource)) {
                        eventsDroppedBySource.put(logSource, new ArrayList<>());
                    }
                    ((List) eventsDroppedBySource.get(logSource)).add(new qf.c_2(eventsDroppedCount, reason));
                }
                for (Map.Entry entry : (Set<Map.Entry>) eventsDroppedBySource.entrySet()) {
                    int defaultValue = qf.d_2.c;
                    new ArrayList<>();
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    // Each source's list is wrapped as unmodifiable and added to the builder's b
                    // list.
                    qf.d_2 sourceMetrics = new qf.d_2(key, Collections.unmodifiableList(value));
                    metricsBuilder.b.add(sourceMetrics);
                }
                long currentTime = eventStore.d.b();
                SQLiteDatabase database = eventStore.j();
                // The last upload time is read inside a transaction, with the current time passed
                // to k_2. endTransaction runs in finally, so a failed read still closes the
                // transaction.
                database.beginTransaction();
                qf.f_2 timeWindow;
                try {
                    timeWindow = (qf.f_2) p_2.u(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                            new String[0]), new k_2(currentTime));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.a = timeWindow;
                long pageCount = eventStore.j().compileStatement("PRAGMA page_count").simpleQueryForLong();
                // Size in bytes is page_size times page_count, so 250 pages of 4096 bytes give
                // 1,024,000.
                long databaseSize = eventStore.j().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                long maxSize = uf.e_2.a.b;
                qf.e_2 storageMetrics = new qf.e_2(databaseSize, maxSize);
                metricsBuilder.c = new qf.b_2(storageMetrics);
                metricsBuilder.d = eventStore.y.get();
                // The result wraps the builder's b list in an unmodifiable view, so later changes
                // to that list still show through it.
                return new qf.a_2(metricsBuilder.a, Collections.unmodifiableList(metricsBuilder.b), metricsBuilder.c, metricsBuilder.d);
            }
        }
    }

}
