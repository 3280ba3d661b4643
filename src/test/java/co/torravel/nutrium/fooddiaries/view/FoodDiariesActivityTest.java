package co.torravel.nutrium.fooddiaries.view;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import app.callbacks.RefreshListener;

import co.torravel.ikarian.R;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoodDiariesActivityTest {

    /** Opens FoodDiariesActivity as the dashboard's diary card does (app.dashboard.FoodDiariesNavCollector). */
    public static FoodDiariesActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodDiariesActivity.class);
        FoodDiariesActivity activity = Robolectric.buildActivity(FoodDiariesActivity.class, intent).setup().get();
        AppStart.idle(1500);
        return activity;
    }

    /** A diary of the seed patient on the stand-in server, with one meal at the given hour. */
    public static long serverDiary(LocalDate day, int hour, int mealType, String text) {
        JsonObject diary = new JsonObject();
        diary.addProperty("patient_id", 1);
        diary.addProperty("date", day.toString());
        diary.addProperty("uuid", UUID.randomUUID().toString());
        long diaryId = StubServer.instance().store().insert("food_diaries", diary).get("id").getAsLong();
        JsonObject meal = new JsonObject();
        meal.addProperty("food_diary_id", diaryId);
        meal.addProperty("text", text);
        meal.addProperty("hour", hour);
        meal.addProperty("minutes", 30);
        meal.addProperty("meal_type_id", mealType);
        meal.addProperty("uuid", UUID.randomUUID().toString());
        return StubServer.instance().store().insert("food_diary_meals", meal).get("id").getAsLong();
    }

    /** Pull to refresh, as the diary's SwipeRefreshLayout calls it: the diary sync, run to its end. */
    public static void pullToRefresh(FoodDiariesActivity activity) throws InterruptedException {
        new RefreshListener(activity).onRefresh();
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 8000));
        AppStart.idle(1000);
    }

    /** The meal names the daily tab lists. */
    public static List<String> dailyMeals(FoodDiariesActivity activity) {
        RecyclerView list = activity.pagerAdapter.dailyFragment.getView().findViewById(R.id.fragment_food_diary_rv_meal_wrappers_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.item_meal_wrapper_tv_meal_time)).getText()));
        }
        return names;
    }

    @Test
    public void showsTheDaysDiaryDayByDay() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        LocalDate today = LocalDate.now();
        serverDiary(today, 8, 0, "Oats with fruit");
        serverDiary(today.minusDays(1), 13, 2, "Soup");
        FoodDiariesActivity activity = open();
        pullToRefresh(activity);
        assertTrue(StubServer.instance().requests().contains("POST /v2/food_diaries/sync -> 200"));

        activity.previousButton.performClick();
        AppStart.idle(2000);
        assertEquals(today.minusDays(1), activity.viewModel.displayDate.getValue());
        assertEquals(1, activity.pagerAdapter.dailyFragment.adapter.getItemCount());

        activity.nextButton.performClick();
        AppStart.idle(2000);
        assertEquals(today, activity.viewModel.displayDate.getValue());
        assertEquals(1, activity.pagerAdapter.dailyFragment.adapter.getItemCount());
    }
}
