/*
 * Checks the physical activity sync and import workers under Robolectric against the stub server
 * and a fake fitness store, reading the results back from the local repository. Every test signs
 * in as a patient and runs the activity catalogue sync before any other sync or import worker.
 * Server logs are built by serverLog and inserted into the stub server's "physical_activity_logs"
 * table. todaysLogs reads what reached the device for the current local day. One test calls
 * another test method as its setup, so it inherits that test's state.
 */
package co.torravel.nutrium.physicalactivitylog.worker;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker;
import co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import activitylog.PhysicalActivityLog;
import app.activity2.GoalProgressLoader;
import app.activity2.PhysicalActivityGoal;
import app.injection.AppComponent;
import stubserver.StubServer;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PhysicalActivityWorkersTest {

    /**
     * Casts the Robolectric application to the app's Application to reach its injection component;
     * todaysLogs gets the log repository through it.
     */
    static AppComponent component() {
        return ((Application) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    static List<PhysicalActivityLog> todaysLogs() {
        LocalDate today = LocalDate.now();
        // The range runs from today's midnight to one millisecond (1_000_000 ns) before the next
        // midnight, so it ends at 23:59:59.999 and holds only today's logs; blockingGet waits for
        // the query's result.
        return component().physicalActivityLogRepositoryProvider.get()
                .getBetween(today.atStartOfDay(), today.plusDays(1).atStartOfDay().minusNanos(1_000_000)).blockingGet();
    }

    /** A manual yoga log of the patient, two minutes ago, as the server stores it. */
    private static JsonObject serverLog(int durationMinutes) {
        JsonObject log = new JsonObject();
        log.addProperty("patient_id", 1);
        // Truncated to whole seconds and written by OffsetDateTime.toString, so the date carries
        // an ISO offset such as +01:00.
        log.addProperty("date", OffsetDateTime.now().minusMinutes(2).truncatedTo(ChronoUnit.SECONDS).toString());
        log.addProperty("physical_activity_code", "yoga");
        log.addProperty("duration_in_minutes", durationMinutes);
        log.addProperty("is_automatic_log", false);
        // Null fields are written as JsonNull, so the keys are present with null values rather
        // than absent.
        log.add("distance_in_meters", JsonNull.INSTANCE);
        log.addProperty("energy_in_kilocalories", 120);
        // A fresh random uuid per call keeps each inserted server log distinct.
        log.addProperty("uuid", UUID.randomUUID().toString());
        log.add("steps", JsonNull.INSTANCE);
        log.add("likedAt", JsonNull.INSTANCE);
        log.add("alias", JsonNull.INSTANCE);
        log.add("deleted_at", JsonNull.INSTANCE);
        return log;
    }

    @Test
    public void syncBringsTheServersLogs() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        JsonObject log = serverLog(52);
        StubServer.instance().store().insert("physical_activity_logs", log);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivitiesWorker.class));
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivityLogsWorker.class));
        // The duration 52 serves only as a marker that finds the inserted log among today's logs.
        assertTrue(todaysLogs().stream().anyMatch(l -> l.durationMinutes == 52));
    }

    @Test
    public void aSyncBringsAServerChangeStampedBeforeThePreviousSyncEnded() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivitiesWorker.class));
        // the server's clock runs behind the device's: its change is stamped before the sync ended
        java.time.Instant serverTime = java.time.Instant.now();
        // This first log sync finishes after serverTime was taken, so its end is later than the
        // stamp given to the log below.
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivityLogsWorker.class));
        JsonObject log = serverLog(47);
        // updated_at is set to a moment before the previous sync ended. A sync that asked only for
        // changes after its last end would skip this log, and the 47 minute check below would then
        // fail.
        log.addProperty("updated_at", stubserver.DataStore.TIMESTAMP.format(serverTime));
        StubServer.instance().store().insert("physical_activity_logs", log);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivityLogsWorker.class));
        assertTrue(todaysLogs().stream().anyMatch(l -> l.durationMinutes == 47));
    }

    @Test
    public void syncedGoalsGiveTheWeeksProgress() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivitiesWorker.class));
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivityGoalsWorker.class));
        // In Joda time, withDayOfWeek(1) is Monday. The interval runs from this Monday's midnight
        // up to, but not including, next Monday's midnight.
        DateTime monday = DateTime.now().withDayOfWeek(1).withTimeAtStartOfDay();
        Interval week = new Interval(monday, monday.plusWeeks(1));
        PhysicalActivityGoal goal = PhysicalActivityGoal.findLatest(RuntimeEnvironment.getApplication(), week);
        assertNotNull(goal);
        GoalProgressLoader progress = new GoalProgressLoader(RuntimeEnvironment.getApplication(), goal);
        // The loader is given the same week the goal was looked up for, so sumTargets and
        // progressPercent cover that week.
        progress.interval = week;
        assertTrue(progress.sumTargets() > 0);
        // No log sync runs in this test, so the week's targets must be positive while progress
        // stays at 0 percent.
        assertEquals(0, progress.progressPercent());
    }

    @Test
    public void googleFitActivitiesComeInAsAutomaticLogs() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncPhysicalActivitiesWorker.class));
        android.app.Application app = RuntimeEnvironment.getApplication();
        // the run grants Google Fit: activity recognition and a Google account holding the fitness scopes
        org.robolectric.Shadows.shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        java.util.Set<com.google.android.gms.common.api.Scope> scopes =
                new java.util.HashSet<>(new app.auth.GoogleFitAuthManager().fitOptions.getImpliedScopes());
        com.google.android.gms.auth.api.signin.internal.Storage.getInstance(app).saveDefaultGoogleSignInAccount(
                com.google.android.gms.auth.api.signin.GoogleSignInAccount.zaa("1", null, "patient@example.com", "Patient",
                        null, null, null, Long.MAX_VALUE / 2000, "patient-1", scopes),
                com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN);
        // a 30 minute run (Google Fit activity 8) that ended ten minutes ago
        long end = System.currentTimeMillis() - java.util.concurrent.TimeUnit.MINUTES.toMillis(10);
        // The segment is 30 minutes long. For example, at 10:00 the end is 9:50 and the start is
        // 9:20.
        long start = end - java.util.concurrent.TimeUnit.MINUTES.toMillis(30);
        com.google.android.gms.fitness.data.DataSource source = new com.google.android.gms.fitness.data.DataSource(
                com.google.android.gms.fitness.data.DataType.TYPE_ACTIVITY_SEGMENT, com.google.android.gms.fitness.data.DataSource.TYPE_RAW,
                null, null, "test");
        com.google.android.gms.fitness.data.DataSet set = com.google.android.gms.fitness.data.DataSet.create(source);
        set.add(com.google.android.gms.fitness.data.DataPoint.builder(source)
                .setTimeInterval(start, end, java.util.concurrent.TimeUnit.MILLISECONDS)
                .setField(com.google.android.gms.fitness.data.Field.FIELD_ACTIVITY, 8).build());
        // The store is cleared before inserting, so this set is the only data the import worker
        // can read.
        com.google.android.gms.fitness.FitStore.clear();
        com.google.android.gms.fitness.FitStore.insert(set);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(ImportPhysicalActivitiesFromGoogleFitWorker.class));
        // The imported log must be marked automatic and keep the segment's 30 minutes.
        assertTrue(todaysLogs().stream().anyMatch(l -> l.automatic && l.durationMinutes == 30));
        // imported once: a second run brings nothing new
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(ImportPhysicalActivitiesFromGoogleFitWorker.class));
        // After the second import, today holds exactly one automatic log, so the same segment is
        // not imported twice.
        assertEquals(1, todaysLogs().stream().filter(l -> l.automatic).count());
    }

    @Test
    public void aGoogleFitLogKeepsTheServersIdOfItsExternalLog() throws Exception {
        // Runs the Google Fit import test as setup, so one external log exists locally and on the
        // server.
        googleFitActivitiesComeInAsAutomaticLogs();
        // read back from the database, not from the session's cache
        co.torravel.nutrium.externalphysicalactivitylog.ExternalPhysicalActivityLogDao externalLogs =
                ((Application) RuntimeEnvironment.getApplication()).getDaoSession().externalPhysicalActivityLogDao;
        externalLogs.detachAll();
        List<JsonObject> onServer = StubServer.instance().store().all("external_physical_activity_logs");
        // Compares the id of the server's last external log row with the remoteId of the first
        // locally loaded one. Long.valueOf makes both sides boxed Longs for assertEquals.
        assertEquals(Long.valueOf(onServer.get(onServer.size() - 1).get("id").getAsLong()), externalLogs.loadAll().get(0).remoteId);
    }
}
