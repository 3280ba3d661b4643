/*
 * Robolectric tests for the professional dashboard's patients tab. Each test signs in as a
 * professional, selects Patients in the drawer and then calls PatientsUpdateService.onHandleWork
 * directly for each page it needs. Patients come from the stub server's data store. Tests that add
 * patients or replace routes undo this in finally, so later tests again see the two base patients
 * and the normal routes. Between steps the tests wait with AppStart.idle or AppStart.idleUntil.
 */
package app.avatardialog;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.ProfessionalDashboardActivity;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.patient.Patient;
import co.torravel.nutrium.patient.view.PatientActivity;
import co.torravel.nutrium.patients.network.PatientsUpdateService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PatientsFragmentTest {
    /**
     * Set by openPatientsTab; every test calls it before touching these fields.
     */
    private ActivityController<ProfessionalDashboardActivity> dashboardController;
    private ProfessionalDashboardActivity dashboard;
    private PatientsFragment fragment;

    /** Signs in as the professional, taps the drawer's Patients entry and runs the patients sync the dashboard starts. */
    private void openPatientsTab() throws Exception {
        Intent intent = AppStart.signInAsProfessional();
        dashboardController = Robolectric.buildActivity(ProfessionalDashboardActivity.class, intent).setup();
        dashboard = dashboardController.get();
        AppStart.idle(1000);
        dashboard.dashboardPresenter.drawer.setSelection(MenuItem.PATIENTS.key, true);
        AppStart.idle(300);
        fragment = dashboard.patientsFragment;
        // Page 1 is fetched by running the service by hand. The paging tests fetch page 2 the same
        // way.
        runPatientsSync(1);
    }

    /** One work item of PatientsUpdateService, as its JobIntentService queue runs it. */
    private void runPatientsSync(int page) throws Exception {
        // A fresh service instance is created on each call. The page to fetch travels as the
        // intent extra under this key.
        PatientsUpdateService service = Robolectric.buildService(PatientsUpdateService.class).create().get();
        service.onHandleWork(new Intent(service, PatientsUpdateService.class)
                .putExtra("service.patients.update.page_number", page));
        AppStart.idle(500);
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        // Reads the adapter's backing list rather than its rows, so the search bar row is not
        // counted.
        for (Patient patient : fragment.patientsAdapter.patients) {
            names.add(patient.name);
        }
        return names;
    }

    private void search(String text) throws Exception {
        // With submit false only the query text changes; no submit action fires.
        fragment.patientsAdapter.searchView.setQuery(text, false);
        AppStart.idle(500);
    }

    @Test
    public void patientsTabListsTheProfessionalsPatientsByName() throws Exception {
        openPatientsTab();
        // Pager index 1 is the patients tab.
        assertEquals(1, dashboard.materialPager.getViewPager().getCurrentItem());
        assertEquals(List.of("Alice Moreira", "Carlos Duarte"), shownNames());
        // Two patients plus the search bar row give an item count of 3.
        assertEquals(3, fragment.patientsView.getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsTheMatchingPatients() throws Exception {
        openPatientsTab();
        search("carl");
        assertEquals(List.of("Carlos Duarte"), shownNames());
    }

    @Test
    public void searchWithoutMatchLeavesOnlyTheSearchBar() throws Exception {
        openPatientsTab();
        search("zzz");
        assertTrue(shownNames().isEmpty());
        // No names are shown, yet the count is 1: the search bar row remains.
        assertEquals(1, fragment.patientsAdapter.getItemCount());
    }

    @Test
    public void tappingAPatientOpensItsPatientScreen() throws Exception {
        openPatientsTab();
        RecyclerView list = fragment.patientsView;
        // Measuring and laying out at 1080x1920 makes the RecyclerView create view holders.
        // Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 holds the first patient because position 0 is the search bar, hence the check
        // against patients.get(0).
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        row.itemView.findViewById(R.id.card_patient_cv_card_view).performClick();

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PatientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(fragment.patientsAdapter.patients.get(0).id.longValue(),
                next.getLongExtra("patient_activity.extra_patient_id", -1));
    }

    /** Adds 25 copies of a server patient, named and mailed by the given prefixes, for two list pages. */
    private static List<Long> addServerPatients(stubserver.DataStore store, String name, String email) {
        List<Long> added = new ArrayList<>();
        // 25 copies plus the 2 base patients make 27, which at 20 per page is two pages.
        for (int i = 0; i < 25; i++) {
            com.google.gson.JsonObject patient = store.find("patients", 2).deepCopy();
            // Dropping the id lets insert assign a new one. The suffixes 10 to 34 and 0 to 24 keep
            // each copy's name and email distinct.
            patient.remove("id");
            patient.addProperty("name", name + " " + (10 + i));
            patient.addProperty("email", email + i + "@example.com");
            added.add(store.insert("patients", patient).get("id").getAsLong());
        }
        return added;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        stubserver.DataStore store = stubserver.StubServer.instance().store();
        List<Long> added = addServerPatients(store, "Zeta Paging", "paging");
        try {
            openPatientsTab();
            // 27 patients at 20 per page: totalPages is 2 and page 1 brings 20.
            assertEquals(2, fragment.totalPages);
            assertEquals(20, fragment.patientsAdapter.patients.size());

            // Scrolling to the last row moves currentPage to 2. The page's patients arrive only
            // when the sync for page 2 runs.
            fragment.patientsView.scrollToPosition(fragment.patientsAdapter.getItemCount() - 1);
            AppStart.idle(300);
            assertEquals(2, fragment.currentPage);
            runPatientsSync(2);
            // 20 from page 1 plus the remaining 7.
            assertEquals(27, fragment.patientsAdapter.patients.size());
        } finally {
            // Deleting in finally keeps the 25 copies out of later tests even when an assertion
            // fails.
            for (long id : added) {
                store.delete("patients", id);
            }
        }
    }

    @Test
    public void aPageLoadedWhileTheScreenIsAwayShowsOnReturn() throws Exception {
        AppStart.startServer();
        stubserver.DataStore store = stubserver.StubServer.instance().store();
        List<Long> added = addServerPatients(store, "Zeta Away", "away");
        try {
            openPatientsTab();
            fragment.patientsView.scrollToPosition(fragment.patientsAdapter.getItemCount() - 1);
            AppStart.idle(300);
            assertEquals(2, fragment.currentPage);

            // Page 2 arrives while the screen is stopped. After restart the list must hold all 27
            // patients, and 28 rows counting the search bar.
            dashboardController.pause().stop();
            runPatientsSync(2);
            dashboardController.restart().resume();
            AppStart.idle(300);
            assertEquals(27, fragment.patientsAdapter.patients.size());
            assertEquals(28, fragment.patientsView.getAdapter().getItemCount());
        } finally {
            for (long id : added) {
                store.delete("patients", id);
            }
        }
    }

    @Test
    public void aFailedServerSearchRunsAgainFromTheSamePage() throws Exception {
        openPatientsTab();
        stubserver.StubServer server = stubserver.StubServer.instance();
        com.google.gson.JsonObject patient = server.store().find("patients", 2).deepCopy();
        patient.remove("id");
        patient.addProperty("name", "Zeta Search");
        patient.addProperty("email", "search@example.com");
        long id = server.store().insert("patients", patient).get("id").getAsLong();
        // Every GET /v2/patients answers 503 until CoreRoutes is installed again.
        server.routes().get("/v2/patients", c -> {
            throw new stubserver.ApiError(503, "Unavailable");
        });
        try {
            search("zeta");
            // the search the "search more" row runs with the query
            fragment.loadPatients("zeta");
            // Waits up to 6000 for the failed request to appear in the server's request log.
            assertTrue(AppStart.idleUntil(() -> server.requests().contains("GET /v2/patients -> 503"), 6000));
            AppStart.idle(300);
            // After the failure the loading row is gone and search stays enabled, so the same
            // query can run again.
            assertFalse(fragment.patientsAdapter.loadingMore);
            assertTrue(fragment.patientsAdapter.searchEnabled);

            // With the normal routes back, the retry of the same query finds the inserted patient.
            new stubserver.CoreRoutes().install(server.routes(), server.store());
            fragment.loadPatients("zeta");
            assertTrue(AppStart.idleUntil(() -> shownNames().contains("Zeta Search"), 6000));
            assertTrue(fragment.patientsAdapter.searchEnabled);
        } finally {
            // Restored in finally as well, so a failed assertion cannot leave the 503 route in
            // place for later tests.
            new stubserver.CoreRoutes().install(server.routes(), server.store());
            server.store().delete("patients", id);
        }
    }
}
