/*
 * Covers the patient's physical activity screens against StubServer. The tests check the
 * day-by-day list of logs, the weekly goal card, recording a log picked from the search, and
 * editing then deleting a log. They also check showing and saving logs in miles and kilojoules
 * chosen in the preferences. Static helpers with package access insert server logs, open the
 * screens from plain intents, find a search row and read the texts a screen shows. Logs are placed
 * on days back from today, and waits poll with AppStart.idleUntil and assert its result.
 */
package co.torravel.nutrium.physicalactivity.view;

import android.content.Intent;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.physicalactivity.PhysicalActivityItem;
import co.torravel.nutrium.preference.ApplicationPreferencesActivityTest;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.OffsetDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import activitylog.PhysicalActivityLog;
import stubserver.DataStore;
import utility.DateTimeUtils;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhysicalActivitiesActivityTest {

    /** A log of the patient on the server, dated some days back (other tests log today). */
    static JsonObject serverLog(String code, int minutes, int meters, int kcal, int daysAgo) {
        // Every field of a server log is set, with null for steps, likedAt, alias and deleted_at.
        // The delete test later expects deleted_at to become non-null.
        JsonObject log = new JsonObject();
        log.addProperty("patient_id", 1);
        // 10:00 on the day daysAgo back, in the system offset, without fractions of a second.
        // toString gives an ISO-8601 string with the offset, which
        // aLogShowsInTheUnitsOfTheSettings parses back with OffsetDateTime.parse.
        log.addProperty("date", OffsetDateTime.now().minusDays(daysAgo).withHour(10).truncatedTo(ChronoUnit.SECONDS).toString());
        log.addProperty("physical_activity_code", code);
        log.addProperty("duration_in_minutes", minutes);
        log.addProperty("is_automatic_log", false);
        log.addProperty("distance_in_meters", meters);
        log.addProperty("energy_in_kilocalories", kcal);
        // A random uuid keeps each inserted log distinct even when all other fields match.
        log.addProperty("uuid", UUID.randomUUID().toString());
        log.add("steps", JsonNull.INSTANCE);
        log.add("likedAt", JsonNull.INSTANCE);
        log.add("alias", JsonNull.INSTANCE);
        log.add("deleted_at", JsonNull.INSTANCE);
        // Returns the stored object, whose id field the tests read as the log's remote id.
        return StubServer.instance().store().insert("physical_activity_logs", log);
    }

    /** Waits until the screen lists just the server's log of that id: the day it was placed on, not one passed on the way. */
    static boolean showsOnly(PhysicalActivitiesActivity activity, long remoteId) throws InterruptedException {
        // Both the laid-out rows and the view model's list must hold exactly one log, and it must
        // carry this id. Long.valueOf(remoteId).equals keeps a null remoteId from throwing.
        return AppStart.idleUntil(() -> activity.logsLayout.getChildCount() == 1 && activity.viewModel.logs.getValue() != null
                && activity.viewModel.logs.getValue().size() == 1 && Long.valueOf(remoteId).equals(activity.viewModel.logs.getValue().get(0).remoteId), 8000);
    }

    /** Opens the screen as the dashboard's openPhysicalActivities does (a plain intent). */
    static PhysicalActivitiesActivity open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhysicalActivitiesActivity.class);
        // setup() runs create, start and resume, and the 500 ms idle lets the first load begin
        // before tests poll.
        PhysicalActivitiesActivity activity = Robolectric.buildActivity(PhysicalActivitiesActivity.class, intent).setup().get();
        AppStart.idle(500);
        return activity;
    }

    static List<JsonObject> serverLogs(String code) {
        // DataStore.same compares each stored field with the given code and with patient 1, so
        // only this patient's logs of that activity count.
        return StubServer.instance().store().where("physical_activity_logs",
                l -> DataStore.same(l.get("physical_activity_code"), code) && DataStore.same(l.get("patient_id"), 1));
    }

    static void layout(RecyclerView list) {
        // The list is measured exactly 1080 wide and at most 6000 high, then laid out, so it binds
        // rows and findViewHolderForAdapterPosition can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 6000);
    }

    @Test
    public void showsTheDaysLogsAndMovesByDay() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // A 37-minute cycling log yesterday; its duration tells it apart from any log of today.
        serverLog("cycling", 37, 2500, 140, 1);
        PhysicalActivitiesActivity activity = open();
        // today, then a day back
        assertEquals(LocalDate.now(), activity.viewModel.selectedDay.getValue());
        // Waits for the first refresh to end, so yesterday's log has been synced before the day
        // changes.
        assertTrue(AppStart.idleUntil(() -> !Boolean.TRUE.equals(activity.viewModel.refreshing.getValue()), 8000));
        // Today has no later day, so the next-day button is hidden.
        assertEquals(View.INVISIBLE, activity.nextDayButton.getVisibility());
        // This button moves one day back, as the selected-day checks below show.
        activity.findViewById(R.id.activity_physical_activities_iiv_previous_week).performClick();
        // (today may hold one log of another test too)
        assertTrue(AppStart.idleUntil(() -> activity.viewModel.logs.getValue().size() == 1
                && activity.viewModel.logs.getValue().get(0).durationMinutes == 37, 4000));
        PhysicalActivityLog log = activity.viewModel.logs.getValue().get(0);
        assertEquals(37, log.durationMinutes);
        assertEquals(1, activity.logsLayout.getChildCount());
        assertEquals(LocalDate.now().minusDays(1), activity.viewModel.selectedDay.getValue());
        assertEquals(View.VISIBLE, activity.nextDayButton.getVisibility());
        activity.findViewById(R.id.activity_physical_activities_iiv_previous_week).performClick();
        // Two days back, the list must be empty.
        assertTrue(AppStart.idleUntil(() -> activity.viewModel.logs.getValue().isEmpty(), 4000));
    }

    /** The header of the goals card: the week's finished count against the goal's targets. */
    static String goalsFinished(PhysicalActivitiesActivity activity) {
        android.widget.TextView finished = activity.cardView.findViewById(R.id.card_physical_activity_goal_header_number_of_goals_finished);
        // Returns null while the card has no such header.
        return finished == null ? null : finished.getText().toString();
    }

    @Test
    public void theWeeksGoalShowsItsProgress() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // RunWorker.run runs each worker directly and returns its Result, so the activities and
        // the goals are stored before the screen opens.
        assertEquals(androidx.work.ListenableWorker.Result.success(),
                co.torravel.nutrium.measurement.worker.RunWorker.run(co.torravel.nutrium.physicalactivity.worker.SyncPhysicalActivitiesWorker.class));
        assertEquals(androidx.work.ListenableWorker.Result.success(),
                co.torravel.nutrium.measurement.worker.RunWorker.run(co.torravel.nutrium.physicalactivitygoal.worker.SyncPhysicalActivityGoalsWorker.class));
        PhysicalActivitiesActivity activity = open();
        // the seed goal: walking 3 times a week, none done yet
        assertEquals(View.VISIBLE, activity.cardView.getVisibility());
        // The seeded goal of 3 walks a week, with none done, reads 0/3.
        assertEquals("0/3", goalsFinished(activity));
        // a walk today comes in with the logs' sync; a pull to refresh shows one of three
        serverLog("walking", 30, 2000, 100, 0);
        // The logs' sync brings today's walk into local data. The refresh below makes the card
        // count it, giving 1/3.
        assertEquals(androidx.work.ListenableWorker.Result.success(),
                co.torravel.nutrium.measurement.worker.RunWorker.run(co.torravel.nutrium.physicalactivitylog.worker.SyncPhysicalActivityLogsWorker.class));
        // setRefreshing does not call the listener, so the private field is read and invoked as a
        // pull would invoke it.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(activity.refreshLayout)).onRefresh();
        assertTrue("finished " + goalsFinished(activity), AppStart.idleUntil(() -> "1/3".equals(goalsFinished(activity)), 8000));
    }

    /** The search's activities, once the catalogue has loaded. */
    static RecyclerView.ViewHolder searchRow(PhysicalActivitiesSearchActivity search, String code) throws InterruptedException {
        // Waits for catalogue rows before laying out, since an empty adapter binds nothing.
        assertTrue(AppStart.idleUntil(() -> search.activitiesAdapter.getItemCount() > 0, 8000));
        layout(search.recyclerView);
        for (int i = 0; i < search.recyclerView.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = search.recyclerView.findViewHolderForAdapterPosition(i);
            // The list's adapter puts queryAdapter's rows first, so the catalogue index is shifted
            // by their count. With 1 query row, position 3 is catalogue item 2, and negative
            // values are query rows that are skipped.
            int local = i - search.queryAdapter.getItemCount();
            if (holder != null && local >= 0) {
                // Items of the snapshot may be null, which the next check skips.
                PhysicalActivityItem item = search.activitiesAdapter.snapshot().get(local);
                if (item != null && code.equals(item.item.code)) {
                    return holder;
                }
            }
        }
        // Returns null when no bound row carries the code; callers assert against that.
        return null;
    }

    /** From the screen's button: search "running", pick it, and land on the record screen. */
    static PhysicalActivityRecordActivity recordFromSearch() throws InterruptedException {
        PhysicalActivitiesActivity activity = open();
        activity.findViewById(R.id.activity_physical_activities_fam_action).performClick();
        Intent searchIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhysicalActivitiesSearchActivity.class.getName(), searchIntent.getComponent().getClassName());
        PhysicalActivitiesSearchActivity search = Robolectric.buildActivity(PhysicalActivitiesSearchActivity.class, searchIntent).setup().get();
        // The query is set without submitting it, and the catalogue rows are then searched for the
        // code running.
        search.searchView.setQuery("Run", false);
        RecyclerView.ViewHolder row = searchRow(search, "running");
        assertNotNull("running is found", row);
        row.itemView.performClick();
        Intent recordIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(PhysicalActivityRecordActivity.class.getName(), recordIntent.getComponent().getClassName());
        PhysicalActivityRecordActivity record = Robolectric.buildActivity(PhysicalActivityRecordActivity.class, recordIntent).setup().get();
        // The record screen loads the picked activity from its intent, and it must be running.
        assertTrue(AppStart.idleUntil(() -> record.viewModel.activity.getValue() != null, 4000));
        assertEquals("running", record.viewModel.activity.getValue().code);
        return record;
    }

    @Test
    public void aLogIsRecordedFromTheSearch() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // The count is taken before recording, so the one new server log can be told apart from
        // earlier ones in the shared store.
        int before = serverLogs("running").size();
        PhysicalActivityRecordActivity record = recordFromSearch();
        record.durationInput.setText("45");
        record.findViewById(R.id.activity_physical_activity_record_btn_save).performClick();
        assertTrue(AppStart.idleUntil(() -> serverLogs("running").size() == before + 1, 8000));
        // The last log of the filtered list is taken as the new one; its duration must be the 45
        // typed.
        JsonObject sent = serverLogs("running").get(serverLogs("running").size() - 1);
        assertEquals(45, sent.get("duration_in_minutes").getAsInt());
    }

    @Test
    public void aLogWithoutDurationIsRefused() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        int before = serverLogs("running").size();
        PhysicalActivityRecordActivity record = recordFromSearch();
        // An empty duration must be refused before anything is sent.
        record.durationInput.setText("");
        record.findViewById(R.id.activity_physical_activity_record_btn_save).performClick();
        AppStart.idle(1000);
        // The view model's invalid event carries the duration error's string resource, and the
        // server count must stay the same.
        assertEquals(Integer.valueOf(R.string.activity_physical_activity_record_error_duration_required),
                record.viewModel.invalidLiveData.getValue().content);
        assertEquals(before, serverLogs("running").size());
    }

    @Test
    public void aLogIsEditedThenDeleted() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // A 20-minute swimming log three days back, reached with three day-back clicks.
        JsonObject onServer = serverLog("swimming", 20, 0, 90, 3);
        long remoteId = onServer.get("id").getAsLong();
        PhysicalActivitiesActivity activity = open();
        assertTrue(AppStart.idleUntil(() -> !Boolean.TRUE.equals(activity.viewModel.refreshing.getValue()), 8000));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.activity_physical_activities_iiv_previous_week).performClick();
        }
        assertTrue(showsOnly(activity, remoteId));
        // a tap on the row opens the record screen on that log
        activity.logsLayout.getChildAt(0).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhysicalActivityRecordActivity.class.getName(), edit.getComponent().getClassName());
        PhysicalActivityRecordActivity record = Robolectric.buildActivity(PhysicalActivityRecordActivity.class, edit).setup().get();
        // The screen is in edit mode once the view model holds both the log and its activity.
        assertTrue(AppStart.idleUntil(() -> record.viewModel.log != null && record.viewModel.activity.getValue() != null, 4000));
        record.durationInput.setText("25");
        record.findViewById(R.id.activity_physical_activity_record_btn_save).performClick();
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().find("physical_activity_logs", remoteId)
                .get("duration_in_minutes").getAsInt() == 25, 6000));

        // A second record screen built from the same intent opens the saved log again for the
        // delete.
        PhysicalActivityRecordActivity again = Robolectric.buildActivity(PhysicalActivityRecordActivity.class, edit).setup().get();
        assertTrue(AppStart.idleUntil(() -> again.viewModel.log != null, 4000));
        again.findViewById(R.id.activity_physical_activity_record_btn_delete).performClick();
        // After the delete the server row is still found, but with deleted_at set, and the screen
        // is finishing.
        assertTrue(AppStart.idleUntil(() -> !StubServer.instance().store().find("physical_activity_logs", remoteId)
                .get("deleted_at").isJsonNull(), 6000));
        assertTrue(again.isFinishing());
    }

    /** Miles and kilojoules, picked in the preferences screen. */
    static void chooseMilesAndKilojoules() throws Exception {
        // open(false), click and choose come from the preferences test, and choose(1) answers each
        // unit list with its entry at index 1.
        PreferenceFragment preferences = ApplicationPreferencesActivityTest.open(false);
        ApplicationPreferencesActivityTest.click(preferences, "notification_preference_unit_of_measurement_distance");
        ApplicationPreferencesActivityTest.choose(1);
        ApplicationPreferencesActivityTest.click(preferences, "notification_preference_unit_of_measurement_energy");
        ApplicationPreferencesActivityTest.choose(1);
    }

    /** The texts a screen shows (its visible views' texts, and its fields' labels and suffixes). */
    static String shownTexts(View view) {
        StringBuilder texts = new StringBuilder();
        // A view that isn't VISIBLE adds nothing, and its children are skipped with it.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof com.google.android.material.textfield.TextInputLayout) {
            com.google.android.material.textfield.TextInputLayout field = (com.google.android.material.textfield.TextInputLayout) view;
            // The hint and suffix are read from the layout itself. A null one is appended as the
            // text null.
            texts.append(field.getHint()).append(" ").append(field.getSuffixText()).append(" | ");
        }
        // The loop condition checks for a ViewGroup before each cast, so leaf views end the
        // recursion.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.append(shownTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Neither kilometres nor kilocalories are shown (the settings pick miles and kilojoules). */
    static void showsNoOtherUnits(android.app.Activity activity) {
        String texts = shownTexts(activity.getWindow().getDecorView());
        // The whole words km or kcal, in any case, fail the test with all the shown texts as the
        // message; kj and mi don't match.
        assertFalse(texts, java.util.regex.Pattern.compile("\\b(km|kcal)\\b", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(texts).find());
    }

    @Test
    public void aLogShowsInTheUnitsOfTheSettings() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        chooseMilesAndKilojoules();
        // 8047 m is about 5 miles (5 × 1609.344 = 8046.72), and 300 kcal is 1255.2 kJ (300 ×
        // 4.184).
        JsonObject onServer = serverLog("running", 30, 8047, 300, 2);
        long remoteId = onServer.get("id").getAsLong();
        PhysicalActivitiesActivity activity = open();
        assertTrue(AppStart.idleUntil(() -> !Boolean.TRUE.equals(activity.viewModel.refreshing.getValue()), 8000));
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.activity_physical_activities_iiv_previous_week).performClick();
        }
        assertTrue(showsOnly(activity, remoteId));
        View row = activity.logsLayout.getChildAt(0);
        // The time shown is the server's date moved to the system zone and formatted by
        // DateTimeUtils.
        assertEquals(DateTimeUtils.formatTime(OffsetDateTime.parse(onServer.get("date").getAsString()).atZoneSameInstant(ZoneId.systemDefault()).toLocalTime()),
                ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_date)).getText().toString());
        // 300 kcal in kilojoules
        assertEquals("1,255.2 kj", ((TextView) row.findViewById(R.id.physical_activity_log_item_tv_energy)).getText().toString());
        showsNoOtherUnits(activity);

        row.performClick();
        PhysicalActivityRecordActivity record = Robolectric.buildActivity(PhysicalActivityRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertTrue(AppStart.idleUntil(() -> record.viewModel.activity.getValue() != null, 4000));
        // The fields show rounded values: 8047 m as 5 mi, and 1255.2 kJ as 1255.
        assertEquals("5", record.distanceInput.getText().toString());
        assertEquals("mi", String.valueOf(record.binding.quantityInputLayout.getSuffixText()));
        assertEquals("1255", record.energyInput.getText().toString());
        showsNoOtherUnits(record);
        // saved back in metres and kilocalories
        record.durationInput.setText("35");
        record.findViewById(R.id.activity_physical_activity_record_btn_save).performClick();
        // Only the duration changes. Distance and energy must still come back as 8047 and 300,
        // even though the fields held 5 and 1255 (1255 / 4.184 ≈ 299.95).
        assertTrue(AppStart.idleUntil(() -> StubServer.instance().store().find("physical_activity_logs", remoteId)
                .get("duration_in_minutes").getAsInt() == 35, 6000));
        JsonObject saved = StubServer.instance().store().find("physical_activity_logs", remoteId);
        assertEquals(8047, saved.get("distance_in_meters").getAsInt());
        assertEquals(300, saved.get("energy_in_kilocalories").getAsInt());
    }

    @Test
    public void aNewLogIsTypedInTheUnitsOfTheSettings() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        chooseMilesAndKilojoules();
        // the patient's weights come with the measurements' sync (latest: 72.5 kg)
        assertEquals(androidx.work.ListenableWorker.Result.success(),
                co.torravel.nutrium.measurement.worker.RunWorker.run(co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker.class));
        // The weights from the measurements' sync above feed the energy estimate checked below.
        int before = serverLogs("running").size();
        PhysicalActivityRecordActivity record = recordFromSearch();
        // Waits for the miles suffix on the distance field, so the settings have reached the
        // record screen.
        assertTrue(AppStart.idleUntil(() -> "mi".equals(String.valueOf(record.binding.quantityInputLayout.getSuffixText())), 4000));
        // running (MET 9.8) for 30 minutes at 72.5 kg: 355 kcal, shown in kilojoules
        record.durationInput.setText("30");
        // 9.8 × 72.5 × 30 / 60 = 355.25 kcal, and 355.25 × 4.184 ≈ 1486.4 kJ, shown as 1486.
        assertEquals("1486", record.energyInput.getText().toString());
        record.distanceInput.setText("5");
        // These values are typed in miles and kilojoules and must be sent as 8047 m and 300 kcal.
        record.energyInput.setText("1255");
        record.findViewById(R.id.activity_physical_activity_record_btn_save).performClick();
        assertTrue(AppStart.idleUntil(() -> serverLogs("running").size() == before + 1, 8000));
        JsonObject sent = serverLogs("running").get(serverLogs("running").size() - 1);
        assertEquals(30, sent.get("duration_in_minutes").getAsInt());
        assertEquals(8047, sent.get("distance_in_meters").getAsInt());
        assertEquals(300, sent.get("energy_in_kilocalories").getAsInt());
    }
}
