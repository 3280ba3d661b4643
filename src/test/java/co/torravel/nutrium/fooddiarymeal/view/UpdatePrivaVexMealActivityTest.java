package co.torravel.nutrium.fooddiarymeal.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivityTest;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePrivaVexMealActivityTest {

    @Test
    public void theNotesOfADiaryMealAreChangedAndSynced() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        long mealId = FoodDiariesActivityTest.serverDiary(LocalDate.now(), 13, 2, "Soup");
        FoodDiariesActivity diaries = FoodDiariesActivityTest.open();
        FoodDiariesActivityTest.pullToRefresh(diaries);
        // the list shows the synced day once the day is read again (the day before and back)
        diaries.previousButton.performClick();
        AppStart.idle(1500);
        diaries.nextButton.performClick();

        // the day's meal row opens the meal screen
        RecyclerView list = diaries.pagerAdapter.dailyFragment.getView().findViewById(R.id.fragment_food_diary_rv_meal_wrappers_list);
        assertTrue(AppStart.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));
        // the pager's page is laid out as the screen shows it
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent open = shadowOf(diaries).getNextStartedActivity();
        assertEquals(UpdatePrivaVexMealActivity.class.getName(), open.getComponent().getClassName());
        UpdatePrivaVexMealActivity meal = Robolectric.buildActivity(UpdatePrivaVexMealActivity.class, open).setup().get();
        AppStart.idleUntil(() -> meal.privaVexMeal != null, 3000);
        assertEquals("Soup", meal.observationsView.getText().toString());

        meal.observationsView.setText("Soup and bread");
        assertTrue(meal.hasChanges);
        assertTrue(shadowOf(meal).clickMenuItem(R.id.menu_save_i_save_button));
        assertTrue(AppStart.idleUntil(meal::isFinishing, 5000));
        // the diary sync the save queued sends the notes
        assertTrue(AppStart.idleUntil(() -> "Soup and bread".equals(
                StubServer.instance().store().find("food_diary_meals", mealId).get("text").getAsString()), 8000));
    }
}
