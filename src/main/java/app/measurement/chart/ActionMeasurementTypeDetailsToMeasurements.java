/*
 * Describes the navigation from the measurement type details screen to the measurements list,
 * carrying a single measurement_type_id argument. The constructor boxes the id into the public
 * arguments map. getArguments, equals, hashCode and toString all read it back from that map, so
 * changing the map after construction changes all four.
 */
package app.measurement.chart;

import android.os.Bundle;

import co.torravel.ikarian.R;

import java.util.HashMap;

public final class ActionMeasurementTypeDetailsToMeasurements implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionMeasurementTypeDetailsToMeasurements(int measurementTypeId) {
        this.arguments.put("measurement_type_id", Integer.valueOf(measurementTypeId));
    }

    @Override
    public final int getActionId() {
        return R.id.action_measurement_type_details_fragment_to_measurements_fragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts this key, so the check only fails if the public map has been
        // emptied since.
        if (this.arguments.containsKey("measurement_type_id")) {
            bundle.putInt("measurement_type_id", ((Integer) this.arguments.get("measurement_type_id")).intValue());
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes, together with the constant getActionId, means two equal objects
        // always target the same action.
        if (obj == null || ActionMeasurementTypeDetailsToMeasurements.class != obj.getClass()) {
            return false;
        }
        ActionMeasurementTypeDetailsToMeasurements actionMeasurementTypeDetailsToMeasurements = (ActionMeasurementTypeDetailsToMeasurements) obj;
        if (this.arguments.containsKey("measurement_type_id") != actionMeasurementTypeDetailsToMeasurements.arguments.containsKey("measurement_type_id") || getMeasurementTypeId() != actionMeasurementTypeDetailsToMeasurements.getMeasurementTypeId()) {
            return false;
        }
        return true;
    }

    public final int getMeasurementTypeId() {
        return ((Integer) this.arguments.get("measurement_type_id")).intValue();
    }

    @Override
    public final int hashCode() {
        // Example: id 7 gives (7 + 31) * 31 = 1178, plus the fixed constant. Overflow simply
        // wraps, which hashing tolerates.
        return ((getMeasurementTypeId() + 31) * 31) + 2131427406;
    }

    @Override
    public final String toString() {
        return "ActionMeasurementTypeDetailsFragmentToMeasurementsFragment(actionId=" + getActionId() + "){measurementTypeId=" + getMeasurementTypeId() + "}";
    }
}
