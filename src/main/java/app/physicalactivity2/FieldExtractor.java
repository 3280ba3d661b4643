/*
 * Maps one input to a derived value, chosen by kind. Kind 0 takes a pair's first element as a
 * date, 1 reads the water-intake range summary, 2 passes paging data with
 * OrderSubscribeMapper.INSTANCE to c_2.w, and 3 wraps a throwable in an Event.
 */
package app.physicalactivity2;

import app.preference.listener.PatientPreferencesUiState;

import java.time.LocalDate;

import functions.ResultMapFunction;

import androidx.paging.PagingData;

import pool.Pair;

import lanbero.OrderSubscribeMapper;

import app.event.Event;

public final class FieldExtractor implements ResultMapFunction {
    public final int kind;
    public static final FieldExtractor START_DATE = new FieldExtractor(0);
    public static final FieldExtractor ITEM_VALUE = new FieldExtractor(1);
    public static final FieldExtractor GSON_RESULT = new FieldExtractor(2);
    public static final FieldExtractor ERROR_WRAPPER = new FieldExtractor(3);

    public FieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Kinds above 3 also reach the default branch, so every kind other than 0 to 2 expects its
        // input to be a Throwable.
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the first element is not a LocalDate; a
                // null first element passes through as null.
                return (LocalDate) ((Pair) input).first;
            case 1:
                PatientPreferencesUiState preferencesUiState = (PatientPreferencesUiState) input;
                return preferencesUiState.getWaterIntakeNotificationsRangeSummary();
            case 2:
                return com.google.gson.internal.c_2.w((PagingData) input, OrderSubscribeMapper.INSTANCE);
            default:
                return new Event((Throwable) input);
        }
    }
}
