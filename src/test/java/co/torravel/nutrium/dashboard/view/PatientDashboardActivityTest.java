package co.torravel.nutrium.dashboard.view;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dashboard.PatientDashboardWidgetUiState;
import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.appointment.view.AppointmentsActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.measurement.view.MeasurementsActivity;
import co.torravel.nutrium.patient.view.PatientProfileActivity;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.professional.view.ProfessionalProfileActivity;
import co.torravel.nutrium.recommendation.view.RecommendationsFragment;
import co.torravel.nutrium.shoppinglist.view.ShoppingListActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;

import com.google.gson.JsonObject;

import dashboardwidgets.DashboardWidgetItemUiState;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientDashboardActivityTest {

    private static PatientDashboardActivity openDashboard() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        assertEquals(PatientDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(2000);
        return activity;
    }

    private static Fragment page(PatientDashboardActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the drawer entry and answers the screen it starts (null if it starts none). */
    private static Intent tapDrawerEntry(PatientDashboardActivity activity, MenuItem entry) throws Exception {
        int position = activity.drawer.getPosition(entry.key);
        assertTrue(entry + " is in the drawer", position >= 0);
        RecyclerView list = activity.drawer.getRecyclerView();
        list.scrollToPosition(position);
        AppStart.idle(200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle(300);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static boolean hasWidget(PatientDashboardWidgetsFragment home, Class<?> type) {
        for (Object widget : home.viewModel.getUiState().getValue().getWidgets()) {
            if (type.isInstance(widget)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signedInPatientSeesTheHomeWidgets() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        assertFalse(activity.isFinishing());

        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        AppStart.idleUntil(() -> home.adapter.getItemCount() > 0, 4000);
        // The fitness card (steps of today against the goal) is a card of the home list.
        assertTrue(home.adapter.getDiffer().getCurrentList().get(0) instanceof PatientDashboardWidgetUiState.FitnessUiState);
        assertEquals(home.adapter.getItemCount(), home.binding.recyclerView.getChildCount());
    }

    @Test
    public void pullToRefreshReloadsThePatientsWidgets() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        PatientDashboardWidgetsFragment home = (PatientDashboardWidgetsFragment) page(activity);
        AppStart.idleUntil(() -> hasWidget(home, DashboardWidgetItemUiState.TeldeTecUiState.class), 4000);
        assertFalse(home.viewModel.getUiState().getValue().getWidgets().stream()
                .anyMatch(w -> w instanceof DashboardWidgetItemUiState.TeldeTecUiState && ((DashboardWidgetItemUiState.TeldeTecUiState) w).getShow()));

        // The professional now lets the patient review them: a pull to refresh syncs the patient and shows the card.
        JsonObject wellness = new JsonObject();
        wellness.addProperty("can_review_professional", true);
        wellness.addProperty("company_name", "Acme");
        JsonObject change = new JsonObject();
        change.add("corporate_wellness_data", wellness);
        StubServer.instance().store().update("patients", 1, change);

        SwipeRefreshLayout swipeRefresh = home.binding.swipeRefresh;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();

        assertTrue(AppStart.idleUntil(() -> home.viewModel.getUiState().getValue().getWidgets().stream()
                .anyMatch(w -> w instanceof DashboardWidgetItemUiState.TeldeTecUiState && ((DashboardWidgetItemUiState.TeldeTecUiState) w).getShow()), 6000));
    }

    @Test
    public void drawerOpensEachPatientScreen() throws Exception {
        PatientDashboardActivity activity = openDashboard();
        activity.drawer.openDrawer();
        AppStart.idle(300);

        Object[][] screens = {
                {MenuItem.FOOD_DIARY, FoodDiariesActivity.class},
                {MenuItem.MEASUREMENTS, MeasurementsActivity.class},
                {MenuItem.PHYSICAL_ACTIVITY, PhysicalActivitiesActivity.class},
                {MenuItem.APPOINTMENTS, AppointmentsActivity.class},
                {MenuItem.SHOPPING_LISTS, ShoppingListActivity.class},
                {MenuItem.WATER_INTAKE, WaterIntakeActivity.class},
                {MenuItem.PATIENT_PROFILE, PatientProfileActivity.class},
                {MenuItem.PROFESSIONAL_PROFILE, ProfessionalProfileActivity.class},
                {MenuItem.APPLICATION_PREFERENCES, ApplicationPreferencesActivity.class},
        };
        for (Object[] screen : screens) {
            Intent started = tapDrawerEntry(activity, (MenuItem) screen[0]);
            assertEquals(screen[0].toString(), ((Class<?>) screen[1]).getName(), started == null ? null : started.getComponent().getClassName());
        }

        // The pages of the dashboard itself open in its navigation host.
        assertEquals(null, tapDrawerEntry(activity, MenuItem.RECOMMENDATIONS));
        assertEquals(R.id.patient_recommendations, activity.navController.getCurrentDestination().getId());
        assertEquals(null, tapDrawerEntry(activity, MenuItem.CONVERSATIONS));
        assertEquals(R.id.patient_conversations, activity.navController.getCurrentDestination().getId());
        assertEquals(null, tapDrawerEntry(activity, MenuItem.HOME_PAGE));
        assertEquals(R.id.patient_dashboard_home, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void recommendationsListTheGoalsOfThePatient() throws Exception {
        HostWork.freshWorkManager();
        PatientDashboardActivity activity = openDashboard();
        activity.findViewById(R.id.patient_recommendations).performClick();
        AppStart.idle(500);
        assertEquals(R.id.patient_recommendations, activity.navController.getCurrentDestination().getId());
        RecommendationsFragment recommendations = (RecommendationsFragment) page(activity);
        RecyclerView goals = recommendations.requireView().findViewById(R.id.fragment_recommendations_next_goals_list);

        // A pull to refresh syncs the patient's goals (and forbidden foods, meal plans) and then lists them.
        SwipeRefreshLayout refresh = recommendations.requireView().findViewById(R.id.fragment_recommendations_refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertTrue(AppStart.idleUntil(() -> goals.getAdapter() != null && goals.getAdapter().getItemCount() == 2, 10000));
    }
}
