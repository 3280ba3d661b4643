/*
 * Checks the record screen that the water intake screen's add button opens. A valid amount must be
 * saved as a new log of the seed patient on the stub server, and the screen must return to the
 * water intake list. An amount typed in fluid ounces must be stored in millilitres, and an empty
 * amount must be refused with an error. Each test counts the server's logs before saving and
 * compares the count afterwards.
 */
package co.torravel.nutrium.waterintakelog.view;

import android.content.Intent;

import app.databinding.ActivityWaterIntakeBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivityTest;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordWaterIntakeActivityTest {

    /** The water intake screen's add button opens the record screen (auth.TaggedCallback kind 11). */
    static RecordWaterIntakeActivity openFromWaterIntake() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        WaterIntakeActivity water = WaterIntakeActivityTest.open(WaterIntakeActivityTest.screenIntent());
        ((ActivityWaterIntakeBinding) water.binding).addButton.performClick();
        Intent[] next = new Intent[1];
        // Waits for the activity that the add button started, then builds
        // RecordWaterIntakeActivity from that intent so it gets the same extras.
        AppStart.idleUntil(() -> (next[0] = shadowOf(water).getNextStartedActivity()) != null, 3000);
        assertEquals(RecordWaterIntakeActivity.class.getName(), next[0].getComponent().getClassName());
        RecordWaterIntakeActivity record = Robolectric.buildActivity(RecordWaterIntakeActivity.class, next[0]).setup().get();
        // A fixed idle lets the new screen settle before the test types.
        AppStart.idle(1000);
        return record;
    }

    static List<JsonObject> serverLogs() {
        // All server logs of patient 1; the tests compare their count before and after a save.
        return StubServer.instance().store().whereEquals("water_intake_logs", "patient_id", 1);
    }

    @Test
    public void recordsALogThatReachesTheServer() throws Exception {
        RecordWaterIntakeActivity record = openFromWaterIntake();
        int before = serverLogs().size();
        record.binding.quantityEditText.setText("8");
        // Idles after typing so the text change reaches the form before the save.
        AppStart.idle(200);
        // Menu item id 1 saves; clickMenuItem returns true when the item was handled.
        assertTrue(shadowOf(record).clickMenuItem(1));
        Intent[] next = new Intent[1];
        AppStart.idleUntil(() -> (next[0] = shadowOf(record).getNextStartedActivity()) != null, 6000);
        assertNotNull(next[0]);
        assertEquals(WaterIntakeActivity.class.getName(), next[0].getComponent().getClassName());
        // The upload may finish after the screen has closed, so the count is awaited separately.
        AppStart.idleUntil(() -> serverLogs().size() == before + 1, 6000);
        assertEquals(before + 1, serverLogs().size());
    }

    @Test
    public void anAmountTypedInFluidOuncesIsStoredInMillilitres() throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        android.preference.PreferenceFragment preferences = co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.open(false);
        // Opens the volume unit preference and picks its second choice before the form is opened.
        // The suffix check below confirms that this choice is fluid ounces.
        co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.click(preferences, "notification_preference_unit_of_measurement_volume");
        co.torravel.nutrium.preference.ApplicationPreferencesActivityTest.choose(1);
        RecordWaterIntakeActivity record = openFromWaterIntake();
        assertEquals("fl oz", String.valueOf(record.binding.recordLayout.getSuffixText()));
        int before = serverLogs().size();
        record.binding.quantityEditText.setText("12");
        AppStart.idle(200);
        assertTrue(shadowOf(record).clickMenuItem(1));
        // 12 × 29.5735 ≈ 354.9 ml. The new log is read at index `before`, the first position after
        // the earlier logs.
        assertTrue(AppStart.idleUntil(() -> serverLogs().size() == before + 1, 8000));
        // 12 US fluid ounces
        assertEquals(354.9, serverLogs().get(before).get("quantity_in_milliliters").getAsDouble(), 0.1);
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        RecordWaterIntakeActivity record = openFromWaterIntake();
        int before = serverLogs().size();
        record.binding.quantityEditText.setText("");
        // The save is tried with an empty amount. The screen must then show the greater-than-zero
        // error, start no activity, stay open and leave the server count unchanged.
        assertTrue(shadowOf(record).clickMenuItem(1));
        AppStart.idle(1000);
        assertEquals(record.getString(R.string.activity_record_water_intake_error_greater_that_zero), String.valueOf(record.binding.recordLayout.getError()));
        assertNull(shadowOf(record).getNextStartedActivity());
        assertFalse(record.isFinishing());
        assertEquals(before, serverLogs().size());
    }
}
