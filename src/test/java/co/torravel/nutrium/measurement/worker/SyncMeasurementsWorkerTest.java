/*
 * Checks SyncMeasurementsWorker against the stub server, using the app's MeasurementRepositoryImpl
 * and SaveMeasurementTask for local saves and RunWorker to run the sync. One test saves a new
 * waist value only on the device and expects the sync to leave exactly one matching server row.
 * The other syncs first so the seed's values are local, then changes weight 3 to a value the
 * server refuses. It expects the sync still to succeed, the server value to stay, and the other
 * types to keep their latest values.
 */
package co.torravel.nutrium.measurement.worker;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MeasurementType;

import java.time.LocalDate;

import measurement.Measurement;
import measurement2.MeasurementRepositoryImpl;
import measurement2.SaveMeasurementTask;
import utility.DateTimeUtils;
import stubserver.DataStore;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SyncMeasurementsWorkerTest {
    @Test
    public void aValueSavedOnlyLocallyReachesTheServer() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl)
                ((Application) RuntimeEnvironment.getApplication()).getAppComponent().measurementRepositoryProvider.get();
        // the local save of a new value (what stays when the server can't be reached), in mm
        Measurement local = (Measurement) new SaveMeasurementTask(repository, 801f, MeasurementType.WAIST_CIRCUMFERENCE, LocalDate.now()).call();
        // Right after the local save the value's updated flag is false. Getting it to the server
        // is left to the sync.
        assertEquals(false, local.updated);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
        // Requiring exactly one matching row means an upload done twice would also fail the test.
        assertTrue(StubServer.instance().store().where("measurements", m -> DataStore.same(m.get("created_by_id"), 1)
                && DataStore.same(m.get("measurement_type_id"), MeasurementType.WAIST_CIRCUMFERENCE.code)
                && m.get("value").getAsFloat() == 801f).size() == 1);
    }

    @Test
    public void aRefusedChangeKeepsTheOtherValues() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementRepositoryImpl repository = (MeasurementRepositoryImpl)
                ((Application) RuntimeEnvironment.getApplication()).getAppComponent().measurementRepositoryProvider.get();
        // The first sync brings the seed's values to the device, so the weight with remote id 3
        // can be found locally.
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
        // the patient's own weight of the seed (server id 3, 73.2 kg) changed to a value the server refuses (422)
        Measurement own = repository.preferences.measurementDao.findByRemoteId(3);
        // The new weight is saved on the date of the existing one. The returned row keeps remote
        // id 3, so it edits that value instead of adding one.
        Measurement changed = (Measurement) new SaveMeasurementTask(repository, 0f, MeasurementType.WEIGHT, DateTimeUtils.toLocalDate(own.date)).call();
        assertEquals(Long.valueOf(3), changed.remoteId);

        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
        // The server still holds 73.2 kg, stored as 73,200,000 mg.
        assertEquals(73200000f, StubServer.instance().store().find("measurements", 3).get("value").getAsFloat(), 1f);
        // the other values stay on the device: height and waist still show their last value
        assertEquals(1680f, repository.getLatestMeasurement(MeasurementType.HEIGHT).blockingGet().value, 0.1f);
        assertNotNull(repository.getLatestMeasurement(MeasurementType.WAIST_CIRCUMFERENCE).blockingGet());
        // After the refused upload, the local row's updated flag is false.
        assertEquals(false, repository.preferences.measurementDao.findByRemoteId(3).updated);
    }
}
