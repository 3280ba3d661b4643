/*
 * Extracts one value by kind. Kind 0 takes a pair's second element as a date, the counterpart of
 * FieldExtractor.START_DATE. Every other kind reads the water-intake notification status from
 * preference UI state.
 */
package app.physicalactivity2;

import app.preference.listener.PatientPreferencesUiState;

import java.time.LocalDate;

import functions.ResultMapFunction;

import pool.Pair;

public final class ValueExtractor implements ResultMapFunction {
    public final int kind;
    public static final ValueExtractor DATE_EXTRACTOR = new ValueExtractor(0);
    public static final ValueExtractor VALUE_EXTRACTOR = new ValueExtractor(1);

    public ValueExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // Throws ClassCastException if the second element is not a LocalDate; a null
                // element passes through.
                return (LocalDate) ((Pair) input).second;
            default:
                return ((PatientPreferencesUiState) input).getWaterIntakeNotificationsStatus();
        }
    }
}
