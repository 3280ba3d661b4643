/*
 * Checks editing and removing a water intake log from the water intake screen's list against the
 * stub server. Each test seeds one 321 ml log for today, signs in, opens the screen and waits
 * until the synced row is bound. It then clicks that row's icon and picks an option from its popup
 * menu. Edit opens RecordWaterIntakeActivity, and a save or delete there must reach the server's
 * copy, found by the log's uuid. Remove must drop the log from the server and the row from the
 * list.
 */
package co.torravel.nutrium.waterintakelog.view;

import android.content.Intent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.HostWork;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivity;
import co.torravel.nutrium.waterintake.view.WaterIntakeActivityTest;

import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import stubserver.StubServer;
import waterintake.ui.WaterIntakeItem;
import waterintake.ui.WaterIntakeLogAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditWaterIntakeLogTest {

    /** Today's log of 321 ml (kept by the server), as WaterIntakeActivity lists it after its sync. */
    static int rowOf321(WaterIntakeActivity water) {
        // Scans the adapter for the row whose log is 321 ml and skips null items. The exact float
        // compare matches because 321 is a whole number. Returns -1 while no such row is listed,
        // which the waits treat as not ready.
        for (int i = 0; i < water.adapter.getItemCount(); i++) {
            WaterIntakeItem item = water.adapter.getItemAt(i);
            if (item != null && item.log.quantityInMilliliters == 321f) {
                return i;
            }
        }
        return -1;
    }

    /** Signs in, opens the water intake screen and picks the option in the menu of the 321 ml log's row. */
    static WaterIntakeActivity pickInTheList(int option) throws Exception {
        HostWork.freshWorkManager();
        assertNotNull(AppStart.signInAsPatient());
        WaterIntakeActivityTest.serverLog(LocalDate.now(), 321);
        WaterIntakeActivity water = WaterIntakeActivityTest.open(WaterIntakeActivityTest.screenIntent());
        // Waits both for the row to exist and for its view holder to be laid out, since clicking
        // needs a bound view. The 10 seconds cover the sync.
        assertTrue(AppStart.idleUntil(() -> rowOf321(water) >= 0
                && water.binding.recyclerView.findViewHolderForAdapterPosition(rowOf321(water)) != null, 10000));
        RecyclerView.ViewHolder row = water.binding.recyclerView.findViewHolderForAdapterPosition(rowOf321(water));
        ((WaterIntakeLogAdapter.WaterIntakeViewHolder) row).binding.iconView.performClick();
        // The icon click shows a popup menu, and the chosen item is passed straight to its click
        // listener, as if the user had tapped it.
        PopupMenu options = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(options).getOnMenuItemClickListener().onMenuItemClick(options.getMenu().findItem(option));
        return water;
    }

    /**
     * As the app opens the record screen from "edit" in the options of the 321 ml log's row; the form
     * shows it in fluid ounces, the volume unit the settings start with on a US device.
     */
    static RecordWaterIntakeActivity editFromTheList() throws Exception {
        WaterIntakeActivity water = pickInTheList(R.id.menu_record_options_i_edit);
        Intent[] next = new Intent[1];
        // The one-slot array holds the started intent, because a lambda cannot assign a local
        // variable. The wait ends once the list has started an activity.
        AppStart.idleUntil(() -> (next[0] = shadowOf(water).getNextStartedActivity()) != null, 6000);
        assertEquals(RecordWaterIntakeActivity.class.getName(), next[0].getComponent().getClassName());
        RecordWaterIntakeActivity record = Robolectric.buildActivity(RecordWaterIntakeActivity.class, next[0]).setup().get();
        // 321 ml is about 10.9 US fluid ounces, so the form is expected to show "11" and to be in
        // editing mode.
        assertTrue(AppStart.idleUntil(() -> record.viewModel.isEditing()
                && "11".equals(String.valueOf(record.binding.quantityEditText.getText())), 6000));
        return record;
    }

    /**
     * Finds the server's log by uuid. Returns null once that log has been deleted.
     */
    static JsonObject serverLogWithUuid(String uuid) {
        for (JsonObject log : RecordWaterIntakeActivityTest.serverLogs()) {
            if (log.get("uuid").getAsString().equals(uuid)) {
                return log;
            }
        }
        return null;
    }

    @Test
    public void editsALogOfTheListAndTheServerKeepsTheNewAmount() throws Exception {
        RecordWaterIntakeActivity record = editFromTheList();
        // The uuid is read before the edit so the same server record can be found after saving.
        String uuid = record.viewModel.form.waterIntakeLog.uuid;
        record.binding.quantityEditText.setText("22");
        AppStart.idle(200);
        // Menu item id 1 submits the form, as in RecordWaterIntakeActivityTest.
        assertTrue(shadowOf(record).clickMenuItem(1));
        // 22 US fluid ounces
        AppStart.idleUntil(() -> serverLogWithUuid(uuid).get("quantity_in_milliliters").getAsDouble() != 321, 10000);
        // 22 × 29.5735 ≈ 650.6 ml, compared within 0.1.
        assertEquals(650.6, serverLogWithUuid(uuid).get("quantity_in_milliliters").getAsDouble(), 0.1);
        Intent[] next = new Intent[1];
        // After saving, the record screen returns to the water intake screen.
        assertTrue(AppStart.idleUntil(() -> (next[0] = shadowOf(record).getNextStartedActivity()) != null, 6000));
        assertEquals(WaterIntakeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void deletesALogOfTheListOnTheServer() throws Exception {
        RecordWaterIntakeActivity record = editFromTheList();
        String uuid = record.viewModel.form.waterIntakeLog.uuid;
        assertNotNull(serverLogWithUuid(uuid));
        // Menu item id 2 deletes the log being edited; the wait ends once its uuid is gone from
        // the server.
        assertTrue(shadowOf(record).clickMenuItem(2));
        AppStart.idleUntil(() -> serverLogWithUuid(uuid) == null, 10000);
        assertEquals(null, serverLogWithUuid(uuid));
    }

    @Test
    public void removesALogFromTheListAndTheServer() throws Exception {
        WaterIntakeActivity water = pickInTheList(R.id.menu_record_options_i_remove);
        // Both the server copy with 321 ml and the list row must be gone before the wait succeeds.
        assertTrue(AppStart.idleUntil(() -> RecordWaterIntakeActivityTest.serverLogs().stream()
                .noneMatch(log -> log.get("quantity_in_milliliters").getAsDouble() == 321) && rowOf321(water) < 0, 10000));
    }
}
