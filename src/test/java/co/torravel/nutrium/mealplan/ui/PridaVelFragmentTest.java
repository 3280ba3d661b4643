/*
 * Robolectric tests of PridaVelFragment, the meal plan page of the patient dashboard, run against
 * the stub server. openMealPlan builds the dashboard from a sign-in Intent, clicks the meal plan
 * entry, and waits until the navigation host's primary fragment is the page. refresh then fires
 * the swipe listener and waits for both versions and the end of refreshing. mealRow, expandMeal
 * and dialogList read the rendered RecyclerViews and dialogs, so the checks see what is on screen.
 * Several tests edit stub records between steps and then refresh, sync or open a dialog, expecting
 * the newer server data to replace what was shown.
 */
package co.torravel.nutrium.mealplan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivityTest;
import co.torravel.nutrium.enums.MenuItem;
import co.torravel.nutrium.recipe.view.RecipeActivity;

import app.recipe.card.RecipeSummaryFragment;
import app.recipe.model.RecipeEntity;
import app.work2.WorkManagerScheduler;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import preparation.PreparationFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The meal plan page of the patient dashboard, opened from the dashboard's bottom menu after the patient's sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PridaVelFragmentTest {

    private static Fragment page(PatientDashboardActivity activity) {
        // The container holds a host fragment, and the page itself is that host's primary
        // navigation fragment, not the host.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private PridaVelFragment openMealPlan() throws Exception {
        return openMealPlan(AppStart.signInAsPatient());
    }

    private PridaVelFragment openMealPlan(Intent intent) throws Exception {
        assertNotNull(intent);
        PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, intent).setup().get();
        // Runs queued work for 1 s so the dashboard has settled before the bottom entry is
        // clicked.
        AppStart.idle(1000);
        dashboard.findViewById(R.id.patient_draft_meal_plan).performClick();
        // The page is polled for up to 6 s. The message is built before the wait, so on failure it
        // names the fragment shown when the wait began.
        assertTrue("shown: " + page(dashboard), AppStart.idleUntil(() -> page(dashboard) instanceof PridaVelFragment, 6000));
        return (PridaVelFragment) page(dashboard);
    }

    /** A pull to refresh fetches the plan from the server; its two versions come in and the refresh ends. */
    private static void refresh(PridaVelFragment page) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field, so the test reads it by
        // reflection and calls onRefresh directly, which runs the refresh without simulating a
        // pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getBinding().swipeRefresh)).onRefresh();
        // Both conditions are needed: the two versions may already be listed from storage, and
        // only the end of refreshing shows that the fetched plan has landed.
        assertTrue("versions: " + page.getVersionItems() + " state " + page.viewModel.getUiState().getValue(),
                AppStart.idleUntil(() -> page.getVersionItems().size() == 2 && !page.viewModel.getUiState().getValue().isRefreshing(), 10000));
    }

    /** The shown row of the meal with this title, null while it is not shown. */
    private static View mealRow(PridaVelFragment page, String title) {
        RecyclerView meals = page.getBinding().fragmentPridaVelMeals;
        // Only attached children are searched, so a row scrolled out of view counts as not shown
        // and yields null.
        for (int i = 0; i < meals.getChildCount(); i++) {
            View row = meals.getChildAt(i);
            // The title must match exactly, case included.
            if (title.equals(((TextView) row.findViewById(R.id.item_draft_meal_title)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /**
     * Expands the meal with this title and hands back its list of foods once it shows rows (the header
     * is tapped again while the row shows collapsed: a sync storing the plan again rebuilds the rows).
     */
    private static RecyclerView expandMeal(PridaVelFragment page, String title) throws Exception {
        // Each poll either clicks a collapsed header and returns false, leaving the next poll to
        // see the expansion, or succeeds once the meal's food list has at least one child. This
        // goes on for up to 6 s.
        assertTrue("foods of " + title + " not shown", AppStart.idleUntil(() -> {
            View row = mealRow(page, title);
            if (row != null && row.findViewById(R.id.item_draft_meal_content).getVisibility() != View.VISIBLE) {
                row.findViewById(R.id.item_draft_meal_header).performClick();
                return false;
            }
            return row != null && ((RecyclerView) row.findViewById(R.id.item_draft_meal_list)).getChildCount() > 0;
        }, 6000));
        // The row is looked up again rather than kept from the lambda, since a rebuild could have
        // replaced it after the last poll.
        return mealRow(page, title).findViewById(R.id.item_draft_meal_list);
    }

    /** The list of the dialog shown last (the app's ListDialogBuilder dialogs). */
    private static RecyclerView dialogList() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The list is taken as the first child of the latest dialog's content view, which is why
        // the dialog must still be showing.
        return (RecyclerView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void draftPlanFromTheServerShowsItsVersionsAndMeals() throws Exception {
        PridaVelFragment page = openMealPlan();
        refresh(page);
        // Waits up to 4 s for meal rows; the line after it asserts the outcome.
        AppStart.idleUntil(() -> page.getBinding().fragmentPridaVelMeals.getAdapter().getItemCount() > 0, 4000);
        assertTrue(page.getBinding().fragmentPridaVelMeals.getAdapter().getItemCount() > 0);
        assertEquals(1, page.getVersionItems().stream().filter(v -> v.isSelected).count());
        assertEquals(2, page.getBinding().fragmentPridaVelVersions.getTabCount());
        // The versions keep their order (Monday first) and the first one is selected, however fast each loads.
        assertEquals(2L, page.getVersionItems().get(0).id);
        assertTrue(page.getVersionItems().get(0).isSelected);
        assertEquals(0, page.getBinding().fragmentPridaVelVersions.getSelectedTabPosition());
    }

    @Test
    public void chosenVersionKeepsItsMealsAfterARefresh() throws Exception {
        PridaVelFragment page = openMealPlan();
        refresh(page);
        // Tab 1 is the version whose meals include Weekend brunch.
        page.getBinding().fragmentPridaVelVersions.getTabAt(1).select();
        assertTrue(AppStart.idleUntil(() -> mealRow(page, "Weekend brunch") != null, 6000));

        // Pulled again after the professional renamed the brunch: the plan comes in anew, the weekend
        // tab stays chosen with its meal.
        JsonObject change = new JsonObject();
        change.addProperty("display_name", "Late brunch");
        // Meal record 5 is the brunch; only the server copy is renamed, so the new title can reach
        // the page only through the next refresh.
        stubserver.StubServer.instance().store().update("meals", 5, change);
        refresh(page);
        assertTrue(AppStart.idleUntil(() -> mealRow(page, "Late brunch") != null, 10000));
        // After the new title shows, 1 s more is idled so that any late reselection of tab 0 would
        // have happened before the tab position is checked.
        AppStart.idle(1000);
        assertEquals(1, page.getBinding().fragmentPridaVelVersions.getSelectedTabPosition());
        assertNotNull(mealRow(page, "Late brunch"));
        // Light dinner belongs to the other version, so its absence shows that the rows still come
        // from tab 1.
        assertNull(mealRow(page, "Light dinner"));
    }

    @Test
    public void eachSyncFromTheDrawerShowsThePlanTheServerHoldsThen() throws Exception {
        PridaVelFragment page = openMealPlan();
        refresh(page);
        PatientDashboardActivity dashboard = (PatientDashboardActivity) page.requireActivity();
        // The professional renames the breakfast twice; after each change the patient syncs from the drawer.
        for (String name : new String[] {"Early breakfast", "Late breakfast"}) {
            JsonObject change = new JsonObject();
            change.addProperty("display_name", name);
            // Each pass renames meal record 3 on the server before syncing.
            stubserver.StubServer.instance().store().update("meals", 3, change);
            dashboard.drawer.openDrawer();
            PatientDashboardActivityTest.tapDrawerEntry(dashboard, MenuItem.SYNC);
            // Each name must show within 10 s, so a sync that kept the earlier name fails on the
            // second pass.
            assertTrue(name + " not shown", AppStart.idleUntil(() -> mealRow(page, name) != null, 10000));
        }
    }

    @Test
    public void mealShowsItsFoodsAndOpensItsRecipe() throws Exception {
        Intent dashboard = AppStart.signInAsPatient();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The plan's recipes, synced as the app syncs them on a meal plan push (FirebaseCloudMessagingService).
        new WorkManagerScheduler(MealPlanHost.workManagerOf((co.torravel.nutrium.Application) app)).enqueueRecipesSync().enqueue();
        // goOnline informs only the network callbacks registered so far, so the work is enqueued
        // and idled first.
        AppStart.idle(300);
        MealPlanHost.goOnline(app);
        // Recipe 1 must be stored locally before the page opens, so the food row can offer its
        // recipe.
        assertTrue(AppStart.idleUntil(() -> RecipeEntity.findById(app, 1L) != null, 10000));
        PridaVelFragment page = openMealPlan(dashboard);
        refresh(page);

        RecyclerView foods = expandMeal(page, "Light dinner");
        // The last row of the dinner's food list is expected to be the recipe food.
        View food = foods.getChildAt(foods.getChildCount() - 1);
        assertEquals("Chickpea salad", ((TextView) food.findViewById(R.id.item_draft_meal_component_item_choices)).getText().toString());
        View recipes = food.findViewById(R.id.item_draft_meal_component_item_recipes);
        assertEquals(View.VISIBLE, recipes.getVisibility());
        // The recipe button opens a dialog listing the food's recipes.
        recipes.performClick();
        AppStart.idle(500);

        RecyclerView recipeList = dialogList();
        // The list must hold exactly one recipe card.
        assertEquals(1, recipeList.getAdapter().getItemCount());
        // MaterialRippleLayout hands its click listener to its child, which a tap clicks.
        ((ViewGroup) recipeList.getChildAt(0).findViewById(R.id.bottom_recipe_card_mrl_ripple)).getChildAt(0).performClick();
        // The started activity is read from the dashboard's shadow, and the recipe activity is
        // built from that same Intent.
        Intent opened = org.robolectric.Shadows.shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(RecipeActivity.class.getName(), opened.getComponent().getClassName());
        RecipeActivity recipe = Robolectric.buildActivity(RecipeActivity.class, opened).setup().get();
        AppStart.idle(500);
        // An activity that finishes right away, for example one that could not load the recipe
        // from its Intent, fails here.
        assertFalse(recipe.isFinishing());
        assertEquals("Chickpea salad", recipe.headerNameText.getText().toString());
        androidx.viewpager.widget.ViewPager pager = recipe.materialViewPager.getViewPager();
        // instantiateItem asks the pager adapter directly, so neither page needs to be scrolled
        // to: index 0 is the summary and index 1 is the preparation.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof RecipeSummaryFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof PreparationFragment);
    }

    @Test
    public void mealAnalysisShowsTheNutrientsTheServerHolds() throws Exception {
        PridaVelFragment page = openMealPlan();
        refresh(page);
        // The professional changed the dinner after the plan was synced.
        JsonObject change = new JsonObject();
        change.addProperty("energy_kcal", 610.0);
        // Meal record 4 is the Light dinner; only the server copy gets 610 kcal, so the dialog
        // must show fetched data rather than synced data.
        stubserver.StubServer.instance().store().update("meals", 4, change);

        expandMeal(page, "Light dinner");
        mealRow(page, "Light dinner").findViewById(R.id.item_draft_meal_see_more_info).performClick();
        AppStart.idle(300);
        RecyclerView analysis = dialogList();
        // Row 1 is the energy, then protein, carbohydrate and fat.
        assertTrue("energy: " + page.getShownMeal().energyKcal, AppStart.idleUntil(() -> analysis.getChildCount() > 4
                && ((TextView) analysis.getChildAt(1).findViewById(R.id.item_meal_information_tv_content)).getText().toString().startsWith("610"), 6000));
        // The protein row is expected to show 32 g.
        assertEquals("32 g", ((TextView) analysis.getChildAt(2).findViewById(R.id.item_meal_information_tv_content)).getText().toString());
        // The fetched meal is stored over the synced one.
        assertEquals(Double.valueOf(610.0), page.viewModel.mealRepository.getMeal(4L).blockingGet().energyKcal);
    }

    @Test
    public void mealAnalysisShowsTheEnergyInKilocalories() throws Exception {
        PridaVelFragment page = openMealPlan();
        refresh(page);
        expandMeal(page, "Light dinner");
        mealRow(page, "Light dinner").findViewById(R.id.item_draft_meal_see_more_info).performClick();
        AppStart.idle(300);
        RecyclerView analysis = dialogList();
        assertTrue(AppStart.idleUntil(() -> analysis.getChildCount() > 4, 6000));
        // The expected energy is read from the stub store rather than written into the test.
        // "%.0f" rounds half up with no decimals, so 612.4 shows as "612 kcal" and 612.5 as "613
        // kcal".
        double kcal = stubserver.StubServer.instance().store().find("meals", 4).get("energy_kcal").getAsDouble();
        assertEquals(String.format("%.0f kcal", kcal), ((TextView) analysis.getChildAt(1).findViewById(R.id.item_meal_information_tv_content)).getText().toString());
    }
}
