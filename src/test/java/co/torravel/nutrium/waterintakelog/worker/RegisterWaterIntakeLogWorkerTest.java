/*
 * Runs RegisterWaterIntakeLogWorker directly, with a signed-in patient and no amount. It checks
 * that the worker reports failure and that the server's log count for patient 1 stays the same.
 */
package co.torravel.nutrium.waterintakelog.worker;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.measurement.worker.RunWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class RegisterWaterIntakeLogWorkerTest {

    /** Work without an amount (as a quick-add with none would enqueue) fails and records nothing. */
    @Test
    public void workWithoutAnAmountFailsAndRecordsNothing() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        int before = StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1).size();
        // The result must be failure, not success or retry.
        assertEquals(ListenableWorker.Result.failure(), RunWorker.run(RegisterWaterIntakeLogWorker.class));
        // Idles so that any upload started by the worker would have reached the server before the
        // count is compared.
        AppStart.idle(1000);
        assertEquals(before, StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1).size());
    }
}
