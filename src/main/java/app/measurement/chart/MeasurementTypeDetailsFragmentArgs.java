/*
 * Rebuilds the type details screen's three arguments from a navigation Bundle and exposes them
 * through typed getters. fromBundle validates measurement_type_id, has_results and temporal_scope
 * and throws on the first one missing, so any instance it returns holds all three. Equality and
 * hashing use the same fields as the navigation action that writes these keys, but the hash leaves
 * out the action constant.
 */
package app.measurement.chart;

import android.os.Bundle;
import android.os.Parcelable;

import co.torravel.nutrium.enums.TemporalScope;

import java.io.Serializable;
import java.util.HashMap;

public final class MeasurementTypeDetailsFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static MeasurementTypeDetailsFragmentArgs fromBundle(Bundle bundle) {
        MeasurementTypeDetailsFragmentArgs measurementTypeDetailsFragmentArgs = new MeasurementTypeDetailsFragmentArgs();
        // Setting this class's loader first lets the Bundle unmarshal a Parcelable or Serializable
        // TemporalScope from the app's classes.
        bundle.setClassLoader(MeasurementTypeDetailsFragmentArgs.class.getClassLoader());
        // The nesting means the first missing key in the order id, has_results, temporal_scope is
        // the one reported. Example: a bundle holding only has_results fails on
        // measurement_type_id.
        if (bundle.containsKey("measurement_type_id")) {
            measurementTypeDetailsFragmentArgs.arguments.put("measurement_type_id", Integer.valueOf(bundle.getInt("measurement_type_id")));
            if (bundle.containsKey("has_results")) {
                measurementTypeDetailsFragmentArgs.arguments.put("has_results", Boolean.valueOf(bundle.getBoolean("has_results")));
                if (bundle.containsKey("temporal_scope")) {
                    // A TemporalScope type implementing neither interface surfaces here as
                    // UnsupportedOperationException, once the key is present.
                    if (!Parcelable.class.isAssignableFrom(TemporalScope.class) && !Serializable.class.isAssignableFrom(TemporalScope.class)) {
                        throw new UnsupportedOperationException(TemporalScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    TemporalScope temporalScope = (TemporalScope) bundle.get("temporal_scope");
                    // A key that is present but holds null is rejected separately from a missing
                    // key, with the non-null message.
                    if (temporalScope == null) {
                        throw new IllegalArgumentException("Argument \"temporal_scope\" is marked as non-null but was passed a null value.");
                    }
                    measurementTypeDetailsFragmentArgs.arguments.put("temporal_scope", temporalScope);
                    return measurementTypeDetailsFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"temporal_scope\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"has_results\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"measurement_type_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MeasurementTypeDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        MeasurementTypeDetailsFragmentArgs measurementTypeDetailsFragmentArgs = (MeasurementTypeDetailsFragmentArgs) obj;
        // Instances from fromBundle always hold every key, so the presence checks pass and only
        // the values decide.
        if (this.arguments.containsKey("measurement_type_id") != measurementTypeDetailsFragmentArgs.arguments.containsKey("measurement_type_id") || getMeasurementTypeId() != measurementTypeDetailsFragmentArgs.getMeasurementTypeId() || this.arguments.containsKey("has_results") != measurementTypeDetailsFragmentArgs.arguments.containsKey("has_results") || getHasResults() != measurementTypeDetailsFragmentArgs.getHasResults() || this.arguments.containsKey("temporal_scope") != measurementTypeDetailsFragmentArgs.arguments.containsKey("temporal_scope")) {
            return false;
        }
        if (getTemporalScope() == null ? measurementTypeDetailsFragmentArgs.getTemporalScope() == null : getTemporalScope().equals(measurementTypeDetailsFragmentArgs.getTemporalScope())) {
            return true;
        }
        return false;
    }

    public final boolean getHasResults() {
        return ((Boolean) this.arguments.get("has_results")).booleanValue();
    }

    public final int getMeasurementTypeId() {
        return ((Integer) this.arguments.get("measurement_type_id")).intValue();
    }

    public final TemporalScope getTemporalScope() {
        return (TemporalScope) this.arguments.get("temporal_scope");
    }

    @Override
    public final int hashCode() {
        int scopeHash = 0;
        int measurementTypeId = getMeasurementTypeId() + 31;
        int hasResults = ((measurementTypeId * 31) + (getHasResults() ? 1 : 0)) * 31;
        if (getTemporalScope() != null) {
            scopeHash = getTemporalScope().hashCode();
        }
        // Example: id 5, hasResults true and a null scope give ((5 + 31) * 31 + 1) * 31 + 0 =
        // 34627. There is no final multiply or constant, unlike the navigation action's hash.
        return hasResults + scopeHash;
    }

    @Override
    public final String toString() {
        return "MeasurementTypeDetailsFragmentArgs{measurementTypeId=" + getMeasurementTypeId() + ", hasResults=" + getHasResults() + ", temporalScope=" + getTemporalScope() + "}";
    }
}
