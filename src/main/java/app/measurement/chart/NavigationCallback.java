package app.measurement.chart;

import androidx.navigation.ui.AppBarConfiguration;

import co.torravel.nutrium.measurement.view.MeasurementsActivity;

/**
 * Up-navigation fallback of an activity's AppBarConfiguration; the kind picks the activity it
 * serves. Kind 5 sends MeasurementsActivity up, or home to the dashboard when it is the task root.
 */
public final class NavigationCallback implements AppBarConfiguration.OnNavigateUpListener {
    public final Object target;
    public final int kind;

    public NavigationCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigateUp() {
        switch (kind) {
            case 5:
                return MeasurementsActivity.navigateUpOrHome((MeasurementsActivity) target);
            default:
                return false;
        }
    }
}
