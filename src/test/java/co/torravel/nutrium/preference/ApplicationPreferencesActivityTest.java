/*
 * Drives the preferences screen under Robolectric the way a user would, then checks what the
 * shared preferences file holds. open builds the activity with the is_professional extra and
 * returns the fragment shown at android.R.id.content. click performs an item click on a
 * preference's row in the fragment's list. choose taps a row in the latest Material dialog. stored
 * reads the saved values. Tests sign in first, change a setting, then call open again to check
 * that a fresh screen shows the stored state.
 */
package co.torravel.nutrium.preference;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import co.torravel.nutrium.AppStart;

import preferences.PreferencesStore;
import professional.Professional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApplicationPreferencesActivityTest {

    /** Opens the preferences as the dashboards do (the is_professional extra) and answers the shown fragment. */
    public static PreferenceFragment open(boolean professional) throws InterruptedException {
        // The screen reads the patient's professional, which comes in after the sign-in.
        AppStart.idleUntil(() -> Professional.getProfessional(RuntimeEnvironment.getApplication()) != null, 6000);
        // setup() takes the activity through create, start and resume, so the fragment's view
        // exists when this returns.
        ApplicationPreferencesActivity activity = Robolectric.buildActivity(ApplicationPreferencesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplicationPreferencesActivity.class)
                        .putExtra("application_preferences_activity.is_professional", professional)).setup().get();
        // Gives the screen's background loading time to fill the fragment before it is returned.
        AppStart.idle(1000);
        return (PreferenceFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Clicks the preference's row in the screen's list, as a tap does. */
    public static void click(PreferenceFragment fragment, String key) throws InterruptedException {
        Preference preference = fragment.findPreference(key);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Scans the adapter's positions and matches rows by identity (==) against the Preference
        // object found by key.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) == preference) {
                // Passes the row's view, its position and its item id, the same values a tap hands
                // to the list's item click handling.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                AppStart.idle(500);
                return;
            }
        }
        // Reached only when no adapter row holds the preference, and the key is named in the
        // failure.
        throw new AssertionError("no row for " + key);
    }

    /** Picks the option at this position in the list dialog a preference opened, as a tap does. */
    public static void choose(int position) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView options = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getRecyclerView();
        // A RecyclerView has no view holders until it is measured and laid out. Without these two
        // calls, findViewHolderForAdapterPosition would return null.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1920);
        options.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppStart.idle(300);
    }

    /** The app's preferences store (the file both preference screens read). */
    public static PreferencesStore stored() {
        // Builds a new store over the private "nutrium.shared_preferences" file on each call, so
        // every read sees the values written so far.
        return new PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("nutrium.shared_preferences", Context.MODE_PRIVATE));
    }

    @Test
    public void patientTurnsMessageAndMealNotificationsOffAndTheyStayOff() throws Exception {
        AppStart.signInAsPatient();
        PreferenceFragment preferences = open(false);
        assertTrue(((android.preference.SwitchPreference) preferences.findPreference("notification_preference_message_notification_enabled")).isChecked());
        // The view model's first state (loaded off the main thread) fills the summaries.
        assertFalse(android.text.TextUtils.isEmpty(preferences.findPreference("notification_preference_water_container_type").getSummary()));

        click(preferences, "notification_preference_message_notification_enabled");
        click(preferences, "notification_preference_meal_notification_enabled");
        // The default is true, so this passes only if false was actually written, not if the key
        // is missing.
        assertFalse(stored().getBoolean("notification_preference_message_notification_enabled", true));

        // A new activity is built, so the switches can only be off if they were read back from
        // storage.
        PreferenceFragment reopened = open(false);
        assertFalse(((android.preference.SwitchPreference) reopened.findPreference("notification_preference_message_notification_enabled")).isChecked());
        assertFalse(((android.preference.SwitchPreference) reopened.findPreference("notification_preference_meal_notification_enabled")).isChecked());
    }

    @Test
    public void professionalTurnsNotificationsOff() throws Exception {
        AppStart.signInAsProfessional();
        PreferenceFragment preferences = open(true);

        click(preferences, "notification_preference_notifications_enabled");
        // The default true means the assertion needs a stored false. The reopened screen must then
        // also show the switch off.
        assertFalse(stored().getBoolean("notification_preference_notifications_enabled", true));
        assertFalse(((android.preference.SwitchPreference) open(true).findPreference("notification_preference_notifications_enabled")).isChecked());
    }

    @Test
    public void patientPicksADistanceUnitAndAWaterReminderRange() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        PreferenceFragment preferences = open(false);
        Preference distance = preferences.findPreference("notification_preference_unit_of_measurement_distance");
        assertEquals("Weight in pounds", preferences.findPreference("notification_preference_unit_of_measurement_weight").getSummary().toString());

        click(preferences, "notification_preference_unit_of_measurement_distance");
        // Picks the first option of the distance unit dialog, which must be kilometers according
        // to the summary and stored code checked below.
        choose(0);
        assertEquals("Distances in kilometers", distance.getSummary().toString());
        // Integer.valueOf boxes the enum's code so it compares with the boxed getInt result; the
        // default is 0.
        assertEquals(Integer.valueOf(co.torravel.nutrium.enums.UnitOfMeasurement.KILOMETER.code),
                stored().getInt("notification_preference_unit_of_measurement_distance", 0));

        // A range of its own (not the meal plan's) is confirmed: it is saved and told.
        click(preferences, "notification_preference_water_intake_notification_time_range");
        androidx.appcompat.app.AlertDialog range = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) range.findViewById(co.torravel.ikarian.R.id.dialog_time_range_picker_cb_follow_meal_plan)).setChecked(false);
        // Confirms the range dialog with its time fields untouched, after the follow-meal-plan box
        // was cleared.
        range.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 6000 ms for a toast, since the range is saved and announced after the click
        // returns.
        assertTrue(AppStart.idleUntil(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null, 6000));
        // The toast must equal the summary string filled with 09:00 and 22:00 as short times.
        assertEquals(preferences.getString(co.torravel.ikarian.R.string.preference_water_intake_notification_time_range_summary,
                        utility.DateTimeUtils.formatShortTime(java.time.LocalTime.of(9, 0)), utility.DateTimeUtils.formatShortTime(java.time.LocalTime.of(22, 0))),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMealRemindersSwitchShowsItsStoredState() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        String meals = "notification_preference_meal_notification_enabled";
        PreferenceFragment preferences = open(false);
        // On by default; a tap turns it off, and a tap on the reopened screen on again.
        assertTrue(((android.preference.SwitchPreference) preferences.findPreference(meals)).isChecked());
        click(preferences, meals);
        // Waits until the stored value turns false; a true default keeps the wait going while the
        // key is still absent.
        assertTrue(AppStart.idleUntil(() -> !stored().getBoolean(meals, true), 6000));
        PreferenceFragment reopened = open(false);
        assertFalse(((android.preference.SwitchPreference) reopened.findPreference(meals)).isChecked());
        click(reopened, meals);
        // The false default makes this wait for a stored true before the next screen is opened.
        assertTrue(AppStart.idleUntil(() -> stored().getBoolean(meals, false), 6000));
        // A third screen must show the switch on again, read from the stored true.
        assertTrue(((android.preference.SwitchPreference) open(false).findPreference(meals)).isChecked());
    }
}
