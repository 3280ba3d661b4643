/*
 * Routes each value emitted by a LiveData to one of several unrelated screens, chosen by the
 * integer kind fixed at construction. onChanged switches on kind, casts both target and the
 * emitted value to the types that branch expects, and applies the value to that screen. The kind
 * and target must agree, because a mismatched pair throws ClassCastException on the first
 * emission. Kinds 0 to 3 have their own branches, and any other value falls through to the default
 * branch.
 */
package app.measurement.chart;

import androidx.lifecycle.Observer;

import com.txusballesteros.widgets.FitChartValue;

import co.torravel.nutrium.enums.FitnessDataType;
import co.torravel.nutrium.measurement.view.MeasurementsFragment;
import co.torravel.nutrium.physicalactivity.view.PhysicalActivitiesActivity;
import co.torravel.nutrium.lanbero.view.LanbeRoAddressFragment;
import co.torravel.nutrium.shoppinglist.view.ShoppingListsFragment;

import androidx.core.content.ContextCompat;

import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.txusballesteros.widgets.FitChart;

import fitness.FitnessProgress;

import java.util.Collections;

import androidx.paging.PagingData;

/**
 * Wrapper that allow targets of different types.
 */
public final class ActivityChangeObserver implements Observer {

    /**
     * Branch selector, read on every emission; it never changes after construction, so one
     * instance serves exactly one screen.
     */
    public final int kind;
    public final Object target;

    public ActivityChangeObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                ((MeasurementsFragment) target).setHasOptionsMenu((Boolean) o);
                break;
            case 1: {
                PhysicalActivitiesActivity activity = (PhysicalActivitiesActivity) target;
                FitnessProgress progress = (FitnessProgress) o;
                FitnessDataType dataType = progress.dataType;
                // Only the chart of the currently selected tab is updated
                if (activity.tabsAdapter.getDataType(activity.tabLayout.getSelectedTabPosition()) == dataType) {
                    FitChart chart = activity.binding.progressCard.fitChart;
                    // The percentage is value / goal * 100 in float arithmetic, so 3000 of a 6000
                    // goal gives 50; a zero goal gives Infinity or NaN rather than an exception.
                    float value = (float) progress.value;
                    float goal = (float) progress.goal;
                    // The maximum is fixed at 100 so that the percentage computed below maps
                    // straight onto the chart's scale.
                    chart.setMaxValue(100.0F);
                    chart.setValues(Collections.singletonList(
                            new FitChartValue(value / goal * 100.0F, ContextCompat.getColor(activity, dataType.getColorRes()))));
                }
                break;
            }
            case 2: {
                LanbeRoAddressFragment fragment = (LanbeRoAddressFragment) target;
                fragment.setFieldError((Boolean) o, fragment.binding.cityTextField);
                break;
            }
            case 3: {
                ShoppingListsFragment fragment = (ShoppingListsFragment) target;
                PagingData result = (PagingData) o;
                // A null PagingData is ignored, so the adapter keeps whatever it last showed.
                if (result != null) {
                    fragment.adapter.submit(fragment.getViewLifecycleOwner().getLifecycle(), result);
                }
                break;
            }
            default:
                // Any kind other than 0 to 3 lands here and expects a GooglePayLauncherActivity
                // target and a GooglePayLauncher.Result value.
                GooglePayLauncherActivity.i((GooglePayLauncherActivity) target, (GooglePayLauncher.Result) o);
        }
    }
}
