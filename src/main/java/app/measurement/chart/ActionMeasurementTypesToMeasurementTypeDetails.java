/*
 * Builds the navigation request from the measurement type list to the details screen from a type
 * id, a has-results flag and a temporal scope. The constructor stores them boxed in the public
 * arguments map. getArguments copies them into a Bundle under the same keys, and equality, hashing
 * and toString read the same map. Changing the map after construction therefore changes every one
 * of them.
 */
package app.measurement.chart;

import android.os.Bundle;
import android.os.Parcelable;

import co.torravel.ikarian.R;
import co.torravel.nutrium.enums.TemporalScope;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the type list to the details screen, carrying the three arguments that
 * MeasurementTypeDetailsFragmentArgs.fromBundle requires.
 */
public final class ActionMeasurementTypesToMeasurementTypeDetails implements androidx.navigation.NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionMeasurementTypesToMeasurementTypeDetails(int measurementTypeId, boolean hasResults, TemporalScope temporalScope) {
        this.arguments.put("measurement_type_id", Integer.valueOf(measurementTypeId));
        this.arguments.put("has_results", Boolean.valueOf(hasResults));
        // A null scope is stored as given, but the receiving fromBundle throws
        // IllegalArgumentException for a null temporal_scope, so callers must pass a non-null
        // scope for the navigation to succeed.
        this.arguments.put("temporal_scope", temporalScope);
    }

    @Override
    public final int getActionId() {
        return R.id.action_measurement_types_fragment_to_measurement_type_details_fragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("measurement_type_id")) {
            bundle.putInt("measurement_type_id", ((Integer) this.arguments.get("measurement_type_id")).intValue());
        }
        if (this.arguments.containsKey("has_results")) {
            bundle.putBoolean("has_results", ((Boolean) this.arguments.get("has_results")).booleanValue());
        }
        if (this.arguments.containsKey("temporal_scope")) {
            TemporalScope temporalScope = (TemporalScope) this.arguments.get("temporal_scope");
            // The branch is fixed by the interfaces TemporalScope declares. The one exception is a
            // null value, which always takes the putParcelable path, where casting null succeeds.
            // If the type implements neither interface, the UnsupportedOperationException surfaces
            // when the bundle is built at navigation time, not at construction.
            if (Parcelable.class.isAssignableFrom(TemporalScope.class) || temporalScope == null) {
                bundle.putParcelable("temporal_scope", (Parcelable) Parcelable.class.cast(temporalScope));
            } else if (Serializable.class.isAssignableFrom(TemporalScope.class)) {
                bundle.putSerializable("temporal_scope", (Serializable) Serializable.class.cast(temporalScope));
            } else {
                throw new UnsupportedOperationException(TemporalScope.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionMeasurementTypesToMeasurementTypeDetails.class != obj.getClass()) {
            return false;
        }
        ActionMeasurementTypesToMeasurementTypeDetails actionMeasurementTypesToMeasurementTypeDetails = (ActionMeasurementTypesToMeasurementTypeDetails) obj;
        // The presence of each key is compared before its value. Instances from the constructor
        // always hold all three keys, so only the values decide.
        if (this.arguments.containsKey("measurement_type_id") != actionMeasurementTypesToMeasurementTypeDetails.arguments.containsKey("measurement_type_id") || getMeasurementTypeId() != actionMeasurementTypesToMeasurementTypeDetails.getMeasurementTypeId() || this.arguments.containsKey("has_results") != actionMeasurementTypesToMeasurementTypeDetails.arguments.containsKey("has_results") || getHasResults() != actionMeasurementTypesToMeasurementTypeDetails.getHasResults() || this.arguments.containsKey("temporal_scope") != actionMeasurementTypesToMeasurementTypeDetails.arguments.containsKey("temporal_scope")) {
            return false;
        }
        // Scope equality is null-safe: two null scopes count as equal, and otherwise
        // TemporalScope.equals decides.
        if (getTemporalScope() == null ? actionMeasurementTypesToMeasurementTypeDetails.getTemporalScope() == null : getTemporalScope().equals(actionMeasurementTypesToMeasurementTypeDetails.getTemporalScope())) {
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
        // Example: id 5 and hasResults false give (36 * 31 + 0) * 31 = 34596. With a null scope
        // that becomes 34596 * 31 = 1072476 before the constant is added.
        int hasResults = ((measurementTypeId * 31) + (getHasResults() ? 1 : 0)) * 31;
        if (getTemporalScope() != null) {
            scopeHash = getTemporalScope().hashCode();
        }
        // The final multiply and the fixed constant are what separate this hash from
        // MeasurementTypeDetailsFragmentArgs.hashCode, which stops before both.
        return ((hasResults + scopeHash) * 31) + 2131427407;
    }

    @Override
    public final String toString() {
        return "ActionMeasurementTypesFragmentToMeasurementTypeDetailsFragment(actionId=" + getActionId() + "){measurementTypeId=" + getMeasurementTypeId() + ", hasResults=" + getHasResults() + ", temporalScope=" + getTemporalScope() + "}";
    }
}
