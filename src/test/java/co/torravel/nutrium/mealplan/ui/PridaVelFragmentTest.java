package co.torravel.nutrium.mealplan.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The meal plan page of the patient dashboard, opened from the dashboard's bottom menu after the patient's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PridaVelFragmentTest {

    private static Fragment page(PatientDashboardActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PridaVelFragment openMealPlan() throws Exception {
        Intent intent = AppStart.signInAsPatient();
        assertNotNull(intent);
        PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, intent).setup().get();
        AppStart.idle(1000);
        dashboard.findViewById(R.id.patient_draft_meal_plan).performClick();
        assertTrue("shown: " + page(dashboard), AppStart.idleUntil(() -> page(dashboard) instanceof PridaVelFragment, 6000));
        return (PridaVelFragment) page(dashboard);
    }

    @Test
    public void draftPlanFromTheServerShowsItsVersionsAndMeals() throws Exception {
        PridaVelFragment page = openMealPlan();
        // A pull to refresh fetches the plan from the server.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getBinding().swipeRefresh)).onRefresh();
        assertTrue("versions: " + page.getVersionItems() + " state " + page.viewModel.getUiState().getValue(),
                AppStart.idleUntil(() -> page.getVersionItems().size() == 2, 10000));
        AppStart.idleUntil(() -> page.getBinding().fragmentPridaVelMeals.getAdapter().getItemCount() > 0, 4000);
        assertTrue(page.getBinding().fragmentPridaVelMeals.getAdapter().getItemCount() > 0);
        assertEquals(1, page.getVersionItems().stream().filter(v -> v.isSelected).count());
        assertEquals(2, page.getBinding().fragmentPridaVelVersions.getTabCount());
    }
}
