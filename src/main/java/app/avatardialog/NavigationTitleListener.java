/*
 * Keeps the dashboard toolbar title in step with navigation: on every destination change it sets
 * the activity's toolbar title from the new destination, ignoring the controller and arguments.
 */
package app.avatardialog;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import co.torravel.nutrium.dashboard.view.PatientDashboardActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
public final class NavigationTitleListener implements NavController.OnDestinationChangedListener {

    public final PatientDashboardActivity activity;

    public NavigationTitleListener(final PatientDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        final Toolbar toolbar = activity.toolbar;
        toolbar.setTitle(destination.x);
    }

}
