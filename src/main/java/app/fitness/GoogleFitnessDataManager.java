/*
 * Reads Google Fit history through a HistoryClient that the FitAuthProvider creates for each read,
 * and turns activity segments into PhysicalActivityLog objects. Each Google Fit read first asks
 * isConnected; without a grant it gives 0, an empty summary or an empty list and never touches the
 * client. Totals pick an aggregate data type and field with dataTypeOf and fieldOf and add the
 * points with sum. Sessions and imports share segments, activityOf and toLog. fetch also skips
 * segments already stored as ExternalPhysicalActivityLog rows keyed by externalIdOf, and keeps the
 * last import time in the "google_fit" preferences. The blocking Tasks.await reads run on
 * Schedulers.io.
 */
package app.fitness;

import android.content.Context;

import androidx.work.WorkManager;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Tasks;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import activitylog.PhysicalActivityLog;
import app.auth.FitAuthProvider;
import app.dao2.DaoSession;
import app.physicalactivity.data.PhysicalActivityLogRepository;
import app.service.PatientStore;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.physicalactivity.PhysicalActivity;
import externalphysicalactivity.ExternalPhysicalActivityLog;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import physicalactivity.PhysicalActivityRepository;
import summary.DateRangeSummary;

/**
 * The fitness data of Google Fit (its stand-in answers from FitStore): whether the patient
 * granted it, the day's steps, distance and energy, the activity sessions of a range, and the
 * import of its activity segments as automatic physical activity logs (each remembered by an
 * external record, so a segment is imported once).
 */
public final class GoogleFitnessDataManager implements FitnessDataSource {
    /**
     * Saved on each imported segment's external record and passed with the external id to
     * findByExternalIds, so the pair identifies a segment this class has already imported.
     */
    public static final String EXTERNAL_APPLICATION_ID = "com.google.android.apps.fitness";
    /** ExternalPhysicalActivityLog type of a Google Fit activity segment. */
    public static final int EXTERNAL_TYPE_ACTIVITY_SEGMENT = 1;
    /** How far back the first import reads. */
    public static final int IMPORT_DAYS = 7;
    /**
     * SharedPreferences file, opened in private mode, that holds the last import time and the
     * per-patient steps goals.
     */
    public static final String PREFERENCES = "google_fit";
    /**
     * Epoch milliseconds at which the last fetch run began reading. It is written only after the
     * run's loop ends, so a run that fails leaves the old value in place.
     */
    public static final String LAST_IMPORT_KEY = "last_import_millis";
    /**
     * Prefix of the per-patient key, stored as "steps_goal_" followed by the patient id.
     */
    public static final String STEPS_GOAL_KEY = "steps_goal";
    /** Catalogue code of an activity no other code matches. */
    public static final String OTHER_ACTIVITY_CODE = "other";

    /** Google Fit activity types (FitnessActivities constants) and the catalogue codes they are. */
    public static final Map<Integer, String> ACTIVITY_CODES = new HashMap<>();

    static {
        // Only these five activity integers map to catalogue codes. activityOf turns any other
        // value, and any code whose catalogue search finds nothing, into OTHER_ACTIVITY_CODE.
        ACTIVITY_CODES.put(1, "cycling");
        ACTIVITY_CODES.put(7, "walking");
        ACTIVITY_CODES.put(8, "running");
        ACTIVITY_CODES.put(82, "swimming");
        ACTIVITY_CODES.put(100, "yoga");
    }

    public final Context context;
    public final PatientStore patientStore;
    public final PhysicalActivityLogRepository logRepository;
    public final PhysicalActivityRepository physicalActivityRepository;
    /**
     * Supplies the permission check, the sign-in options and a new HistoryClient for each read
     * below.
     */
    public final FitAuthProvider authProvider;
    public final DaoSession daoSession;
    public final WorkManager workManager;

    public GoogleFitnessDataManager(Context context, PatientStore patientStore,
            PhysicalActivityLogRepository logRepository, PhysicalActivityRepository physicalActivityRepository,
            FitAuthProvider authProvider, DaoSession daoSession, WorkManager workManager) {
        this.context = context;
        this.patientStore = patientStore;
        this.logRepository = logRepository;
        this.physicalActivityRepository = physicalActivityRepository;
        this.authProvider = authProvider;
        this.daoSession = daoSession;
        this.workManager = workManager;
    }

    @Override
    public Completable getSignInClient() {
        return authProvider.observeAccount(context);
    }

    @Override
    public GoogleSignInOptions getSignInOptions() {
        return authProvider.buildSignInOptions();
    }

    @Override
    public Single<Boolean> isConnected() {
        // Each Google Fit read here asks this again, so a grant that is given or revoked takes
        // effect on the next call.
        return authProvider.observeHasPermissions(context);
    }

    /** The connection state as a stream (the patient dashboard's fitness widget combines it). */
    public io.reactivex.rxjava3.core.Observable<Boolean> observeIsConnected() {
        // Emits the one answer of isConnected and then completes; it does not follow later changes
        // of the grant.
        return isConnected().toObservable();
    }

    @Override
    public Single<List<PhysicalActivityLog>> getFoodLogs() {
        LocalDate today = LocalDate.now();
        // Covers local midnight to one millisecond before the next midnight (23:59:59.999), so a
        // log stamped at the next midnight stays out even if getBetween includes its end.
        return logRepository.getBetween(today.atStartOfDay(), today.plusDays(1).atStartOfDay().minusNanos(1_000_000))
                .map(logs -> {
                    List<PhysicalActivityLog> automatic = new ArrayList<>();
                    for (PhysicalActivityLog log : logs) {
                        // Keeps only logs flagged automatic, the flag toLog sets on logs built
                        // from segments; entries without it are dropped.
                        if (log.automatic) {
                            automatic.add(log);
                        }
                    }
                    return automatic;
                });
    }

    /** Today's total of the type (0 without a grant). */
    @Override
    public Single<Double> getDailyValue(FitnessDataType type) {
        // Without a grant the result is 0.0 and no client is created. Otherwise the read runs on
        // the io scheduler, because Tasks.await blocks and throws when called on the main thread.
        return isConnected().flatMap(connected -> !connected ? Single.just(0.0)
                : Single.fromCallable(() -> {
                    HistoryClient client = authProvider.createFitClient(context);
                    DataSet total = Tasks.await(client.readDailyTotal(dataTypeOf(type)));
                    return sum(total, fieldOf(type));
                }).subscribeOn(Schedulers.io()));
    }

    /** The type's total between two moments, read as one aggregate a day (0 without a grant). */
    @Override
    public Single<Double> getRangeValue(FitnessDataType type, LocalDateTime from, LocalDateTime to) {
        return isConnected().flatMap(connected -> !connected ? Single.just(0.0)
                : Single.fromCallable(() -> {
                    HistoryClient client = authProvider.createFitClient(context);
                    // Asks for one aggregate bucket per day across the range, and the loop adds
                    // every data set of every bucket. For example, Monday 00:00 to Wednesday 12:00
                    // gives three buckets, and their step totals are added into one number.
                    DataReadRequest request = new DataReadRequest.Builder()
                            .aggregate(dataTypeOf(type))
                            .bucketByTime(1, TimeUnit.DAYS)
                            .setTimeRange(millis(from), millis(to), TimeUnit.MILLISECONDS)
                            .build();
                    double total = 0;
                    for (Bucket bucket : Tasks.await(client.readData(request)).getBuckets()) {
                        for (DataSet set : bucket.getDataSets()) {
                            total += sum(set, fieldOf(type));
                        }
                    }
                    return total;
                }).subscribeOn(Schedulers.io()));
    }

    @Override
    public Single<Double> getLatestValue(FitnessDataType type) {
        // Same as today's total; no separate latest reading is made.
        return getDailyValue(type);
    }

    /** Today's sessions; refresh first imports what Google Fit has new. */
    @Override
    public Single<DateRangeSummary> getSummary(boolean refresh) {
        LocalDateTime from = LocalDate.now().atStartOfDay();
        LocalDateTime to = LocalDateTime.now();
        Single<DateRangeSummary> sessions = getSessions(from, to);
        // With refresh, the import runs first and its list is dropped. The session read is
        // subscribed only after the import completes, so a failed import fails the whole summary.
        return refresh ? fetch(false).flatMap(imported -> sessions) : sessions;
    }

    /** The activity segments of the range as (unsaved) logs, with their total minutes. */
    @Override
    public Single<DateRangeSummary> getSessions(LocalDateTime from, LocalDateTime to) {
        return isConnected().flatMap(connected -> Single.fromCallable(() -> {
            List<PhysicalActivityLog> logs = new ArrayList<>();
            // Without a grant a summary is still built, with no logs and 0 minutes.
            if (connected) {
                for (DataPoint point : segments(millis(from), millis(to))) {
                    PhysicalActivity activity = activityOf(point);
                    // A null activity still gives a log here, with no activity id, whereas fetch
                    // skips such segments. None of these logs is saved.
                    logs.add(toLog(point, activity));
                }
            }
            double total = 0;
            for (PhysicalActivityLog log : logs) {
                total += log.durationMinutes;
            }
            return new DateRangeSummary(null, from, to, logs, total);
        }).subscribeOn(Schedulers.io()));
    }

    /**
     * Imports the activity segments since the last import (IMPORT_DAYS back the first time, or
     * with force) that are not imported yet, as automatic logs of the patient.
     */
    @Override
    public Single<List<PhysicalActivityLog>> fetch(boolean force) {
        return isConnected().flatMap(connected -> {
            if (!connected) {
                return Single.just(Collections.<PhysicalActivityLog>emptyList());
            }
            return patientStore.getPatientIds().flatMap(patientId -> Single.fromCallable(() -> {
                long now = System.currentTimeMillis();
                long since = now - TimeUnit.DAYS.toMillis(IMPORT_DAYS);
                // A default of 0 means no earlier import, so the check below keeps the seven-day
                // start.
                long last = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(LAST_IMPORT_KEY, 0L);
                // Reads from the later of seven days ago and the last import, unless forced. For
                // example, a last import 2 days ago moves since to that moment, while one 9 days
                // ago leaves since at 7 days back. Forcing rereads the full 7 days and relies on
                // the dedup below.
                if (!force && last > since) {
                    since = last;
                }
                List<PhysicalActivityLog> imported = new ArrayList<>();
                for (DataPoint point : segments(since, now)) {
                    String externalId = externalIdOf(point);
                    // A segment already stored under the same type-start-end id and application id
                    // is skipped, which stops forced or overlapping runs from creating duplicates.
                    if (daoSession.externalPhysicalActivityLogDao.findByExternalIds(externalId, EXTERNAL_APPLICATION_ID) != null) {
                        continue;
                    }
                    PhysicalActivity activity = activityOf(point);
                    // Happens only when the "other" search also finds nothing. The segment is not
                    // recorded, so the next run tries it again.
                    if (activity == null) {
                        continue;
                    }
                    PhysicalActivityLog log = toLog(point, activity);
                    Date created = new Date();
                    // The created and updated dates are the same moment. The JSON payload keeps
                    // the segment's activity integer and its start and end millis.
                    ExternalPhysicalActivityLog externalLog = new ExternalPhysicalActivityLog(null, externalId,
                            EXTERNAL_APPLICATION_ID, EXTERNAL_TYPE_ACTIVITY_SEGMENT, null,
                            "{\"activity\":" + point.getValue(Field.FIELD_ACTIVITY).asInt()
                                    + ",\"start\":" + point.getStartTime(TimeUnit.MILLISECONDS)
                                    + ",\"end\":" + point.getEndTime(TimeUnit.MILLISECONDS) + "}",
                            null, created, created);
                    // Saves the log together with its external record and waits for it inside the
                    // io callable. An error here ends the run before the timestamp is written, and
                    // the dedup covers the segments already saved.
                    imported.add(logRepository.createWithExternalLog(patientId, log, externalLog).blockingGet());
                }
                // Stores the time the run started, not the time of writing, so segments that end
                // between the two are read again next run and caught by the dedup.
                context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putLong(LAST_IMPORT_KEY, now).apply();
                return imported;
            }).subscribeOn(Schedulers.io()));
        });
    }

    /** The steps goal the patient set, or the default one. */
    @Override
    public Single<Integer> patientStepsGoal(String patientId) {
        // The stored goal for this patient. When none is stored, the default is
        // FitnessDataType.STEPS.defaultValue cast to int.
        return Single.fromCallable(() -> context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getInt(STEPS_GOAL_KEY + "_" + patientId, (int) FitnessDataType.STEPS.defaultValue));
    }

    // --- Google Fit data

    public final List<DataPoint> segments(long startMillis, long endMillis) throws Exception {
        // Collects the raw activity segment points from every data set of the answer with a
        // blocking await, so callers must run it off the main thread.
        HistoryClient client = authProvider.createFitClient(context);
        DataReadRequest request = new DataReadRequest.Builder()
                .read(DataType.TYPE_ACTIVITY_SEGMENT)
                .setTimeRange(startMillis, endMillis, TimeUnit.MILLISECONDS)
                .build();
        DataReadResponse response = Tasks.await(client.readData(request));
        List<DataPoint> points = new ArrayList<>();
        for (DataSet set : response.getDataSets()) {
            points.addAll(set.getDataPoints());
        }
        return points;
    }

    /** The catalogue activity of a segment's Google Fit type ("other" when none matches). */
    public final PhysicalActivity activityOf(DataPoint point) {
        // An activity integer missing from ACTIVITY_CODES gives a null code and skips the first
        // search. The result is null only when the "other" search also returns nothing.
        String code = ACTIVITY_CODES.get(point.getValue(Field.FIELD_ACTIVITY).asInt());
        PhysicalActivity activity = code == null ? null : physicalActivityRepository.searchByQuery(code).blockingGet();
        return activity != null ? activity : physicalActivityRepository.searchByQuery(OTHER_ACTIVITY_CODE).blockingGet();
    }

    /** An automatic log of the segment: its start and its whole minutes (at least one). */
    public static PhysicalActivityLog toLog(DataPoint point, PhysicalActivity activity) {
        long start = point.getStartTime(TimeUnit.MILLISECONDS);
        long end = point.getEndTime(TimeUnit.MILLISECONDS);
        // Whole minutes rounded down, but at least 1: a 30-second segment gives 1, 90 seconds
        // gives 1, and 59 min 59 s gives 59.
        int minutes = (int) Math.max(1L, TimeUnit.MILLISECONDS.toMinutes(end - start));
        return new PhysicalActivityLog(null, minutes, null, null, new Date(start),
                activity == null ? null : activity.id, true);
    }

    public static String externalIdOf(DataPoint point) {
        // Joins the activity integer, start millis and end millis with dashes; for example,
        // walking from 1000 to 61000 gives "7-1000-61000". fetch uses it to recognise a segment
        // again.
        return point.getValue(Field.FIELD_ACTIVITY).asInt() + "-" + point.getStartTime(TimeUnit.MILLISECONDS)
                + "-" + point.getEndTime(TimeUnit.MILLISECONDS);
    }

    public static DataType dataTypeOf(FitnessDataType type) {
        // Distance and calories have their own aggregates; steps and any other type read the step
        // count delta.
        switch (type) {
            case DISTANCE:
                return DataType.AGGREGATE_DISTANCE_DELTA;
            case CALORIES:
                return DataType.AGGREGATE_CALORIES_EXPENDED;
            default:
                return DataType.AGGREGATE_STEP_COUNT_DELTA;
        }
    }

    public static Field fieldOf(FitnessDataType type) {
        // Must return the field of the aggregate that dataTypeOf gives for the same type, or sum
        // finds no set values and returns 0.
        switch (type) {
            case DISTANCE:
                return Field.FIELD_DISTANCE;
            case CALORIES:
                return Field.FIELD_CALORIES;
            default:
                return Field.FIELD_STEPS;
        }
    }

    public static double sum(DataSet set, Field field) {
        double total = 0;
        // A null set counts as 0, and points whose value is missing or unset are skipped.
        if (set != null) {
            for (DataPoint point : set.getDataPoints()) {
                com.google.android.gms.fitness.data.Value value = point.getValue(field);
                if (value != null && value.isSet()) {
                    // Fields in float format, such as distance and calories, are read as floats
                    // and the others as ints.
                    total += field.getFormat() == Field.FORMAT_FLOAT ? value.asFloat() : value.asInt();
                }
            }
        }
        return total;
    }

    public static long millis(LocalDateTime dateTime) {
        // Reads the local date-time in the device's current time zone.
        return dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    public static LocalDateTime dateTimeOf(long millis) {
        // The inverse of millis, using the same zone.
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }
}
