// Stand-in for Google Fit (play-services-fitness, not served): HistoryClient, reads and writes the fitness history (kept in FitStore).
package com.google.android.gms.fitness;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class HistoryClient {
    private final Context context;
    /**
     * The context and account are stored but nothing in this class reads them; the real client
     * uses the account to authorize its requests.
     */
    private final GoogleSignInAccount account;

    HistoryClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    public Task<Void> insertData(DataSet dataSet) {
        // The set is stored with FitStore and the returned task is already complete; the real
        // client sends the data to the Google Fit service, and its task completes only after that
        // call returns.
        FitStore.insert(dataSet);
        return Tasks.forResult(null);
    }

    /** The stored data of the request's types and sources in its range, in time buckets when it aggregates. */
    public Task<DataReadResponse> readData(DataReadRequest request) {
        long start = request.getStartTimeMillis();
        long end = request.getEndTimeMillis();
        List<DataSet> sets = new ArrayList<>();
        List<Bucket> buckets = new ArrayList<>();
        if (request.getDataTypes() != null) {
            for (DataType type : request.getDataTypes()) {
                sets.add(setOf(type, FitStore.points(type, start, end)));
            }
        }
        if (request.getDataSources() != null) {
            for (DataSource source : request.getDataSources()) {
                DataSet set = DataSet.create(source);
                for (DataPoint p : FitStore.points(source, start, end)) {
                    set.add(p);
                }
                sets.add(set);
            }
        }
        List<DataType> aggregated = new ArrayList<>();
        if (request.getAggregatedDataTypes() != null) {
            aggregated.addAll(request.getAggregatedDataTypes());
        }
        if (request.getAggregatedDataSources() != null) {
            for (DataSource source : request.getAggregatedDataSources()) {
                aggregated.add(source.getDataType());
            }
        }
        if (!aggregated.isEmpty()) {
            long step = request.getBucketDurationMillis() > 0 ? request.getBucketDurationMillis() : Math.max(1L, end - start);
            for (long from = start; from < end; from += step) {
                long to = Math.min(end, from + step);
                List<DataSet> bucketSets = new ArrayList<>();
                for (DataType type : aggregated) {
                    bucketSets.add(FitStore.aggregate(type, FitStore.points(type, from, to), from, to));
                }
                buckets.add(new Bucket(from, to, null, 0, bucketSets, Bucket.TYPE_TIME));
            }
        }
        return Tasks.forResult(new DataReadResponse(sets, buckets));
    }

    /** The total of a type over today (local time). */
    public Task<DataSet> readDailyTotal(DataType type) {
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long end = System.currentTimeMillis() + 1L;
        return Tasks.forResult(FitStore.aggregate(type, FitStore.points(type, start, end), start, end));
    }

    private static DataSet setOf(DataType type, List<DataPoint> points) {
        if (points.isEmpty()) {
            DataSource source = new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_RAW)
                    .setAppPackageName("com.google.android.gms").build();
            return DataSet.create(source);
        }
        DataSet set = DataSet.create(points.get(0).getDataSource());
        for (DataPoint p : points) {
            if (p.getDataSource().equals(set.getDataSource())) {
                set.add(p);
            }
        }
        return set;
    }
}
