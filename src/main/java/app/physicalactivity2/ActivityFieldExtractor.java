/*
 * Maps one input object to a single field value, chosen by kind. Kind 0 reads whether a physical
 * activity is distance-based. Any other kind reads the meal-plan notifications flag from patient
 * preference UI state.
 */
package app.physicalactivity2;

import app.preference.listener.PatientPreferencesUiState;

import co.torravel.nutrium.physicalactivity.PhysicalActivity;

import functions.ResultMapFunction;

public final class ActivityFieldExtractor implements ResultMapFunction {
    public final int kind;
    public static final ActivityFieldExtractor ACTIVITY_EXTRACTOR = new ActivityFieldExtractor(0);
    public static final ActivityFieldExtractor VIEWMODEL_EXTRACTOR = new ActivityFieldExtractor(1);

    public ActivityFieldExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // Only 0 has its own case, so every other kind goes to default, and an input of the wrong
        // type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((PhysicalActivity) input).isDistanceActivity;
            default:
                return ((PatientPreferencesUiState) input).getMealPlanNotificationsEnabled();
        }
    }
}
