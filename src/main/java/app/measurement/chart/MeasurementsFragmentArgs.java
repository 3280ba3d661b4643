/*
 * Holds the navigation arguments for the measurements screen in a string-keyed map. fromBundle
 * fills the map from a Bundle, and the getter, equals, hashCode and toString all read the single
 * measurement_type_id entry.
 */
package app.measurement.chart;

import android.os.Bundle;

import java.util.HashMap;

public final class MeasurementsFragmentArgs {

    public final HashMap values;

    public MeasurementsFragmentArgs() {
        values = new HashMap();
    }

    public static MeasurementsFragmentArgs fromBundle(Bundle bundle) {
        MeasurementsFragmentArgs args = new MeasurementsFragmentArgs();
        bundle.setClassLoader(MeasurementsFragmentArgs.class.getClassLoader());
        // The argument has no default, so a Bundle without the key throws IllegalArgumentException
        // instead of producing partial args.
        if (bundle.containsKey("measurement_type_id")) {
            int measurementTypeId = bundle.getInt("measurement_type_id");
            args.values.put("measurement_type_id", measurementTypeId);
            return args;
        } else {
            throw new IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue");
        }
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && MeasurementsFragmentArgs.class == o.getClass()) {
            MeasurementsFragmentArgs other = (MeasurementsFragmentArgs) o;
            return this.values.containsKey("measurement_type_id") == other.values.containsKey("measurement_type_id") && this.getMeasurementTypeId() == other.getMeasurementTypeId();
        } else {
            return false;
        }
    }

    public final int getMeasurementTypeId() {
        // An instance built with the public constructor and never filled has no entry, so unboxing
        // null throws NullPointerException here and in hashCode and toString.
        return (Integer) this.values.get("measurement_type_id");
    }

    public final int hashCode() {
        // For a type id of 5 this gives 31 + 5 = 36, so equal ids give equal hashes, as equals
        // requires.
        return 31 + this.getMeasurementTypeId();
    }

    public final String toString() {
        return "MeasurementsFragmentArgs{measurementTypeId=" + this.getMeasurementTypeId() + "}";
    }
}
