/*
 * Sends three system broadcasts through the application and checks, by unique work name, which
 * WorkManager jobs the receivers start. Each test first signs in as a patient or a professional,
 * and HostWork.freshWorkManager runs before each test.
 */
package co.torravel.nutrium.notifications.receiver;

import android.content.Intent;

import androidx.work.WorkInfo;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The system broadcasts the app's manifest receivers answer, sent as the host sends them. */
@RunWith(RobolectricTestRunner.class)
public class BootBroadcastReceiverTest {

    @Before
    public void freshProcess() throws Exception {
        HostWork.freshWorkManager();
    }

    @Test
    public void bootCompletedRebuildsThePatientsNotifications() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // The intent goes through the application's sendBroadcast, so it reaches the receivers the
        // manifest registers rather than one built by the test.
        HostWork.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("ReloadApplicationNotificationsWorker", 10000));
    }

    @Test
    public void exactAlarmPermissionChangeRebuildsTheProfessionalsNotifications() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        HostWork.app().sendBroadcast(new Intent(android.app.AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED));
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("ReloadApplicationNotificationsWorker", 10000));
    }

    @Test
    public void appUpdateEnsuresTheProfessionalsPeriodicSync() throws Exception {
        assertNotNull(AppStart.signInAsProfessional());
        HostWork.app().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        HostWork.awaitFinished("ReloadApplicationNotificationsWorker", 10000);
        // The periodic sync is enqueued after the reload work, so its state is polled for up to
        // 5000 ms before it is read. A periodic work waiting for its next run stays ENQUEUED and
        // never reaches SUCCEEDED.
        AppStart.idleUntil(() -> HostWork.state("SyncCurrentProfessionalWorker") != null, 5000);
        assertEquals(WorkInfo.State.ENQUEUED, HostWork.state("SyncCurrentProfessionalWorker"));
    }
}
