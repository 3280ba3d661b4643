/*
 * Combines stream values into fitness-area widget states. The two-argument apply pairs a
 * connection flag with a FitnessSummary and builds a FitnessUiState carrying three view model
 * callbacks. The three-argument apply builds a NewFeatureUiState from a title, subtitle and icon
 * with fitness-feature callbacks. The combining operator must supply arguments in the order the
 * casts expect.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.text.Spannable;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.enums.UnitOfMeasurement;
import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import fitness.FitnessSummary;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.BiFunction;

public final class FitnessStateCombiner implements BiFunction, Function3 {
    public final PatientDashboardWidgetsViewModel viewModel;

    public FitnessStateCombiner(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PatientDashboardWidgetsViewModel viewModel = this.viewModel;
        Spannable title = (Spannable) obj;
        String subtitle = (String) obj2;
        Drawable icon = (Drawable) obj3;
        FitnessFeaturePrimaryCallback primaryCallback = new FitnessFeaturePrimaryCallback(viewModel);
        FitnessFeatureSecondaryCallback secondaryCallback = new FitnessFeatureSecondaryCallback(viewModel);
        // The literal 1 is the same value the appointment combiner passes for its feature state.
        return new DashboardWidgetUiState.NewFeatureUiState(title, subtitle, icon, 1, primaryCallback, secondaryCallback);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        PatientDashboardWidgetsViewModel viewModel = this.viewModel;
        // First argument is the connection flag, second the summary; swapped sources fail the
        // casts.
        Boolean hasConnectionWithGoogleFit = (Boolean) obj;
        FitnessSummary summary = (FitnessSummary) obj2;
        // The state's type is always STEPS whatever summary.type holds; the summary's own type is
        // kept separately inside FitnessData.
        FitnessDataType type = FitnessDataType.STEPS;
        FitnessDataType summaryType = summary.type;
        double value = summary.value;
        double goal = summary.goal;
        UnitOfMeasurement unit = summary.unit;
        DashboardWidgetUiState.FitnessUiState.FitnessData data =
                new DashboardWidgetUiState.FitnessUiState.FitnessData(summaryType, value, goal, unit);
        // Unboxing throws NullPointerException if the flag is null, so the connection source must
        // emit a real Boolean.
        boolean hasConnection = hasConnectionWithGoogleFit;
        FitnessPrimaryCallback primaryCallback = new FitnessPrimaryCallback(viewModel);
        FitnessSecondaryCallback secondaryCallback = new FitnessSecondaryCallback(viewModel);
        FitnessTertiaryCallback tertiaryCallback = new FitnessTertiaryCallback(viewModel);
        return new DashboardWidgetUiState.FitnessUiState(hasConnection, type, data, primaryCallback, secondaryCallback, tertiaryCallback);
    }
}
