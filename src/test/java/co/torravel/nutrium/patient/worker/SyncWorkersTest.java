/*
 * Runs the app's sync works through a fresh WorkManager for each test and checks, by unique work
 * name, which works finish and what they leave behind. Depending on the test, that is periodic
 * works enqueued, the local database updated from StubServer, or analytics user properties set.
 * Requests come from the object createBillingHelper returns; one test enqueues its request here as
 * unique work. Tests that rename a server record put the old name back in finally.
 */
package co.torravel.nutrium.patient.worker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.patient.Patient;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The sync works the app's WorkManagerScheduler enqueues, run by WorkManager through the app's worker factory. */
@RunWith(RobolectricTestRunner.class)
public class SyncWorkersTest {

    @Before
    public void freshProcess() throws Exception {
        HostWork.freshWorkManager();
    }

    /**
     * Changes only the name field of one row of the given table and returns what the store's
     * update gives back.
     */
    static JsonObject rename(String table, long id, String name) {
        JsonObject fields = new JsonObject();
        fields.addProperty("name", name);
        return StubServer.instance().store().update(table, id, fields);
    }

    @Test
    public void patientSyncEnsuresThePeriodicSyncs() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // syncPatient(true) yields work that enqueue starts. The ensure-periodic work must finish
        // before the periodic works checked below exist.
        HostWork.app().getAppComponent().createBillingHelper().syncPatient(true).enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("EnsurePeriodicSyncOfPatientEntitiesWorker", 10000));
        // Periodic works never reach SUCCEEDED. ENQUEUED means each one is scheduled and waiting
        // for its run.
        assertEquals(WorkInfo.State.ENQUEUED, HostWork.state("SyncCurrentPatientWorker"));
        assertEquals(WorkInfo.State.ENQUEUED, HostWork.state("SyncCurrentPatientProfessionalWorker"));
        assertEquals(WorkInfo.State.ENQUEUED, HostWork.state("PeriodicFetchPridaVelWorker"));
    }

    @Test
    public void syncCurrentPatientStoresTheServersPatient() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Application app = HostWork.app();
        long patientId = app.getPatientId();
        // The seeded name is read first, so the finally block can restore it for later tests.
        String name = StubServer.instance().store().find("patients", patientId).get("name").getAsString();
        rename("patients", patientId, "Alice Renamed");
        try {
            app.getAppComponent().createBillingHelper().syncCurrentUser().enqueue();
            assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncCurrentPatientWorker", 10000));
            // The local DAO row is checked, not the server: the worker must have written the new
            // name there.
            assertEquals("Alice Renamed", ((Patient) app.getDaoSession().patientDao.load(patientId)).name);
        } finally {
            rename("patients", patientId, name);
        }
    }

    @Test
    public void syncCurrentProfessionalStoresTheServersProfessional() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        Application app = HostWork.app();
        String name = StubServer.instance().store().find("professionals", 1).get("name").getAsString();
        rename("professionals", 1, "Bruno Renamed");
        try {
            app.getAppComponent().createBillingHelper().refresh().enqueue();
            assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncCurrentProfessionalWorker", 10000));
            assertEquals("Bruno Renamed", app.getDaoSession().professionalDao.load(1L).name);
        } finally {
            rename("professionals", 1, name);
        }
    }

    @Test
    public void analyticsUserPropertiesWorkCompletes() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        HostWork.app().getAppComponent().createBillingHelper().enqueueAnalyticsUserPropertiesSync().enqueue();
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SetAnalyticsUserPropertiesWorker", 10000));
        // The Firebase instance is read after the work finishes. The account_type property must be
        // set, and the user id must be the current account id as a string.
        assertNotNull(com.google.firebase.analytics.FirebaseAnalytics.getInstance(HostWork.app()).getUserProperties().get("account_type"));
        assertEquals(String.valueOf(HostWork.app().getSessionManager().currentAccountId()),
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(HostWork.app()).getUserId());
    }

    @Test
    public void professionalEntitiesSyncEnsuresTheProfessionalsPeriodicSyncs() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        // REPLACE drops any pending work of the same name, so the awaited state belongs to this
        // request.
        WorkManager.getInstance(HostWork.app()).enqueueUniqueWork("EnsurePeriodicSyncOfProfessionalEntitiesWorker",
                androidx.work.ExistingWorkPolicy.REPLACE, HostWork.app().getAppComponent().createBillingHelper().createProfessionalEntitiesSyncRequest());
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("EnsurePeriodicSyncOfProfessionalEntitiesWorker", 10000));
        // Only existence is checked: the ensure work must have enqueued both, whatever state they
        // are in now.
        assertNotNull(HostWork.state("SyncProfessionalAppointmentsWorker"));
        assertNotNull(HostWork.state("SyncCurrentProfessionalWorker"));
    }
}
