/*
 * Tests of the food search and of the component editor reached from a meal. The first runs two
 * searches in a row and checks that the second replaces the first's results. The second builds the
 * whole chain by hand: diary, new meal, meal screen, editor, search, then back through
 * receiveResult, with each started intent read from the shadow and the next activity built from
 * it. After an edit of the quantity, the meal is saved and the test waits for SyncPrivaVexWorker,
 * then checks the component choice that StubServer stored.
 */
package co.torravel.nutrium.fooddiarymealcomponent.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.WorkInfo;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.food.Food;
import co.torravel.nutrium.food.view.FoodSearchActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivityTest;
import co.torravel.nutrium.fooddiarymeal.view.CreatePrivaVexMealActivity;
import co.torravel.nutrium.fooddiarymeal.view.UpdatePrivaVexMealActivity;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditPrivaVexBelteDorActivityTest {

    @Test
    public void aSecondSearchShowsOnlyTheFoodsItFinds() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FoodSearchActivity.class)).setup().get();
        // The second argument submits the query right away instead of only filling the field.
        search.searchView.setQuery("apple", true);
        assertTrue(AppStart.idleUntil(() -> search.searchAdapter.getItemCount() > 0, 6000));
        search.searchView.setQuery("peanuts", true);
        // The wait is on the loading flag, not the item count, because the count is already above
        // zero from the "apple" results.
        assertTrue(AppStart.idleUntil(() -> !search.loading, 6000));
        // One item means the apple results were dropped rather than added to.
        assertEquals(1, search.searchAdapter.getItemCount());
        assertEquals("Peanuts", ((Food) search.searchAdapter.filteredFoods.get(0)).translatedName);
    }

    @Test
    public void aFoodFoundBySearchIsAddedToTheMealEditedAndSynced() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        FoodDiariesActivity diaries = FoodDiariesActivityTest.open();
        diaries.findViewById(R.id.activity_food_diaries_fam_action).performClick();
        CreatePrivaVexMealActivity create = Robolectric.buildActivity(CreatePrivaVexMealActivity.class,
                shadowOf(diaries).getNextStartedActivity()).setup().get();
        AppStart.idle(500);
        // Saving the new, empty meal starts the update screen, whose intent is used next.
        assertTrue(shadowOf(create).clickMenuItem(R.id.menu_save_i_save_button));
        UpdatePrivaVexMealActivity meal = Robolectric.buildActivity(UpdatePrivaVexMealActivity.class,
                shadowOf(create).getNextStartedActivity()).setup().get();
        // Not asserted; later steps fail if the meal never loaded.
        AppStart.idleUntil(() -> meal.privaVexMeal != null, 3000);

        // the meal's "add food" button opens the component editor, its food field the food search
        meal.findViewById(R.id.activity_update_food_diary_meal_b_add_food).performClick();
        ShadowActivity.IntentForResult toEditor = shadowOf(meal).getNextStartedActivityForResult();
        EditPrivaVexBelteDorActivity editor = Robolectric.buildActivity(EditPrivaVexBelteDorActivity.class, toEditor.intent).setup().get();
        // Quantity stays disabled until a food is chosen.
        assertFalse(editor.quantityEditText.isEnabled());
        editor.foodEditText.performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FoodSearchActivity.class.getName(), toSearch.intent.getComponent().getClassName());
        FoodSearchActivity search = Robolectric.buildActivity(FoodSearchActivity.class, toSearch.intent).setup().get();
        // a search that finds nothing says so
        search.searchView.setQuery("pizza", true);
        assertTrue(AppStart.idleUntil(() -> !search.loading, 6000));
        assertEquals(search.getString(R.string.activity_food_search_no_results), search.resultsText.getText().toString());
        search.searchView.setQuery("apple", true);
        // Waits on child views rather than the adapter's count, so that a row view exists to
        // click.
        assertTrue(AppStart.idleUntil(() -> search.foodsList.getChildCount() > 0, 6000));
        search.foodsList.getChildAt(0).performClick();
        // A click on a row sets the result and finishes the search at once.
        assertTrue(search.isFinishing());
        Intent picked = shadowOf(search).getResultIntent();
        // The extra's key is the one the editor reads in its onActivityResult.
        Food food = picked.getParcelableExtra("parcelable.food.search.activity.food");
        assertEquals("Apple", food.translatedName);
        shadowOf(editor).receiveResult(toSearch.intent, Activity.RESULT_OK, picked);
        assertEquals("Apple", editor.foodEditText.getText().toString());
        // Choosing the food selects the measure at position 2; the server record below shows it
        // saved as common_measure_id 7.
        assertEquals(2, editor.measureSpinner.getSelectedItemPosition());

        // an empty quantity is refused
        editor.quantityEditText.setText("");
        // clickMenuItem returns true once the item is handled; the refusal shows only as the toast
        // and the screen staying open.
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menu_save_i_save_button));
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.activity_edit_food_diary_meal_component_invalid_fields_error), ShadowToast.getTextOfLatestToast());

        // two of the food's common measure
        editor.quantityEditText.setText("2");
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menu_save_i_save_button));
        assertTrue(editor.isFinishing());
        // Hands the editor's result to the meal screen under the request code the meal screen
        // used.
        shadowOf(meal).receiveResult(toEditor.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(1, meal.displayedItems.size());

        // the component's row opens it in the editor again, where its quantity becomes 3
        meal.componentsView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        meal.componentsView.layout(0, 0, 1080, 1200);
        // the row's ripple hands its click listener to the row's content
        ((ViewGroup) meal.componentsView.getChildAt(0)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(meal).getNextStartedActivityForResult();
        EditPrivaVexBelteDorActivity edit = Robolectric.buildActivity(EditPrivaVexBelteDorActivity.class, toEdit.intent).setup().get();
        assertEquals("Apple", edit.foodEditText.getText().toString());
        assertEquals(2, edit.measureSpinner.getSelectedItemPosition());
        edit.quantityEditText.setText("3");
        assertTrue(shadowOf(edit).clickMenuItem(R.id.menu_save_i_save_button));
        assertTrue(edit.isFinishing());
        shadowOf(meal).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Still one item: the edit replaced the component instead of adding a second one.
        assertEquals(1, meal.displayedItems.size());

        // saving the meal sends it with its component in the diary sync
        assertTrue(shadowOf(meal).clickMenuItem(R.id.menu_save_i_save_button));
        // awaitFinished returns the worker's final state, or fails if none arrives within 8000 ms.
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 8000));
        // A single choice for food 102 shows that the two edits reached the server as one
        // component.
        List<JsonObject> choices = StubServer.instance().store().whereEquals("food_diary_meal_component_choices", "food_id", 102);
        assertEquals(1, choices.size());
        assertEquals(3.0, choices.get(0).get("quantity").getAsDouble(), 0.001);
        assertEquals(7, choices.get(0).get("common_measure_id").getAsLong());
        // 540 is 3 × 180, so the assertion needs each of measure 7 to count as 180 grams.
        assertEquals(540.0, choices.get(0).get("quantity_in_grams").getAsDouble(), 0.001);
    }
}
