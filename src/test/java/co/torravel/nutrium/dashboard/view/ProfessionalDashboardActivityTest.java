/*
 * Robolectric tests for the professional dashboard activity. Each test first signs in as a
 * professional and builds the activity from the returned intent. It then acts through drawer
 * selections and checks the pager position, the next started activity, stub-server request counts
 * or the session. The shared activity field is set by openDashboard, so every test must call it
 * before anything else.
 */
package co.torravel.nutrium.dashboard.view;

import android.content.Intent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.preference.ApplicationPreferencesActivity;
import co.torravel.nutrium.session.view.SessionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalDashboardActivityTest {
    private ProfessionalDashboardActivity activity;

    private void openDashboard() throws Exception {
        Intent dashboard = AppStart.signInAsProfessional();
        // Checks that sign-in routes to this dashboard before building it, so a routing failure
        // shows up here rather than as a later dashboard error.
        assertEquals(ProfessionalDashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        // setup() runs the activity through its create and resume lifecycle before the field is
        // used.
        activity = Robolectric.buildActivity(ProfessionalDashboardActivity.class, dashboard).setup().get();
        AppStart.idle(1500);
    }

    /** Taps the drawer entry of the item, as the user does. */
    private void tapDrawer(MenuItem item) throws Exception {
        activity.dashboardPresenter.drawer.setSelection(item.key, true);
        AppStart.idle(500);
    }

    private static long professionalFetches() {
        // Counts recorded requests whose text starts with this GET line; the trailing space keeps
        // longer ids such as /v2/professionals/10 from matching.
        return stubserver.StubServer.instance().requests().stream()
                .filter(r -> r.startsWith("GET /v2/professionals/1 ")).count();
    }

    @Test
    public void signedInProfessionalSeesTheConversationsPageOfThreeTabs() throws Exception {
        openDashboard();
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.materialPager.getViewPager().getCurrentItem());
        assertEquals(3, activity.materialPager.getViewPager().getAdapter().getCount());
        // Index 1 being the patients page matches the drawer test, which expects PATIENTS at 1 and
        // APPOINTMENTS at 2.
        assertEquals(activity.getString(R.string.activity_professional_page_patients),
                activity.materialPager.getViewPager().getAdapter().getPageTitle(1).toString());
    }

    @Test
    public void drawerEntriesSwitchThePagerTabs() throws Exception {
        openDashboard();
        tapDrawer(MenuItem.PATIENTS);
        assertEquals(1, activity.materialPager.getViewPager().getCurrentItem());
        tapDrawer(MenuItem.APPOINTMENTS);
        assertEquals(2, activity.materialPager.getViewPager().getCurrentItem());
        // Conversations comes last to prove the pager can move back to index 0.
        tapDrawer(MenuItem.CONVERSATIONS);
        assertEquals(0, activity.materialPager.getViewPager().getCurrentItem());
    }

    @Test
    public void drawerPreferencesOpensTheProfessionalPreferences() throws Exception {
        openDashboard();
        tapDrawer(MenuItem.APPLICATION_PREFERENCES);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplicationPreferencesActivity.class.getName(), next.getComponent().getClassName());
        // The extra defaults to false, so this passes only if the activity put true into the
        // intent.
        assertTrue(next.getBooleanExtra("application_preferences_activity.is_professional", false));
    }

    @Test
    public void drawerSyncLoadsTheDashboardAgain() throws Exception {
        openDashboard();
        // The count is taken after openDashboard because its initial load may already have fetched
        // the professional.
        long before = professionalFetches();
        tapDrawer(MenuItem.SYNC);
        AppStart.idleUntil(() -> professionalFetches() > before, 3000);
        // Requires exactly one new fetch; for example, before = 1 must end at 2, not 3.
        assertEquals(before + 1, professionalFetches());
    }

    @Test
    public void drawerLogoutClearsTheSessionAndShowsSignIn() throws Exception {
        openDashboard();
        tapDrawer(MenuItem.LOGOUT);
        // A one-slot array lets the lambda store the intent, since lambdas can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 3000);
        // Fails clearly if the wait ended with no started activity, before getComponent is called
        // on null.
        assertNotNull(next[0]);
        assertEquals(SessionActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(activity.userSession.hasAccount());
    }
}
