/*
 * Typed holder for the new-measurement screen's navigation arguments. It is built from a Bundle
 * and carries one required integer, the measurement type id, in a map keyed by the argument's
 * name.
 */
package app.measurement.chart;

import android.os.Bundle;

import java.util.HashMap;

public final class NewMeasurementFragmentArgs {
    public final HashMap values = new HashMap();

    public static NewMeasurementFragmentArgs fromBundle(Bundle bundle) {
        NewMeasurementFragmentArgs newMeasurementFragmentArgs = new NewMeasurementFragmentArgs();
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(NewMeasurementFragmentArgs.class.getClassLoader());

        // A bundle without the key throws instead of falling back to a default value.
        if (!bundle.containsKey("measurement_type_id")) {
            throw new IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue");
        } else {
            int measurementTypeId = bundle.getInt("measurement_type_id");
            newMeasurementFragmentArgs.values.put("measurement_type_id", Integer.valueOf(measurementTypeId));
            return newMeasurementFragmentArgs;
        }
    }

    public int getMeasurementTypeId() {
        return (Integer) values.get("measurement_type_id");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && NewMeasurementFragmentArgs.class == object.getClass()) {
            NewMeasurementFragmentArgs that = (NewMeasurementFragmentArgs) object;
            // Both objects must agree on whether the key is present and on its value, so two args
            // of the same class with equal ids are equal.
            return values.containsKey("measurement_type_id") == that.values.containsKey("measurement_type_id") &&
                    getMeasurementTypeId() == that.getMeasurementTypeId();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 plus the id, so id 5 gives 36; this matches equals, which compares only
        // the id.
        result = 31 * result + getMeasurementTypeId();
        return result;
    }

    @Override
    public String toString() {
        // For example, id 5 prints NewMeasurementFragmentArgs{measurementTypeId=5}.
        return "NewMeasurementFragmentArgs{" +
                "measurementTypeId=" + getMeasurementTypeId() +
                "}";
    }
}
