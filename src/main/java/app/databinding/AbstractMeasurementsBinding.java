/*
 * Declares the typed views of the measurements fragment layout, a recycler view and a shimmer
 * placeholder, and the abstract setMeasurementData hook. Static inflate and bind overloads create
 * or attach the binding by layout id. Each short overload fills in DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class AbstractMeasurementsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractMeasurementsBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // This layout tracks no observable fields, hence the zero.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Takes no arguments; MeasurementsBinding implements it as an empty method.
     */
    public abstract void setMeasurementData();

    public static AbstractMeasurementsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractMeasurementsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates by resource id and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<AbstractMeasurementsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurements, root, attachToRoot, component);
    }

    public static AbstractMeasurementsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractMeasurementsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractMeasurementsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_measurements, null, false, component);
    }

    public static AbstractMeasurementsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractMeasurementsBinding bind(android.view.View view, Object component) {
        // Finds or creates the binding for an existing view. The cast assumes the view was
        // inflated from this layout.
        return (AbstractMeasurementsBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_measurements);
    }
}
