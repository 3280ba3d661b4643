/*
 * Loads a meal's name and then maps it into a card through MealCardMapper. It also builds the
 * app-review new-feature card from a title, subtitle and icon. Both paths read the repository and
 * actions from the same view model.
 */
package app.dashboard;

import android.graphics.drawable.Drawable;
import android.text.Spannable;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import app.meal.model.Meal;

import mealcard.MealCardMapper;

import meals.MealRepository;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;

public final class MealCardLoader implements Function, Function3 {
    public final PatientDashboardWidgetsViewModel viewModel;

    public MealCardLoader(PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel) {
        this.viewModel = patientDashboardWidgetsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        Meal meal = (Meal) obj;
        MealRepository repository = patientDashboardWidgetsViewModel.repository;
        // flatMap makes each name emitted by the repository stream produce the inner source
        // returned by MealCardMapper with kind 3, and that source's output becomes the result.
        return repository.observeMealName(meal).flatMap(new MealCardMapper(patientDashboardWidgetsViewModel, meal, 3));
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        PatientDashboardWidgetsViewModel patientDashboardWidgetsViewModel = this.viewModel;
        Spannable spannable = (Spannable) obj;
        String str = (String) obj2;
        Drawable drawable = (Drawable) obj3;
        return new DashboardWidgetUiState.NewFeatureUiState(spannable, str, drawable, 1, new AppReviewAction(patientDashboardWidgetsViewModel), new CloseAppReviewAction(patientDashboardWidgetsViewModel));
    }
}
