package dashboardwidgets;

import app.dashboard.DashboardLoader;

import co.torravel.nutrium.patientdashboardwidget.ui.PatientDashboardWidgetsViewModel;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Builds the shopping list card of the patient dashboard from its title, description and icon
 * (auth.DispatchCallback kind 8 zips the three): the new-feature card that DashboardLoader's
 * three-argument form makes.
 */
public final class ShoppingListCardBuilder implements Function3<Object, Object, Object, Object> {
    public final Object viewModel;

    public ShoppingListCardBuilder(Object viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object apply(Object title, Object description, Object icon) {
        return new DashboardLoader((PatientDashboardWidgetsViewModel) viewModel).apply(title, description, icon);
    }
}
