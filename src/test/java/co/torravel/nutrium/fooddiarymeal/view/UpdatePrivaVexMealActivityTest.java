/*
 * Robolectric tests of the meal screen for a diary meal the server already holds.
 * signInAndOpenServerMeal seeds today's diary on StubServer and openServerMeal walks from the
 * diary list to the meal screen, as a user would. The tests edit the notes or attach and remove a
 * photo, save through the menu, and then poll StubServer's store until the diary sync queued by
 * the save has written the change. The store lasts for the whole process, so what one test leaves
 * there is seen by the next.
 */
package co.torravel.nutrium.fooddiarymeal.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivity;
import co.torravel.nutrium.fooddiaries.view.FoodDiariesActivityTest;

import com.google.gson.JsonElement;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdatePrivaVexMealActivityTest {

    /** Signs in as the patient and opens the meal "Soup" that the server holds for today. */
    static UpdatePrivaVexMealActivity signInAndOpenServerMeal() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        // The server is seeded before the diary screen opens, so the pull-to-refresh in
        // openServerMeal is what brings the meal into the app.
        FoodDiariesActivityTest.serverDiary(LocalDate.now(), 13, 2, "Soup");
        return openServerMeal();
    }

    /** The meal screen of today's diary meal, opened from the diary. */
    static UpdatePrivaVexMealActivity openServerMeal() throws Exception {
        FoodDiariesActivity diaries = FoodDiariesActivityTest.open();
        FoodDiariesActivityTest.pullToRefresh(diaries);
        // the list shows the synced day once the day is read again (the day before and back)
        diaries.previousButton.performClick();
        // Gives the previous day's page time to load before going back, so that today's page is
        // read again with the synced data.
        AppStart.idle(1500);
        diaries.nextButton.performClick();

        // the day's meal row opens the meal screen
        RecyclerView list = diaries.pagerAdapter.dailyFragment.getView().findViewById(R.id.fragment_food_diary_rv_meal_wrappers_list);
        // idleUntil returns whether the condition came true within 3000 ms; exactly one row is
        // expected, since the seeded diary holds one meal.
        assertTrue(AppStart.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));
        // the pager's page is laid out as the screen shows it
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        // Robolectric only records the started intent, so the meal screen is built from that
        // intent by hand on the next line.
        Intent open = shadowOf(diaries).getNextStartedActivity();
        assertEquals(UpdatePrivaVexMealActivity.class.getName(), open.getComponent().getClassName());
        UpdatePrivaVexMealActivity meal = Robolectric.buildActivity(UpdatePrivaVexMealActivity.class, open).setup().get();
        // The wait is not asserted; a caller reading privaVexMeal after a timeout fails with a
        // NullPointerException instead.
        AppStart.idleUntil(() -> meal.privaVexMeal != null, 3000);
        return meal;
    }

    @Test
    public void theNotesOfADiaryMealAreChangedAndSynced() throws Exception {
        UpdatePrivaVexMealActivity meal = signInAndOpenServerMeal();
        // serverId is the key of this meal's record in the store's "food_diary_meals" collection,
        // used by the polling below.
        long mealId = meal.privaVexMeal.serverId;
        assertEquals("Soup", meal.observationsView.getText().toString());

        meal.observationsView.setText("Soup and bread");
        // Typing in the notes field is enough to mark the screen changed, before any save.
        assertTrue(meal.hasChanges);
        assertTrue(shadowOf(meal).clickMenuItem(R.id.menu_save_i_save_button));
        // The screen finishes on save; the upload itself happens later, in the queued sync, hence
        // the separate wait below.
        assertTrue(AppStart.idleUntil(meal::isFinishing, 5000));
        // the diary sync the save queued sends the notes
        assertTrue(AppStart.idleUntil(() -> "Soup and bread".equals(
                StubServer.instance().store().find("food_diary_meals", mealId).get("text").getAsString()), 8000));
    }

    @Test
    public void aPickedPhotoIsUploadedWithTheDiaryAndItsRemovalDeletesIt() throws Exception {
        UpdatePrivaVexMealActivity meal = signInAndOpenServerMeal();
        long mealId = meal.privaVexMeal.serverId;
        // Granted before the photo card is clicked, so the click leads straight to the chooser
        // that the next lines expect.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the photo card opens the image chooser
        meal.findViewById(R.id.activity_update_food_diary_meal_cv_image).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(meal).getNextStartedActivityForResult();
        assertEquals(UpdatePrivaVexMealActivity.IMAGE_CHOOSER_REQUEST_CODE, chooser.requestCode);
        // A real 8×8 PNG in the cache directory gives the result a file Uri that the screen can
        // read.
        File picked = new File(meal.getCacheDir(), "plate.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult calls the screen's onActivityResult with the chooser's request code, as if
        // the user had picked the file.
        shadowOf(meal).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(View.VISIBLE, meal.imageView.getVisibility());
        assertEquals(View.VISIBLE, meal.removeImageButton.getVisibility());
        assertTrue(shadowOf(meal).clickMenuItem(R.id.menu_save_i_save_button));
        // the diary sync the save queued sends the photo as the meal's attachment
        assertTrue(AppStart.idleUntil(() -> serverAttachment(mealId) != null, 8000));
        // One attachment record in all means the photo was uploaded once.
        assertEquals(1, StubServer.instance().store().all("food_diary_meal_attachments").size());

        // removed on the meal screen, the photo is deleted on the server
        UpdatePrivaVexMealActivity again = openServerMeal();
        assertEquals(View.VISIBLE, again.removeImageButton.getVisibility());
        again.removeImageButton.performClick();
        assertEquals(View.GONE, again.removeImageButton.getVisibility());
        assertTrue(shadowOf(again).clickMenuItem(R.id.menu_save_i_save_button));
        assertTrue(AppStart.idleUntil(() -> serverAttachment(mealId) == null, 8000));
        // the other test of this process finds one diary for today
        long diaryId = StubServer.instance().store().find("food_diary_meals", mealId).get("food_diary_id").getAsLong();
        StubServer.instance().store().delete("food_diary_meals", mealId);
        StubServer.instance().store().delete("food_diaries", diaryId);
    }

    /**
     * Returns the meal's attachment_id, or null when the key is absent or holds JSON null, so
     * callers need to test only one condition.
     */
    static JsonElement serverAttachment(long mealId) {
        JsonElement attachment = StubServer.instance().store().find("food_diary_meals", mealId).get("attachment_id");
        return attachment == null || attachment.isJsonNull() ? null : attachment;
    }
}
