/*
 * Runs the meal plan sync through WorkManager and checks what it stores on the device. After
 * sign-in the test enqueues the unique work built by WorkManagerScheduler.syncMealPlans, idles
 * briefly and brings the app online through MealPlanHost. It then polls the unique work named
 * "FetchPridaVelWorker" until it finishes, and expects it to have succeeded. The local database
 * must then hold a draft plan with two versions and at least one meal. The finished helper is the
 * polling condition.
 */
package co.torravel.nutrium.mealplans.worker;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.work2.WorkManagerScheduler;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.mealplan.ui.MealPlanHost;

import java.util.List;

import mealplan.MealPlan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The meal plan sync the app schedules (ReminderRepository.syncMealPlans: FetchPridaVelWorker). */
@RunWith(RobolectricTestRunner.class)
public class FetchPridaVelWorkerTest {

    @Test
    public void syncStoresThePatientsDraftPlanWithItsVersionsAndMeals() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Application app = (Application) RuntimeEnvironment.getApplication();
        WorkManager workManager = MealPlanHost.workManagerOf(app);
        new WorkManagerScheduler(workManager).syncMealPlans().enqueue();
        AppStart.idle(300);
        MealPlanHost.goOnline(app);
        // The failure message includes the work's current infos, so a timeout shows the state the
        // work was stuck in.
        assertTrue("work " + workManager.getWorkInfosForUniqueWork("FetchPridaVelWorker").get(),
                AppStart.idleUntil(() -> finished(workManager), 10000));
        // Finished also covers failed and cancelled work, so success is checked separately on the
        // first info of the unique work.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfosForUniqueWork("FetchPridaVelWorker").get().get(0).getState());

        @SuppressWarnings("unchecked")
        List<MealPlan> plans = app.getDaoSession().mealPlanDao.loadAll();
        // orElseThrow fails the test when the sync stored no plan marked as draft.
        MealPlan draft = plans.stream().filter(plan -> plan.draft).findFirst().orElseThrow();
        // Exactly two versions must be loaded for the draft plan's local id.
        assertEquals(2, app.appComponent.mealPlanVersionManagerProvider.get().loadVersions(draft.id).size());
        assertTrue(app.getDaoSession().mealDao.loadAll().size() > 0);
    }

    private static boolean finished(WorkManager workManager) {
        try {
            List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork("FetchPridaVelWorker").get();
            // An empty list means the work is not visible yet, so it counts as unfinished. Any
            // terminal state ends the polling.
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            // A failed read of the infos future is treated as not finished, so polling goes on
            // until the timeout instead of throwing.
            return false;
        }
    }
}
