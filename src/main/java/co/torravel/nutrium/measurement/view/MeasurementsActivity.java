package co.torravel.nutrium.measurement.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import analytics.EventProperties;

import b0.h3_2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.enums.PatientDashboardPage;
import co.torravel.nutrium.enums.TemporalScope;

import java.util.HashSet;

import k3.c0_2;
import k3.e0_2;
import k3.f_2;
import k3.i_2;
import k3.w_2;

import app.measurement.chart.MeasurementsNavigationListener;

import notifications.NavigationCallback;

import app.patient.dashboard.PatientLoadingActivity;

import app.analytics.AnalyticsLogger;

public class MeasurementsActivity extends PatientLoadingActivity {

  public static final int defaultCount = 0;
  public m3.a_2 appBarConfiguration;
  public w_2 navController;

  // Opens the dashboard when this activity is the task root, otherwise navigates up.
  public static boolean navigateUpOrHome(MeasurementsActivity activity) {
    boolean navigated;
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
      navigated = activity.superOnSupportNavigateUp();
    }
    return navigated;
  }

  public AnalyticsLogger analytics;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_measurements);
    final i_2 navController =
        ((NavHostFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_measurements_fcv))
            .l();
    final f_2 measurementTypeArg;
    final f_2 hasResultsArg;
    final f_2 temporalScopeArg;
    // The graph is inflated here, before the start destination and default arguments are changed.
    // The changes below only take effect because the graph is set on the controller afterwards.
    this.navController = navController.l().b(R.navigation.nav_measurements);
    final boolean newMeasurement = getIntent().getBooleanExtra("new_measurement", false);
    final boolean fromNotificationClick =
        getIntent().getBooleanExtra("param_from_notification_click", false);
    // Either flag switches the start destination. Notification clicks open the details screen, and
    // a plain new_measurement request opens the entry form. The type defaults to WEIGHT when the
    // extra is absent.
    if (newMeasurement || fromNotificationClick) {
      final f_2.a_2 measurementTypeBuilder = new f_2.a_2();
      measurementTypeBuilder.a = (c0_2<Object>) (c0_2) c0_2.b;
      measurementTypeBuilder.c =
          getIntent().getIntExtra("param_measurement_type_id", MeasurementType.WEIGHT.code);
      measurementTypeBuilder.d = true;
      measurementTypeArg = measurementTypeBuilder.a();

      this.navController.o(
          fromNotificationClick
              ? R.id.measurement_type_details_fragment
              : R.id.new_measurement_fragment);
      this.navController.H1.put("measurement_type_id", measurementTypeArg);
      // The details screen requires has_results and temporal_scope, so notification launches fix
      // them to true and WEEKLY.
      if (fromNotificationClick) {
        final f_2.a_2 hasResultsBuilder = new f_2.a_2();
        hasResultsBuilder.a = (c0_2<Object>) (c0_2) c0_2.i;
        hasResultsBuilder.c = Boolean.TRUE;
        hasResultsBuilder.d = true;
        hasResultsArg = hasResultsBuilder.a();
        final f_2.a_2 temporalScopeBuilder = new f_2.a_2();
        temporalScopeBuilder.a = new c0_2.l_2<>(TemporalScope.class);
        temporalScopeBuilder.c = TemporalScope.WEEKLY;
        temporalScopeBuilder.d = true;
        temporalScopeArg = temporalScopeBuilder.a();
        this.navController.H1.put("has_results", hasResultsArg);
        this.navController.H1.put("temporal_scope", temporalScopeArg);
        final String label = getIntent().getStringExtra("param_label");
        final int type = getIntent().getIntExtra("param_int_value", -1);
        final String source = getIntent().getStringExtra("param_source");
        // The click is logged only when the label, source and type are all present, with -1
        // meaning the type is missing.
        if (label != null && type != -1 && source != null) {
          analytics.logEvent(
              "click_notification", new EventProperties<>("notifications", label, type, source));
        }
      }
    }
    navController.y(this.navController, null);
    navController.b(new MeasurementsNavigationListener(this));
    final w_2 graph = navController.j();
    final HashSet topLevelDestinations = new HashSet<>();
    topLevelDestinations.add(w_2.P1.a(graph).I1);
    // The graph's start destination is the only top-level destination, so up from it falls through
    // to the callback.
    this.appBarConfiguration =
        new m3.a_2(topLevelDestinations, new NavigationCallback(this, 5));
  }

  @Override
  public boolean onSupportNavigateUp() {
    return h3_2.j(e0_2.a(this, R.id.activity_measurements_fcv), appBarConfiguration)
        || super.onSupportNavigateUp();
  }

  private boolean superOnSupportNavigateUp() {
    return super.onSupportNavigateUp();
  }
}
