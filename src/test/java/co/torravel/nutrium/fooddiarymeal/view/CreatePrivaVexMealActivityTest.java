/*
 * Follows the food diary's add button into the meal-creation screen and picks the second meal type
 * in its spinner. It then saves through the options menu and checks that the screen started
 * UpdatePrivaVexMealActivity with that type as an extra and finished itself. Finally it opens that
 * screen from the same intent and checks that the meal it loads carries the same type id.
 */
package co.torravel.nutrium.fooddiarymeal.view;

import android.content.Intent;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreatePrivaVexMealActivityTest {

    @Test
    public void aNewMealOfTheChosenTypeOpensTheMealScreen() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        FoodDiariesActivity diaries = FoodDiariesActivityTest.open();
        // the diary's add button (app.callbacks.AddFoodClickListener)
        diaries.findViewById(R.id.activity_food_diaries_fam_action).performClick();
        // getNextStartedActivity returns the intent the click started, which is then used to build
        // the real activity.
        Intent create = shadowOf(diaries).getNextStartedActivity();
        assertEquals(CreatePrivaVexMealActivity.class.getName(), create.getComponent().getClassName());
        CreatePrivaVexMealActivity activity = Robolectric.buildActivity(CreatePrivaVexMealActivity.class, create).setup().get();
        AppStart.idle(500);
        // Selects position 1, so the spinner must offer at least two meal types.
        activity.mealSpinner.setSelection(1);
        // The type id is read from the same index as the spinner selection, on the assumption that
        // mealTypeIds lines up with the spinner entries.
        int mealType = (int) activity.mealTypeIds.get(1);
        // clickMenuItem returns true only when the activity handled the save item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_save_i_save_button));
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdatePrivaVexMealActivity.class.getName(), update.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(mealType, update.getIntExtra(UpdatePrivaVexMealActivity.EXTRA_MEAL_TYPE, -1));
        assertTrue(activity.isFinishing());

        UpdatePrivaVexMealActivity meal = Robolectric.buildActivity(UpdatePrivaVexMealActivity.class, update).setup().get();
        // Waits up to 3000 ms for the meal to load. The following assertNotNull catches a timeout.
        AppStart.idleUntil(() -> meal.privaVexMeal != null, 3000);
        assertNotNull(meal.privaVexMeal);
        // Integer.valueOf matches the boxed mealTypeId, so assertEquals compares two objects.
        assertEquals(Integer.valueOf(mealType), meal.privaVexMeal.mealTypeId);
    }
}
