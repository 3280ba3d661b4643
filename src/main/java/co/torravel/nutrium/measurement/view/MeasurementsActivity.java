/*
 * Hosts the measurements navigation graph and picks its start destination from the launching
 * Intent. When opened for a new measurement or from a notification, it adds default arguments to
 * the graph before handing the graph to the NavController: the measurement type id, plus
 * has_results and temporal_scope for notifications. It also logs a notification click when the
 * needed extras are present. Up navigation goes through NavigationUI with the start destination as
 * the only top-level destination, and navigateUpOrHome opens the dashboard instead when this
 * activity is the task root.
 */
package co.torravel.nutrium.measurement.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import analytics.EventProperties;

import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavType;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.enums.TemporalScope;

import java.util.HashSet;

import app.measurement.chart.MeasurementsNavigationListener;

import app.measurement.chart.NavigationCallback;

import app.patient.dashboard.PatientLoadingActivity;

import app.analytics.AnalyticsLogger;

public class MeasurementsActivity extends PatientLoadingActivity {

  public static final int defaultCount = 0;
  public AppBarConfiguration appBarConfiguration;
  /**
   * Holds the inflated NavGraph, not a controller; onCreate changes it before passing it to
   * setGraph.
   */
  public NavGraph navController;

  // Opens the dashboard when this activity is the task root, otherwise navigates up.
  public static boolean navigateUpOrHome(MeasurementsActivity activity) {
    boolean navigated;
    // As task root there is no screen below to return to, so the dashboard is started with page
    // extra 1 and CLEAR_TOP, this activity finishes, and the result is true.
    if (activity.isTaskRoot()) {
      final Intent intent = new Intent(activity, PatientDashboardActivity.class);
      final PatientDashboardPage page = PatientDashboardPage.HOME;
      navigated = true;
      activity.startActivity(
          intent
              .putExtra("patient_dashboard_activity.extra.page", 1)
              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      activity.finish();
    } else {
      // Otherwise the base class's up navigation runs through superOnSupportNavigateUp, skipping
      // this class's NavigationUI override.
      navigated = activity.superOnSupportNavigateUp();
    }
    return navigated;
  }

  public AnalyticsLogger analytics;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_measurements);
    final NavController navController =
        ((NavHostFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_measurements_fcv))
            .getNavController();
    final NavArgument measurementTypeArg;
    final NavArgument hasResultsArg;
    final NavArgument temporalScopeArg;
    this.navController = navController.getNavInflater().inflate(R.navigation.nav_measurements);
    final boolean newMeasurement = getIntent().getBooleanExtra("new_measurement", false);
    final boolean fromNotificationClick =
        getIntent().getBooleanExtra("param_from_notification_click", false);
    // Without either extra the graph keeps its own start destination and gets no default
    // arguments.
    if (newMeasurement || fromNotificationClick) {
      final NavArgument.Builder measurementTypeBuilder = new NavArgument.Builder();
      measurementTypeBuilder.setType((NavType<Object>) (NavType) NavType.IntType);
      // A missing type id falls back to WEIGHT's code.
      measurementTypeBuilder.setDefaultValue(
          getIntent().getIntExtra("param_measurement_type_id", MeasurementType.WEIGHT.code));
      measurementTypeBuilder.setIsNullable(false);
      measurementTypeArg = measurementTypeBuilder.build();

      // A notification click opens the type details directly; a new-measurement launch opens the
      // entry screen.
      this.navController.setStartDestination(
          fromNotificationClick
              ? R.id.measurement_type_details_fragment
              : R.id.new_measurement_fragment);
      this.navController.addArgument("measurement_type_id", measurementTypeArg);
      // The details screen reads has_results and temporal_scope from its arguments, so a
      // notification launch supplies true and WEEKLY.
      if (fromNotificationClick) {
        final NavArgument.Builder hasResultsBuilder = new NavArgument.Builder();
        hasResultsBuilder.setType((NavType<Object>) (NavType) NavType.BoolType);
        hasResultsBuilder.setDefaultValue(Boolean.TRUE);
        hasResultsBuilder.setIsNullable(false);
        hasResultsArg = hasResultsBuilder.build();
        final NavArgument.Builder temporalScopeBuilder = new NavArgument.Builder();
        temporalScopeBuilder.setType(new NavType.EnumType<>(TemporalScope.class));
        temporalScopeBuilder.setDefaultValue(TemporalScope.WEEKLY);
        temporalScopeBuilder.setIsNullable(false);
        temporalScopeArg = temporalScopeBuilder.build();
        this.navController.addArgument("has_results", hasResultsArg);
        this.navController.addArgument("temporal_scope", temporalScopeArg);
        final String label = getIntent().getStringExtra("param_label");
        final int type = getIntent().getIntExtra("param_int_value", -1);
        final String source = getIntent().getStringExtra("param_source");
        // The click is logged only when label and source are present and the type is not the -1
        // default.
        if (label != null && type != -1 && source != null) {
          analytics.logEvent(
              "click_notification", new EventProperties<>("notifications", label, type, source));
        }
      }
    }
    // The graph is set only after its start destination and arguments are changed, so the first
    // destination is created with them.
    navController.setGraph(this.navController, null);
    navController.addOnDestinationChangedListener(new MeasurementsNavigationListener(this));
    final NavGraph graph = navController.getGraph();
    final HashSet topLevelDestinations = new HashSet<>();
    // Only the start destination counts as top level; when NavigationUI cannot navigate up, the
    // NavigationCallback fallback listener is called.
    topLevelDestinations.add(NavGraph.Companion.findStartDestination(graph).getId());
    this.appBarConfiguration =
        new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(new NavigationCallback(this, 5)).build();
  }

  @Override
  public boolean onSupportNavigateUp() {
    // NavigationUI handles up within the graph first; the base implementation runs only if it
    // returns false.
    return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.activity_measurements_fcv), appBarConfiguration)
        || super.onSupportNavigateUp();
  }

  /**
   * Lets the static helper reach the base class's onSupportNavigateUp without going through the
   * override above, which would try NavigationUI again.
   */
  private boolean superOnSupportNavigateUp() {
    return super.onSupportNavigateUp();
  }
}
