// Stand-in for Google Fit (play-services-fitness, not served): the data that Google Fit would hold for the signed-in user. A run or a test puts data sets and sessions in (through HistoryClient.insertData / SessionsClient.insertSession, or here directly); the clients answer reads from it.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Session;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class FitStore {
    private static final List<DataPoint> points = new ArrayList<>();
    private static final Map<Session, List<DataSet>> sessions = new LinkedHashMap<>();
    private static final List<DataType> subscriptions = new ArrayList<>();

    private FitStore() {
    }

    /** Stores every point of a data set. */
    public static synchronized void insert(DataSet dataSet) {
        points.addAll(dataSet.getDataPoints());
    }

    /** Stores a session with its data sets (whose points are stored too). */
    public static synchronized void insertSession(Session session, List<DataSet> dataSets) {
        sessions.put(session, new ArrayList<>(dataSets));
        for (DataSet set : dataSets) {
            insert(set);
        }
    }

    public static synchronized void subscribe(DataType type) {
        if (!subscriptions.contains(type)) {
            subscriptions.add(type);
        }
    }

    public static synchronized List<DataType> subscriptions() {
        return new ArrayList<>(subscriptions);
    }

    /** Forgets everything. */
    public static synchronized void clear() {
        points.clear();
        sessions.clear();
        subscriptions.clear();
    }

    /** Points of a type whose interval lies within [startMillis, endMillis). */
    public static synchronized List<DataPoint> points(DataType type, long startMillis, long endMillis) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint p : points) {
            if (!p.getDataType().getName().equals(type.getName())) {
                continue;
            }
            long start = p.getStartTime(TimeUnit.MILLISECONDS);
            long end = p.getEndTime(TimeUnit.MILLISECONDS);
            if (start == 0L) {
                start = end;
            }
            if (start >= startMillis && end <= endMillis) {
                found.add(p);
            }
        }
        return found;
    }

    /** Points of a data source (by stream) within the range. */
    public static synchronized List<DataPoint> points(DataSource source, long startMillis, long endMillis) {
        List<DataPoint> found = new ArrayList<>();
        for (DataPoint p : points(source.getDataType(), startMillis, endMillis)) {
            if (p.getDataSource().getStreamIdentifier().equals(source.getStreamIdentifier())) {
                found.add(p);
            }
        }
        return found;
    }

    /** Sessions overlapping [startMillis, endMillis), optionally only those of a name or id. */
    public static synchronized Map<Session, List<DataSet>> sessions(long startMillis, long endMillis, String name, String id) {
        Map<Session, List<DataSet>> found = new LinkedHashMap<>();
        for (Map.Entry<Session, List<DataSet>> e : sessions.entrySet()) {
            Session s = e.getKey();
            long start = s.getStartTime(TimeUnit.MILLISECONDS);
            long end = s.isOngoing() ? Long.MAX_VALUE : s.getEndTime(TimeUnit.MILLISECONDS);
            if (end < startMillis || start >= endMillis) {
                continue;
            }
            if (name != null && !name.equals(s.getName())) {
                continue;
            }
            if (id != null && !id.equals(s.getIdentifier())) {
                continue;
            }
            found.put(s, e.getValue());
        }
        return found;
    }

    /** A data set of points summed per field into one point over [start, end) (the aggregate of a bucket). */
    static DataSet aggregate(DataType type, List<DataPoint> pts, long startMillis, long endMillis) {
        DataSource source = new DataSource.Builder().setDataType(type).setType(DataSource.TYPE_DERIVED)
                .setAppPackageName("com.google.android.gms").setStreamName("aggregated").build();
        DataSet set = DataSet.create(source);
        if (pts.isEmpty()) {
            return set;
        }
        DataPoint sum = DataPoint.create(source);
        sum.setTimeInterval(startMillis, endMillis, TimeUnit.MILLISECONDS);
        List<com.google.android.gms.fitness.data.Field> fields = type.getFields();
        for (int i = 0; i < fields.size(); i++) {
            com.google.android.gms.fitness.data.Field f = fields.get(i);
            if (f.getFormat() == com.google.android.gms.fitness.data.Field.FORMAT_INT32) {
                int total = 0;
                for (DataPoint p : pts) {
                    if (p.getValues()[i].isSet()) {
                        total += p.getValues()[i].asInt();
                    }
                }
                sum.getValues()[i].setInt(total);
            } else if (f.getFormat() == com.google.android.gms.fitness.data.Field.FORMAT_FLOAT) {
                float total = 0f;
                for (DataPoint p : pts) {
                    if (p.getValues()[i].isSet()) {
                        total += p.getValues()[i].asFloat();
                    }
                }
                sum.getValues()[i].setFloat(total);
            }
        }
        set.add(sum);
        return set;
    }
}
