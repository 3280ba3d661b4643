package co.torravel.nutrium.fooddiaries.view;

import android.content.Intent;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import app.callbacks.RefreshListener;

import co.torravel.ikarian.R;

import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivityTest;
import co.torravel.nutrium.enums.MenuItem;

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

    @Test
    public void theLeftArrowShowsTheDayBeforeAndTheRightArrowTheDayAfter() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        FoodDiariesActivity activity = open();
        android.view.ViewGroup arrows = activity.findViewById(R.id.activity_food_diaries_cl_day_navigation);
        TextView day = (TextView) arrows.getChildAt(1);
        assertTrue(AppStart.idleUntil(() -> arrows.getChildAt(0).isEnabled(), 8000));

        arrows.getChildAt(0).performClick();
        assertTrue(AppStart.idleUntil(() -> activity.getString(R.string.view_date_yesterday).equals(String.valueOf(day.getText())), 8000));

        assertTrue(AppStart.idleUntil(() -> arrows.getChildAt(2).isEnabled(), 8000));
        arrows.getChildAt(2).performClick();
        assertTrue(AppStart.idleUntil(() -> activity.getString(R.string.view_date_today).equals(String.valueOf(day.getText())), 8000));
    }

    /** A meal of a server diary, on the meal plan's meal, eaten as the given food (on the plan's component when given); answers the diary component. */
    private static JsonObject serverMeal(long diaryId, long mealId, int hour, Long mealComponentId, long foodId) {
        JsonObject meal = new JsonObject();
        meal.addProperty("food_diary_id", diaryId);
        meal.addProperty("meal_id", mealId);
        meal.addProperty("hour", hour);
        meal.addProperty("minutes", 0);
        meal.addProperty("uuid", UUID.randomUUID().toString());
        JsonObject choice = new JsonObject();
        choice.addProperty("food_id", foodId);
        choice.addProperty("measured_with_common_measure", false);
        choice.addProperty("quantity", 100.0);
        choice.addProperty("quantity_in_grams", 100.0);
        JsonObject component = new JsonObject();
        component.addProperty("food_diary_meal_id", StubServer.instance().store().insert("food_diary_meals", meal).get("id").getAsLong());
        component.addProperty("meal_component_id", mealComponentId);
        component.addProperty("uuid", UUID.randomUUID().toString());
        component.addProperty("food_diary_meal_component_choice_id",
                StubServer.instance().store().insert("food_diary_meal_component_choices", choice).get("id").getAsLong());
        return StubServer.instance().store().insert("food_diary_meal_components", component);
    }

    /** The meal plan meals whose diary meals a tab lists. */
    private static List<Long> mealIds(app.galrotra.PrivaVexFragment tab) {
        List<Long> ids = new ArrayList<>();
        for (Object meal : tab.adapter.meals) {
            ids.add(((app.lanmedex.PrivaVexMealPresenter) meal).meal.mealId);
        }
        return ids;
    }

    @Test
    public void mealsOfADiaryOnThePublishedPlanShowInTheFollowedAndNotFollowedTabs() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        FoodDiariesActivity activity = open();
        pullToRefresh(activity);

        // The server's diary of today follows the published plan (version 1): breakfast (plan meal
        // 1) was eaten as other food, lunch (plan meal 2) as its plan component 3.
        JsonObject today = StubServer.instance().store().where("food_diaries",
                diary -> LocalDate.now().toString().equals(diary.get("date").getAsString())).get(0);
        JsonObject onPlan = new JsonObject();
        onPlan.addProperty("meal_plan_version_id", 1);
        StubServer.instance().store().update("food_diaries", today.get("id").getAsLong(), onPlan);
        serverMeal(today.get("id").getAsLong(), 1, 8, null, 102);
        serverMeal(today.get("id").getAsLong(), 2, 13, 3L, 4);
        pullToRefresh(activity);
        activity.previousButton.performClick();
        AppStart.idle(1500);
        activity.nextButton.performClick();
        AppStart.idleUntil(() -> activity.pagerAdapter.notFollowedFragment.adapter.getItemCount() > 0, 8000);

        // The diary's plan was fetched with its meals: lunch shows as followed, breakfast as not followed.
        assertEquals(List.of(2L), mealIds(activity.pagerAdapter.dailyFragment));
        assertEquals(List.of(1L), mealIds(activity.pagerAdapter.notFollowedFragment));
    }

    @Test
    public void aDiaryOnThePublishedPlanKeepsItsPlanThroughTheSignIn() throws Exception {
        // Before the sign-in, the server holds today's diary on the published plan (version 1):
        // breakfast (plan meal 1) eaten as other food, lunch (plan meal 2) as its plan component 3.
        HostWork.freshWorkManager();
        AppStart.startServer();
        JsonObject diary = new JsonObject();
        diary.addProperty("patient_id", 1);
        diary.addProperty("date", LocalDate.now().toString());
        diary.addProperty("meal_plan_version_id", 1);
        diary.addProperty("uuid", UUID.randomUUID().toString());
        long diaryId = StubServer.instance().store().insert("food_diaries", diary).get("id").getAsLong();
        serverMeal(diaryId, 1, 8, null, 102);
        serverMeal(diaryId, 2, 13, 3L, 4);

        // Sign in; the dashboard's start preloads today's diary and syncs the diaries.
        PatientDashboardActivity dashboard = Robolectric.buildActivity(PatientDashboardActivity.class, AppStart.signInAsPatient()).setup().get();
        assertEquals(WorkInfo.State.SUCCEEDED, HostWork.awaitFinished("SyncPrivaVexWorker", 15000));
        AppStart.idle(1000);
        assertEquals(1L, StubServer.instance().store().find("food_diaries", diaryId).get("meal_plan_version_id").getAsLong());

        // The food diary, from the dashboard's drawer: lunch is followed, breakfast is not.
        dashboard.drawer.openDrawer();
        Intent opened = PatientDashboardActivityTest.tapDrawerEntry(dashboard, MenuItem.FOOD_DIARY);
        assertEquals(FoodDiariesActivity.class.getName(), opened.getComponent().getClassName());
        FoodDiariesActivity activity = Robolectric.buildActivity(FoodDiariesActivity.class, opened).setup().get();
        assertTrue(AppStart.idleUntil(() -> activity.pagerAdapter.notFollowedFragment.adapter.getItemCount() > 0, 10000));
        assertEquals(List.of(2L), mealIds(activity.pagerAdapter.dailyFragment));
        assertEquals(List.of(1L), mealIds(activity.pagerAdapter.notFollowedFragment));
    }

    @Test
    public void aComponentMovedToAnotherMealOnTheServerShowsUnderItsNewMeal() throws Exception {
        // The server holds a diary of two days ago on the published plan (version 1): breakfast
        // (plan meal 1) eaten as an apple, lunch (plan meal 2) as its plan component 3.
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        JsonObject diary = new JsonObject();
        diary.addProperty("patient_id", 1);
        diary.addProperty("date", LocalDate.now().minusDays(2).toString());
        diary.addProperty("meal_plan_version_id", 1);
        diary.addProperty("uuid", UUID.randomUUID().toString());
        long diaryId = StubServer.instance().store().insert("food_diaries", diary).get("id").getAsLong();
        JsonObject apple = serverMeal(diaryId, 1, 8, null, 102);
        JsonObject lunch = serverMeal(diaryId, 2, 13, 3L, 4);
        FoodDiariesActivity activity = open();
        pullToRefresh(activity);
        activity.previousButton.performClick();
        activity.previousButton.performClick();
        assertTrue(AppStart.idleUntil(() -> activity.pagerAdapter.notFollowedFragment.adapter.getItemCount() > 0, 8000));
        assertEquals(List.of(1L), mealIds(activity.pagerAdapter.notFollowedFragment));

        // The apple is moved to lunch on the server. After the diary sync, lunch holds more than its
        // plan component and is not followed, while the emptied breakfast is.
        JsonObject moved = new JsonObject();
        moved.add("food_diary_meal_id", lunch.get("food_diary_meal_id"));
        StubServer.instance().store().update("food_diary_meal_components", apple.get("id").getAsLong(), moved);
        pullToRefresh(activity);
        activity.previousButton.performClick();
        assertTrue(AppStart.idleUntil(() -> activity.pagerAdapter.notFollowedFragment.adapter.getItemCount() == 0, 8000));
        activity.nextButton.performClick();
        assertTrue(AppStart.idleUntil(() -> activity.pagerAdapter.notFollowedFragment.adapter.getItemCount() > 0, 8000));
        assertEquals(List.of(2L), mealIds(activity.pagerAdapter.notFollowedFragment));
        assertEquals(List.of(1L), mealIds(activity.pagerAdapter.dailyFragment));
    }
}
