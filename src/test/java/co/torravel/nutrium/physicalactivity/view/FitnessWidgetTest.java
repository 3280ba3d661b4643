/*
 * Checks the dashboard's daily fitness card against Google Fit data that the test puts into
 * FitStore. Each test that reads totals clears FitStore, inserts points with fitPoint and may call
 * grantGoogleFit. It then opens the dashboard through openHome and polls title until the wanted
 * page shows the expected text. Without the grant the steps read 0 even though a point exists;
 * with it, the day's points or the selected range's points are summed per type. A further test
 * moves between pages with the card's tabs.
 */
package co.torravel.nutrium.physicalactivity.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.auth.GoogleFitAuthManager;
import app.fitness2.FitnessDataFragment;
import co.torravel.ikarian.R;
import co.torravel.nutrium.AppStart;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.FitStore;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.material.tabs.TabLayout;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard's fitness card: its pages show the day's totals that Google Fit holds. */
@RunWith(RobolectricTestRunner.class)
public class FitnessWidgetTest {

    /** Today's Google Fit points of one type and field (ending ten minutes ago). */
    private static void fitPoint(DataType type, Field field, float value) {
        // The point ends ten minutes before now and, being twenty minutes long, starts thirty
        // minutes before now.
        fitPoint(type, field, value, System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(10));
    }

    /** A Google Fit point of one type and field, twenty minutes long, ending at end. */
    private static void fitPoint(DataType type, Field field, float value, long end) {
        // A raw source of the given type; the same source makes both the set and the point.
        DataSource source = new DataSource(type, DataSource.TYPE_RAW, null, null, "test");
        DataSet set = DataSet.create(source);
        DataPoint.Builder point = DataPoint.builder(source).setTimeInterval(end - TimeUnit.MINUTES.toMillis(20), end, TimeUnit.MILLISECONDS);
        // Step counts are integer fields, so the value is cast to int for them, for example 3000f
        // becomes 3000. Other fields take the float as it is.
        set.add(field == Field.FIELD_STEPS ? point.setField(field, (int) value).build() : point.setField(field, value).build());
        FitStore.insert(set);
    }

    private static String title(PatientDashboardWidgetsFragment home, FitnessDataType type) {
        // Scans the home's child fragments for the FitnessDataFragment of this type, matched by
        // the enum name in its arguments. Pages without a view yet are skipped.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof FitnessDataFragment && page.getView() != null
                    && type.name().equals(page.getArguments().getString("key_fitness_data_type_name"))) {
                return ((TextView) ((FitnessDataFragment) page).binding.title).getText().toString();
            }
        }
        // Returns null when the page doesn't exist or has no view yet, which the polling waits
        // treat as not ready.
        return null;
    }

    private static PatientDashboardWidgetsFragment openHome() throws Exception {
        Intent intent = AppStart.signInAsPatient();
        // The dashboard is started with the intent that signInAsPatient returns.
        PatientDashboardActivity activity = Robolectric.buildActivity(PatientDashboardActivity.class, intent).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.activity_patient_dashboard_container);
        // The widgets fragment is the primary navigation fragment of the container's fragment, not
        // a direct child of the activity.
        return (PatientDashboardWidgetsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void withoutGoogleFitTheStepsAreZero() throws Exception {
        // grantGoogleFit is not called here, so the 3000 steps stored below must not reach the
        // card.
        FitStore.clear();
        fitPoint(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 3000);
        PatientDashboardWidgetsFragment home = openHome();
        assertTrue("steps: " + title(home, FitnessDataType.STEPS),
                AppStart.idleUntil(() -> "0".equals(title(home, FitnessDataType.STEPS)), 8000));
    }

    /** The run grants Google Fit: activity recognition and a Google account holding the fitness scopes. */
    private static void grantGoogleFit() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        // The account carries every scope implied by GoogleFitAuthManager's fitOptions. It is
        // saved as the default sign-in account with the default sign-in options.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(
                GoogleSignInAccount.zaa("1", null, AppStart.PATIENT, "Patient", null, null, null, Long.MAX_VALUE / 2000, "patient-1",
                        new HashSet<Scope>(new GoogleFitAuthManager().fitOptions.getImpliedScopes())),
                GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    @Test
    public void fitnessCardShowsTheDaysTotals() throws Exception {
        grantGoogleFit();
        FitStore.clear();
        fitPoint(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 3000);
        // These are two step points of today, and the card must show their sum: 3000 + 1321 =
        // 4321.
        fitPoint(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 1321);
        fitPoint(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 2400f);

        PatientDashboardWidgetsFragment home = openHome();
        // the steps page first
        assertTrue("steps: " + title(home, FitnessDataType.STEPS),
                AppStart.idleUntil(() -> "4321".equals(title(home, FitnessDataType.STEPS)), 8000));
        // a swipe to the card's next page: the distance
        ViewPager2 pager = home.binding.recyclerView.findViewById(R.id.item_daily_fitness_patient_dashboard_widget_pager);
        // Page 1 of the card's pager is the distance page, where the 2400f point must read "2,400
        // m".
        pager.setCurrentItem(1, true);
        assertTrue("distance: " + title(home, FitnessDataType.DISTANCE),
                AppStart.idleUntil(() -> "2,400 m".equals(title(home, FitnessDataType.DISTANCE)), 8000));
    }

    @Test
    public void aRangeOfDaysShowsTheTypesTotalOverThoseDays() throws Exception {
        grantGoogleFit();
        FitStore.clear();
        // steps at noon two days back and a day back, and no activity session
        for (int daysAgo = 2; daysAgo >= 1; daysAgo--) {
            // Noon of each day in the system zone, in epoch milliseconds, keeps each twenty-minute
            // point well inside its own day.
            long noon = LocalDate.now().minusDays(daysAgo).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            fitPoint(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, daysAgo == 2 ? 3000 : 1321, noon);
        }
        PatientDashboardWidgetsFragment home = openHome();
        // Waits for the steps page to exist before the range changes, so title has a page to read.
        assertTrue(AppStart.idleUntil(() -> title(home, FitnessDataType.STEPS) != null, 8000));
        // the two days as the fitness view model's range: the steps page shows both days' steps
        FitnessDataViewModel viewModel = new ViewModelProvider(home.requireActivity()).get(FitnessDataViewModel.class);
        // The range runs from the start of two days back to the last instant of yesterday, so both
        // noon points fall inside it: 3000 + 1321 = 4321.
        viewModel.select(new Pair<>(LocalDate.now().minusDays(2).atStartOfDay(), LocalDate.now().minusDays(1).atTime(LocalTime.MAX)));
        assertTrue("steps: " + title(home, FitnessDataType.STEPS),
                AppStart.idleUntil(() -> "4321".equals(title(home, FitnessDataType.STEPS)), 8000));
    }

    @Test
    public void tappingATabOpensItsPage() throws Exception {
        PatientDashboardWidgetsFragment home = openHome();
        assertTrue(AppStart.idleUntil(() -> home.binding.recyclerView.findViewById(R.id.item_daily_fitness_patient_dashboard_widget_indicator) != null, 8000));
        TabLayout tabs = home.binding.recyclerView.findViewById(R.id.item_daily_fitness_patient_dashboard_widget_indicator);
        ViewPager2 pager = home.binding.recyclerView.findViewById(R.id.item_daily_fitness_patient_dashboard_widget_pager);
        // a tap on the energy tab
        tabs.getTabAt(2).view.performClick();
        // Tab 2 must make page 2 current, and the CALORIES page must then get a view.
        assertTrue("page " + pager.getCurrentItem(), AppStart.idleUntil(() -> pager.getCurrentItem() == 2, 4000));
        assertTrue(AppStart.idleUntil(() -> title(home, FitnessDataType.CALORIES) != null, 4000));
    }
}
