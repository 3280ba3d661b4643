/*
 * Checks the meal plan page of a patient whose plans have all been removed from the stub server.
 * The test deletes every plan of patient 1, signs in, opens the patient dashboard and taps the
 * draft meal plan entry. It then waits for a PridaVelFragment to become the page in the dashboard
 * container and for its empty state. The page helper reads the container's primary navigation
 * fragment, so it returns the meal plan page only once the tap's navigation has finished.
 */
package co.torravel.nutrium.mealplan.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The meal plan page of a patient whose professional has given no plan. */
@RunWith(RobolectricTestRunner.class)
public class PridaVelNoPlanTest {

    private static Fragment page(PatientDashboardActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aPatientWithNoPlanSeesTheEmptyPage() throws Exception {
        AppStart.startServer();
        // The plans are removed before sign-in, so the sync the page runs afterwards can only find
        // none for patient 1.
        for (JsonObject plan : StubServer.instance().store().whereEquals("meal_plans", "patient_id", 1L)) {
            StubServer.instance().store().delete("meal_plans", plan.get("id").getAsLong());
        }
        Intent intent = AppStart.signInAsPatient();
        PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, intent).setup().get();
        // Gives the dashboard's start-up work a second before the tap, so the entry is there to
        // click.
        AppStart.idle(1000);
        dashboard.findViewById(R.id.patient_draft_meal_plan).performClick();
        // Navigation after the click is asynchronous, so the test polls up to six seconds for the
        // new page instead of reading it once.
        assertTrue(AppStart.idleUntil(() -> page(dashboard) instanceof PridaVelFragment, 6000));
        PridaVelFragment page = (PridaVelFragment) page(dashboard);
        // the page's sync finds no plan: the empty text shows in place of the start-up view
        assertTrue("state " + page.viewModel.getUiState().getValue(),
                AppStart.idleUntil(() -> page.getBinding().fragmentPridaVelEmpty.getVisibility() == View.VISIBLE, 10000));
        // The empty state means the start-up view and the versions view are hidden, the meals list
        // holds zero items and the pull-to-refresh indicator has stopped.
        assertEquals(View.GONE, page.getBinding().fragmentPridaVelStarting.getVisibility());
        assertEquals(View.GONE, page.getBinding().fragmentPridaVelVersions.getVisibility());
        assertEquals(0, page.getBinding().fragmentPridaVelMeals.getAdapter().getItemCount());
        assertEquals(false, page.getBinding().swipeRefresh.isRefreshing());
    }
}
