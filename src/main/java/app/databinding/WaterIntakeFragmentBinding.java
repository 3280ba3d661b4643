/*
 * Declares the typed binding for the water intake screen built from the activity_water_intake
 * layout. It keeps the add button, the swipe-refresh container, the empty-state text, the list,
 * the timeline chart and four text views, along with the view model that a concrete setViewModel
 * stores. Every static inflate and bind overload resolves to that layout, and those without a
 * component use the default one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.waterintake.view.WaterIntakeViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ruesga.timelinechart.TimelineChartView;

public abstract class WaterIntakeFragmentBinding extends ViewDataBinding {

    public static final int EMPTY;

    public WaterIntakeViewModel viewModel;

    public final FloatingActionButton addButton;

    public final SwipeRefreshLayout refreshLayout;

    public final AppCompatTextView emptyText;

    public final RecyclerView recyclerView;

    public final TimelineChartView chartView;
    /** The day timeline as the selected-day observer (StateChangeObserver kind 2) scrolls it: the same view as chartView. */
    public final TimelineChartView timelineChart;

    public final TextView todayLabel;

    public final TextView goalText;

    public final TextView amountText;

    public final TextView unitText;

    static {
        EMPTY = 0;
    }

    public WaterIntakeFragmentBinding(
            Object _bindingComponent,
            View _root,
            FloatingActionButton addButton,
            SwipeRefreshLayout refreshLayout,
            AppCompatTextView emptyText,
            RecyclerView recyclerView,
            TimelineChartView chartView,
            TextView todayLabel,
            TextView goalText,
            TextView amountText,
            TextView unitText
    ) {
        // The 5 reserves five observable field slots that a concrete binding can register for
        // change callbacks.
        super(_bindingComponent, _root, 5);
        this.addButton = addButton;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.chartView = chartView;
        this.timelineChart = chartView;
        this.todayLabel = todayLabel;
        this.goalText = goalText;
        this.amountText = amountText;
        this.unitText = unitText;
    }

    public abstract void setViewModel(WaterIntakeViewModel viewModel);

    public static WaterIntakeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app installed one through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WaterIntakeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_water_intake and, when attachToRoot is true, adds it to root.
        return ViewDataBinding.<WaterIntakeFragmentBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_water_intake, root, attachToRoot, component);
    }

    public static WaterIntakeFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WaterIntakeFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With no parent, the root view's layout params from the layout are not resolved against a
        // container.
        return ViewDataBinding.<WaterIntakeFragmentBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_water_intake, null, false, component);
    }

    public static WaterIntakeFragmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WaterIntakeFragmentBinding bind(android.view.View view, Object component) {
        // The layout id tells data binding which generated binding to build for a view that is
        // already inflated.
        return (WaterIntakeFragmentBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_water_intake);
    }
}
