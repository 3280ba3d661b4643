/*
 * Runs the shopping lists sync work end to end: after a patient signs in, it queues the work built
 * by WorkManagerScheduler.enqueueShoppingListsSync on the app's WorkManager, brings the app online
 * through MealPlanHost, and polls until the unique work named SyncShoppingListsWorker is finished.
 * It then expects that work to have succeeded and the local shoppingListDao to hold as many lists
 * as the stub server holds for patient 1.
 */
package co.torravel.nutrium.shoppinglist.worker;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.work2.WorkManagerScheduler;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.mealplan.ui.MealPlanHost;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The shopping lists sync the app enqueues (a push message asks for it: enqueueShoppingListsSync). */
@RunWith(RobolectricTestRunner.class)
public class SyncShoppingListsWorkerTest {

    @Test
    public void syncBringsThePatientsListsToTheDevice() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Application app = (Application) RuntimeEnvironment.getApplication();
        WorkManager workManager = MealPlanHost.workManagerOf(app);
        new WorkManagerScheduler(workManager).enqueueShoppingListsSync().enqueue();
        // The work is queued while the app is still offline and only then brought online, so the
        // run the test waits for happens after goOnline.
        AppStart.idle(300);
        MealPlanHost.goOnline(app);
        assertTrue(AppStart.idleUntil(() -> finished(workManager), 10000));
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("SyncShoppingListsWorker").get().get(0).getState());

        assertEquals(StubServer.instance().store().whereEquals("shopping_lists", "patient_id", 1L).size(),
                app.getDaoSession().shoppingListDao.loadAll().size());
    }

    /**
     * An empty info list or any exception from the future's get counts as not finished, so the
     * wait keeps polling until its limit.
     */
    private static boolean finished(WorkManager workManager) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("SyncShoppingListsWorker").get();
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            return false;
        }
    }
}
