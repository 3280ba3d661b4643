package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Base binding for the measurements layout, exposing its list and shimmer placeholder.
 */
public abstract class AbstractMeasurementsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractMeasurementsBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout) {
        // The 0 means no observable fields are tracked, so onFieldChange is never invoked by field
        // changes.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
    }

    public abstract void setMeasurementData();
}
