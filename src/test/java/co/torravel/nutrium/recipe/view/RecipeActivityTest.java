/*
 * Checks the recipe screen for a signed-in patient in two cases. In the first, a recipe sync is
 * enqueued and the test polls until recipe 1 is stored locally. It then opens the screen with the
 * recipe id and dashboard page extras and expects the recipe's name in the header and a two-page
 * pager: a summary tab and a preparation tab with three steps. In the second, an id with no stored
 * recipe makes the screen start the patient dashboard at the page it was given and finish itself.
 */
package co.torravel.nutrium.recipe.view;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import app.recipe.card.RecipeSummaryFragment;
import app.recipe.model.RecipeEntity;
import app.work2.WorkManagerScheduler;
import co.torravel.nutrium.mealplan.ui.MealPlanHost;
import co.torravel.nutrium.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import preparation.PreparationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A recipe of the patient's meal plan, synced from the server and opened as a meal's recipe opens it. */
@RunWith(RobolectricTestRunner.class)
public class RecipeActivityTest {

    @Test
    public void syncedRecipeOpensWithItsSummaryAndPreparationTabs() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Application app = RuntimeEnvironment.getApplication();
        WorkManager workManager = MealPlanHost.workManagerOf((co.torravel.nutrium.Application) app);
        MealPlanHost.goOnline(app);
        // SyncRecipes, enqueued as the app enqueues it (FirebaseCloudMessagingService, the recipe screens).
        new WorkManagerScheduler(workManager).enqueueRecipesSync().enqueue();
        AppStart.idle(300);
        MealPlanHost.goOnline(app);
        // The failure message carries the work infos of the unique SyncRecipesWorker work, so a
        // timeout shows the work's state; the poll lasts up to 10 s.
        assertTrue("recipe not synced: " + WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncRecipesWorker").get(),
                AppStart.idleUntil(() -> RecipeEntity.findById(app, 1L) != null, 10000));

        // As app.meal.MealAdapter.RecipeClickListener opens it.
        Intent intent = new Intent(app, RecipeActivity.class);
        // These extras carry the recipe id and the dashboard page to return to; the second test
        // shows page 2 being handed back to the patient dashboard.
        intent.putExtra("parcelable.recipe.id", 1L);
        intent.putExtra("recipe_activity.extra.dashboard_page", 2);
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class, intent).setup().get();
        AppStart.idle(500);

        assertFalse(activity.isFinishing());
        assertEquals("Chickpea salad", activity.headerNameText.getText().toString());
        ViewPager pager = activity.materialViewPager.getViewPager();
        assertEquals(2, pager.getAdapter().getCount());
        // instantiateItem returns the page's fragment, creating it if needed, so the tab's type
        // can be checked without the page being shown.
        Fragment summary = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        assertTrue(summary instanceof RecipeSummaryFragment);
        // Moving to the second page and idling lets the preparation fragment set up before its
        // steps are counted.
        pager.setCurrentItem(1);
        AppStart.idle(300);
        Fragment steps = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(steps instanceof PreparationFragment);
        assertEquals(3, ((PreparationFragment) steps).preparationSource.getSteps().size());
    }

    @Test
    public void recipeMissingFromTheDeviceSendsThePatientBackToTheMealPlan() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, RecipeActivity.class);
        intent.putExtra("parcelable.recipe.id", 999L);
        intent.putExtra("recipe_activity.extra.dashboard_page", 2);
        // Only create runs, not setup, because the redirect and finish are expected at that stage
        // already.
        RecipeActivity activity = Robolectric.buildActivity(RecipeActivity.class, intent).create().get();

        Intent back = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(co.torravel.nutrium.dashboard.view.PatientDashboardActivity.class.getName(), back.getComponent().getClassName());
        // -1 is returned when the extra is absent, so a missing page fails the check instead of
        // matching.
        assertEquals(2, back.getIntExtra("patient_dashboard_activity.extra.page", -1));
        assertTrue(activity.isFinishing());
    }
}
