package measurementnav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import co.torravel.ikarian.R;

/**
 * Navigation from a measurement list to the new measurement form, carrying the measurement type
 * id the form records a value for.
 */
public final class MeasurementTypeListener implements NavDirections {
    public final int measurementTypeId;

    public MeasurementTypeListener(int measurementTypeId) {
        this.measurementTypeId = measurementTypeId;
    }

    @Override
    public final int getActionId() {
        return R.id.new_measurement_fragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("measurement_type_id", measurementTypeId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MeasurementTypeListener && ((MeasurementTypeListener) obj).measurementTypeId == measurementTypeId;
    }

    @Override
    public final int hashCode() {
        return 31 * R.id.new_measurement_fragment + measurementTypeId;
    }
}
