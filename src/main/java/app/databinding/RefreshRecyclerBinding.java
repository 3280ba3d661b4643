/*
 * Gives typed access to the RecyclerView and SwipeRefreshLayout of the measurement types layout,
 * and holds the MeasurementTypesViewModel that a subclass binds through setViewModel.
 * FragmentMeasurementTypesBinding extends it, observes the view model's refreshing LiveData and
 * forwards pull gestures to it. The static inflate and bind overloads all target the same layout
 * and default to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.measurement.view.viewmodel.MeasurementTypesViewModel;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Written by the subclass setter, and read both when rebinding and when a pull gesture
     * arrives.
     */
    public MeasurementTypesViewModel mViewModel;

    public RefreshRecyclerBinding(Object _bindingComponent, View _root
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        // Declares one observable local field, which the subclass uses as slot 0 for the
        // refreshing LiveData.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(MeasurementTypesViewModel viewModel);

    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding for the measurement types layout; when attachToRoot is true, the
        // root is added to the given parent.
        return ViewDataBinding.<RefreshRecyclerBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurement_types, root, attachToRoot, component);
    }

    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshRecyclerBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<RefreshRecyclerBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurement_types, null, false, component);
    }

    public static RefreshRecyclerBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RefreshRecyclerBinding bind(android.view.View view, Object component) {
        // Wraps a view already inflated from the measurement types layout.
        return (RefreshRecyclerBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_measurement_types);
    }
}
