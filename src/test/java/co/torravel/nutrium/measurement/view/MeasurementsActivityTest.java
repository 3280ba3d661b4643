/*
 * Drives MeasurementsActivity under Robolectric against the stub server for a signed-in patient.
 * It covers the measurement types list, a type's details screen with its chart and statistics, the
 * values list, and the new-value form. Shared static helpers do the common steps: open builds the
 * activity, current reads the screen the nav host shows, and openType lays out the nested lists
 * and taps a type's row. patientValues and weightsNewestFirst read the server's measurements
 * table. Weights are kept in milligrams and shown in pounds, so expected strings go through
 * inPounds. Loads and navigation are asynchronous, which is why checks poll with
 * AppStart.idleUntil.
 */
package co.torravel.nutrium.measurement.view;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;

import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.worker.RunWorker;
import co.torravel.nutrium.measurement.worker.SyncMeasurementsWorker;

import com.google.gson.JsonObject;

import java.util.List;

import adapters.MeasurementTypeClickHandler;
import measurement.MeasurementCategory;
import measurement.MeasurementEntry;
import stubserver.DataStore;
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
public class MeasurementsActivityTest {

    /**
     * Opens MeasurementsActivity as the dashboard's drawer does (ObserveViewModelCoroutine's
     * openMeasurements: a plain intent), with the extras the dashboard or a notification adds.
     */
    static MeasurementsActivity open(Intent extras) throws InterruptedException {
        // The intent targets the activity with no action. Extras are copied only when given, so
        // null opens the default start screen, which the tests cast to MeasurementTypesFragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeasurementsActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        MeasurementsActivity activity = Robolectric.buildActivity(MeasurementsActivity.class, intent).setup().get();
        // Idles a second so the first screen of the navigation graph is attached before callers
        // read it.
        AppStart.idle(1000);
        return activity;
    }

    static Fragment current(MeasurementsActivity activity) {
        // The primary navigation fragment of the nav host's child manager is the screen being
        // shown, and it changes with each navigation.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_measurements_fcv);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static List<JsonObject> patientValues() {
        // Counts rows whose created_by_id is 1. Seeded or inserted rows with another creator are
        // left out, which lets tests compare counts before and after a save.
        return StubServer.instance().store().where("measurements", m -> DataStore.same(m.get("created_by_id"), 1));
    }

    @Test
    public void showsTheMeasurementTypes() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementsActivity activity = open(null);
        MeasurementTypesFragment fragment = (MeasurementTypesFragment) current(activity);
        MeasurementTypeClickHandler adapter = fragment.adapter;
        // The adapter fills asynchronously, so the test waits for at least one category before
        // reading its snapshot.
        assertTrue(AppStart.idleUntil(() -> adapter.getItemCount() > 0, 6000));
        boolean weight = false;
        for (MeasurementCategory category : adapter.snapshot().getItems()) {
            for (MeasurementEntry entry : category.entries) {
                // The flag stays true once any category has a WEIGHT entry with a measurement
                // attached. A weight entry without a value does not count.
                weight |= entry.measurementType == MeasurementType.WEIGHT && entry.measurement != null;
            }
        }
        assertTrue("the seed's weight shows with its last value", weight);
    }

    static MeasurementTypeDetailsFragment openWeight(MeasurementsActivity activity) throws InterruptedException {
        return openType(activity, MeasurementType.WEIGHT);
    }

    /** Taps the type's row of the types list and gives the details screen it opens. */
    static MeasurementTypeDetailsFragment openType(MeasurementsActivity activity, MeasurementType type) throws InterruptedException {
        MeasurementTypesFragment fragment = (MeasurementTypesFragment) current(activity);
        assertTrue(AppStart.idleUntil(() -> fragment.adapter.getItemCount() > 0, 6000));
        RecyclerView categories = fragment.binding.recyclerView;
        // findViewHolderForAdapterPosition only returns bound holders, so the categories list is
        // measured at 1080 px wide and up to 4000 px tall, then laid out before searching.
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        categories.layout(0, 0, 1080, 4000);
        MeasurementTypeClickHandler.CategoryViewHolder holder = null;
        // Stops at the first category whose entries include the asked type. Positions with no
        // bound holder come back null and are skipped.
        for (int i = 0; i < fragment.adapter.getItemCount() && holder == null; i++) {
            MeasurementTypeClickHandler.CategoryViewHolder h = (MeasurementTypeClickHandler.CategoryViewHolder) categories.findViewHolderForAdapterPosition(i);
            if (h != null && h.item.entries.stream().anyMatch(e -> e.measurementType == type)) {
                holder = h;
            }
        }
        assertNotNull(holder);
        RecyclerView types = holder.binding.recyclerView;
        // The type rows sit in a nested list inside the category holder, which needs its own
        // measure and layout before its rows can be found.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, 4000);
        int weightRow = -1;
        for (int i = 0; i < holder.item.entries.size(); i++) {
            // Reads the nested adapter's differ list by index. weightRow ends at the position of
            // the entry with the asked type, whatever that type is.
            if (holder.typeAdapter.differ.get(i).measurementType == type) {
                weightRow = i;
            }
        }
        types.findViewHolderForAdapterPosition(weightRow).itemView.performClick();
        // The row click navigates asynchronously, so the test waits until the details screen is
        // current.
        assertTrue(AppStart.idleUntil(() -> current(activity) instanceof MeasurementTypeDetailsFragment, 4000));
        return (MeasurementTypeDetailsFragment) current(activity);
    }

    @Test
    public void aTypeOpensItsChart() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementsActivity activity = open(null);
        MeasurementTypeDetailsFragment details = openWeight(activity);
        // The chart is ready only when it has data with at least one entry.
        assertTrue(AppStart.idleUntil(() -> details.chart.getData() != null && details.chart.getData().getEntryCount() > 0, 6000));
        // the scope tabs change the chart's scope
        details.tabLayout.getTabAt(MeasurementTypeDetailsFragment.indexByScope.get(co.torravel.nutrium.enums.TemporalScope.ANNUALLY)).select();
        // Selecting the tab is checked through the view model's scope, which shows the choice
        // reached the view model and not just the tab strip.
        assertTrue(AppStart.idleUntil(() -> details.viewModel.scope.getValue() == co.torravel.nutrium.enums.TemporalScope.ANNUALLY, 2000));
        // the values list of the type
        details.binding.saveButton.performClick();
        // The details screen's saveButton leads to the MeasurementsFragment holding the type's
        // values list.
        assertTrue(AppStart.idleUntil(() -> current(activity) instanceof MeasurementsFragment, 4000));
        MeasurementsFragment values = (MeasurementsFragment) current(activity);
        assertTrue(AppStart.idleUntil(() -> values.adapter.getItemCount() > 0, 6000));
    }

    @Test
    public void aNewValueIsSavedAndSynced() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // The count before the save lets the test expect exactly one new server row afterwards.
        int before = patientValues().size();
        // as the dashboard's MeasurementLaunchEmitter asks for it
        Intent extras = new Intent().putExtra("new_measurement", true).putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code);
        // These extras make the activity start on NewMeasurementFragment for the weight type
        // instead of the types list.
        MeasurementsActivity activity = open(extras);
        NewMeasurementFragment fragment = (NewMeasurementFragment) current(activity);
        // The form is used only after the view model has picked its unit, which the later
        // assertion expects to be pounds.
        assertTrue(AppStart.idleUntil(() -> fragment.viewModel.unit.getValue() != null, 4000));
        fragment.binding.dateInput.setText("72.5");
        shadowOf(activity).clickMenuItem(R.id.menu_save_i_save_button);
        assertTrue(AppStart.idleUntil(() -> patientValues().size() == before + 1, 6000));
        // Takes the last row of the store's filtered list as the new value.
        JsonObject saved = patientValues().get(patientValues().size() - 1);
        assertEquals(MeasurementType.WEIGHT.code, saved.get("measurement_type_id").getAsInt());
        // entered in the unit the settings pick (en-US: pounds), sent in the type's base unit (mg)
        assertEquals(co.torravel.nutrium.enums.UnitOfMeasurement.P1, fragment.viewModel.unit.getValue());
        // Worked example: 72.5 lb × 453592.37 mg per lb ≈ 32,885,447 mg. The 10 mg tolerance
        // covers float rounding.
        assertEquals(72.5f * 453592.37f, saved.get("value").getAsFloat(), 10f);

        // The new value must also pass through the measurements sync worker, run the way
        // WorkManager would run it.
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
    }

    @Test
    public void anEmptyValueIsRefused() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        int before = patientValues().size();
        Intent extras = new Intent().putExtra("new_measurement", true).putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code);
        MeasurementsActivity activity = open(extras);
        NewMeasurementFragment fragment = (NewMeasurementFragment) current(activity);
        assertTrue(AppStart.idleUntil(() -> fragment.viewModel.unit.getValue() != null, 4000));
        // Save is tapped with the value field left empty.
        shadowOf(activity).clickMenuItem(R.id.menu_save_i_save_button);
        AppStart.idle(1000);
        // Boolean.FALSE rather than null shows the value was checked and refused, not left
        // unvalidated.
        assertEquals(Boolean.FALSE, fragment.viewModel.valueValid.getValue());
        assertFalse(fragment.viewModel.saving.getValue());
        // A refused value adds no server row.
        assertEquals(before, patientValues().size());
    }

    @Test
    public void aLikeNotificationOpensTheDetails() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // the extras HandleLikeOnMeasurementWorker's notification puts (adapters2.DispatchingAdapter)
        Intent extras = new Intent().putExtra("param_from_notification_click", true)
                .putExtra("param_measurement_type_id", MeasurementType.HEIGHT.code)
                .putExtra("param_label", "liked_measurement").putExtra("param_int_value", 3)
                .putExtra("param_source", "patient_like_on_patient_activity");
        // Extras like the liked-measurement notification's make the activity open straight on the
        // details screen of the given type.
        MeasurementsActivity activity = open(extras);
        // The message shows which screen opened instead, if the check fails.
        assertTrue(String.valueOf(current(activity)), current(activity) instanceof MeasurementTypeDetailsFragment);
    }

    static String subtitle(app.databinding.ItemTitleSubtitleBinding row) {
        // String.valueOf turns absent text into "null" instead of throwing, so a polling
        // comparison stays false.
        return String.valueOf(row.subtitleView.getText());
    }

    /** The patient's weights on the server (mg), newest first (another test of this class may add one). */
    static List<Float> weightsNewestFirst() {
        // Filters by patient_id, not created_by_id, so weights entered by anyone for patient 1
        // count. Goal values are left out.
        List<JsonObject> weights = StubServer.instance().store().where("measurements", m -> DataStore.same(m.get("patient_id"), 1)
                && DataStore.same(m.get("measurement_type_id"), MeasurementType.WEIGHT.code) && !m.get("is_goal").getAsBoolean());
        // Sorts by date string, then by id, and reverses the whole order. The newest date comes
        // first, and on equal dates the higher id comes first.
        weights.sort(java.util.Comparator.comparing((JsonObject m) -> m.get("date").getAsString())
                .thenComparing(m -> m.get("id").getAsLong()).reversed());
        return weights.stream().map(m -> m.get("value").getAsFloat()).collect(java.util.stream.Collectors.toList());
    }

    /** A weight as the screens show it (en-US: pounds). */
    static String inPounds(float milligrams) {
        // Divides milligrams by 453592.37 to get pounds. For example, 74,000,000 mg is about
        // 163.14 lb before formatValue formats it for the P1 unit.
        return formatting.NumberFormatUtils.formatValue(milligrams / 453592.37f, co.torravel.nutrium.enums.UnitOfMeasurement.P1);
    }

    @Test
    public void theLatestValueShowsAsLatestAndCurrent() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementsActivity activity = open(null);
        MeasurementTypesFragment fragment = (MeasurementTypesFragment) current(activity);
        assertTrue(AppStart.idleUntil(() -> fragment.adapter.getItemCount() > 0, 6000));
        Float listed = null;
        for (MeasurementCategory category : fragment.adapter.snapshot().getItems()) {
            for (MeasurementEntry entry : category.entries) {
                if (entry.measurementType == MeasurementType.WEIGHT) {
                    // listed ends as the value of the last WEIGHT entry found across all
                    // categories.
                    listed = entry.measurement.value;
                }
            }
        }
        // the seed's highest weight (74 kg) is its oldest; the latest shows, in the list and as "Current"
        float latest = weightsNewestFirst().get(0);
        // The list's weight must match the newest server weight within 1 mg.
        assertEquals(latest, listed, 1f);
        MeasurementTypeDetailsFragment details = openWeight(activity);
        // The third row of the details screen must show the newest weight in pounds.
        assertTrue(AppStart.idleUntil(() -> subtitle(details.binding.thirdInclude).equals(inPounds(latest)), 6000));
    }

    @Test
    public void theDetailsShowTheStatistics() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        MeasurementTypeDetailsFragment details = openWeight(open(null));
        List<Float> weights = weightsNewestFirst();
        // The change is newest minus previous, so it is negative when the weight went down.
        String change = inPounds(weights.get(0) - weights.get(1));
        // The polling result is ignored. The assertEquals that follows then reports the expected
        // and shown strings on failure.
        AppStart.idleUntil(() -> subtitle(details.binding.sixthInclude).equals(change), 6000);
        assertEquals(change, subtitle(details.binding.sixthInclude));
        // The fourth and fifth rows show the highest and lowest of all the patient's weights.
        assertEquals(inPounds(java.util.Collections.max(weights)), subtitle(details.binding.fourthInclude));
        assertEquals(inPounds(java.util.Collections.min(weights)), subtitle(details.binding.fifthInclude));
    }

    /** The value the types list shows for the type, or null while it shows none. */
    static Float shown(MeasurementsActivity activity, MeasurementType type) {
        // Only valid while the types list is the current screen, because it casts the current
        // fragment. It returns the first matching entry that has a value.
        for (MeasurementCategory category : ((MeasurementTypesFragment) current(activity)).adapter.snapshot().getItems()) {
            for (MeasurementEntry entry : category.entries) {
                if (entry.measurementType == type && entry.measurement != null) {
                    return entry.measurement.value;
                }
            }
        }
        return null;
    }

    @Test
    public void theBmiFollowsANewWeight() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // the measurements sync the patient dashboard enqueues at its start
        assertEquals(ListenableWorker.Result.success(), RunWorker.run(SyncMeasurementsWorker.class));
        MeasurementsActivity list = open(null);
        // The BMI must be shown before the new weight is added, so the later value can be traced
        // to the new weight.
        assertTrue(AppStart.idleUntil(() -> shown(list, MeasurementType.BMI) != null, 6000));
        Intent extras = new Intent().putExtra("new_measurement", true).putExtra("param_measurement_type_id", MeasurementType.WEIGHT.code);
        MeasurementsActivity activity = open(extras);
        NewMeasurementFragment fragment = (NewMeasurementFragment) current(activity);
        assertTrue(AppStart.idleUntil(() -> fragment.viewModel.unit.getValue() != null, 4000));
        fragment.binding.dateInput.setText("165");
        shadowOf(activity).clickMenuItem(R.id.menu_save_i_save_button);
        // 165 lb × 453592.37 ≈ 74,842,741 mg, the value the server should receive.
        float milligrams = 165 * 453592.37f;
        assertTrue(AppStart.idleUntil(() -> Math.abs(weightsNewestFirst().get(0) - milligrams) < 10f, 6000));
        // reopened, the list shows the new weight and the BMI from it and the seed's height (1.68 m)
        MeasurementsActivity again = open(null);
        assertTrue(AppStart.idleUntil(() -> shown(again, MeasurementType.WEIGHT) != null
                && Math.abs(shown(again, MeasurementType.WEIGHT) - milligrams) < 10f, 6000));
        // BMI is kg over metres squared. 165 × 0.45359237 ≈ 74.843 kg, and 74.843 / (1.68 × 1.68 =
        // 2.8224) ≈ 26.52, checked to 0.01.
        assertEquals(165 * 0.45359237f / (1.68f * 1.68f), shown(again, MeasurementType.BMI), 0.01f);
    }

    @Test
    public void aLongValuesListShowsEachValueOnce() throws Exception {
        assertNotNull(AppStart.signInAsPatient());
        // 70 hip values on the server, one a day back from yesterday: more than the list's first load
        for (int day = 1; day <= 70; day++) {
            JsonObject value = new JsonObject();
            value.addProperty("patient_id", 1);
            // Values run from 901 mm for yesterday to 970 mm for seventy days ago, so 970 marks
            // the oldest. A created_by_id of 0 keeps them out of patientValues.
            value.addProperty("value", 900 + day);
            value.addProperty("date", java.time.LocalDate.now().minusDays(day) + "T00:00:00.000Z");
            value.addProperty("measurement_type_id", MeasurementType.HIP_CIRCUMFERENCE.code);
            value.addProperty("is_goal", false);
            value.addProperty("created_by_id", 0);
            StubServer.instance().store().insert("measurements", value);
        }
        MeasurementsActivity activity = open(null);
        assertTrue(AppStart.idleUntil(() -> shown(activity, MeasurementType.HIP_CIRCUMFERENCE) != null, 6000));
        // The values list is reached through the hip type's details screen and its saveButton.
        openType(activity, MeasurementType.HIP_CIRCUMFERENCE).binding.saveButton.performClick();
        assertTrue(AppStart.idleUntil(() -> current(activity) instanceof MeasurementsFragment, 4000));
        MeasurementsFragment values = (MeasurementsFragment) current(activity);
        RecyclerView rows = values.binding.recyclerView;
        // scrolled to the end until the oldest value (970 mm) shows last
        assertTrue(AppStart.idleUntil(() -> {
            int count = values.adapter.getItemCount();
            rows.scrollToPosition(Math.max(0, count - 1));
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            return count > 0 && values.adapter.peek(count - 1) != null && values.adapter.peek(count - 1).measurement.value == 970f;
        }, 10000));
        List<measurement.MeasurementSummary> listed = values.adapter.snapshot().getItems();
        assertEquals(70, listed.size());
        // Seventy rows with seventy distinct remote ids mean no value was loaded twice across
        // pages.
        assertEquals(70, listed.stream().map(s -> s.measurement.remoteId).distinct().count());
    }
}
