/*
 * Runs the measurement sync and then the goal sync directly, requiring success from each, and
 * checks that the goal repository then holds two goals, including a weight goal.
 */
package co.torravel.nutrium.goal.worker;

import androidx.work.ListenableWorker;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.Application;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker;

import java.util.List;

import app.goal.Goal;
import app.goal.MeasurementHolder;
import app.goal.query.GoalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SyncGoalsWorkerTest {
    @Test
    public void syncedGoalsAreWhatTheQueriesGive() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // the chain the app runs: SyncMeasurementsWorker, then SyncGoalsWorker
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncGoalsWorker.class));

        GoalRepository goals = ((Application) RuntimeEnvironment.getApplication()).getAppComponent().goalRepositoryProvider.get();
        List<Goal> stored = goals.getGoals().blockingGet();
        // Two is the number of goals the server data gives for this patient.
        assertEquals(2, stored.size());
        MeasurementHolder weightGoal = goals.observeMeasurementGoal(MeasurementType.WEIGHT).blockingGet();
        assertNotNull(weightGoal);
    }
}
