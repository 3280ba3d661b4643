/*
 * A Function1 with two shared instances. FLOAT_EXTRACTOR (kind 0) returns the first element of a
 * pair as a Float, and SUMMARY_EXTRACTOR (every other kind) returns the meal plan notification
 * time summary of a preferences UI state.
 */
package app.callbacks2;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypeDetailsViewModel;

import java.util.HashMap;

import pool.Pair;

import kotlin.jvm.functions.Function1;
import app.preference.listener.PatientPreferencesUiState;

public final class MeasurementValueExtractor implements Function1 {
    public static final MeasurementValueExtractor FLOAT_EXTRACTOR = new MeasurementValueExtractor(0);
    public static final MeasurementValueExtractor SUMMARY_EXTRACTOR = new MeasurementValueExtractor(1);
    public final int kind;

    public MeasurementValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (kind) {
            case 0:
                Pair mapValue = (Pair) o;
                HashMap scopeCount = MeasurementTypeDetailsViewModel.scopeCount;
                // A first element that is not a Float throws ClassCastException, and a null first
                // element is returned as null.
                return (Float) mapValue.first;
            default:
                final PatientPreferencesUiState patientPreferencesUiState = (PatientPreferencesUiState) o;
                // The summary comes straight from the UI state, unchanged.
                return patientPreferencesUiState.getMealPlanNotificationsTimeSummary();
        }
    }
}
