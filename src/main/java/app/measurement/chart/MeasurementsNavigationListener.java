/*
 * Reacts to each destination change in the measurements activity by setting the title from the
 * destination label. For the new-measurement and type details destinations, it also logs an
 * analytics event for the measurement type read from the destination's arguments.
 */
package app.measurement.chart;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.MeasurementType;
import co.torravel.nutrium.measurement.view.MeasurementsActivity;

import analytics.EventProperties;

public final class MeasurementsNavigationListener implements NavController.OnDestinationChangedListener {
    public final MeasurementsActivity activity;

    public MeasurementsNavigationListener(MeasurementsActivity measurementsActivity) {
        this.activity = measurementsActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        MeasurementsActivity activity = this.activity;
        activity.setTitle(destination.getLabel());
        int destinationId = destination.getId();
        String source = "patient_measurements";
        // Events are logged only when arguments are present and the type id maps to a
        // MeasurementType other than null or UNKNOWN.
        if (destinationId == R.id.new_measurement_fragment) {
            if (bundle != null) {
                // The intent's param_source extra overrides the default source, but only for the
                // add-value event. The details event always reports patient_measurements.
                String stringExtra = activity.getIntent().getStringExtra("param_source");
                MeasurementType type = MeasurementType.fromId(NewMeasurementFragmentArgs.fromBundle(bundle).getMeasurementTypeId());
                if (stringExtra != null) {
                    source = stringExtra;
                }
                if (type != null && type != MeasurementType.UNKNOWN) {
                    activity.analytics.logEvent("click_add_measurement_value", new EventProperties<>("measurement", type.label, type.id, source));
                }
            }
        } else if (destinationId == R.id.measurement_type_details_fragment && bundle != null) {
            // fromBundle throws if the bundle lacks any of its three required keys, so every
            // navigation to this destination must supply them.
            MeasurementType type = MeasurementType.fromId(MeasurementTypeDetailsFragmentArgs.fromBundle(bundle).getMeasurementTypeId());
            if (type != null && type != MeasurementType.UNKNOWN) {
                activity.analytics.logEvent("click_measurement_item_type",
                        new EventProperties<>("measurement", type.label, type.id, "patient_measurements"));
            }
        }
    }
}
