/*
 * Binding base for the water intake field layout: it exposes a title text, a description text, an
 * icon view and a slot for the water intake row holder, while a subclass supplies setViewModel and
 * the binding work. Every static inflate and bind overload resolves to the same layout resource,
 * either inflating it fresh or attaching to a view that already holds it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import waterintake.ui.WaterIntakeLogAdapter;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * The row holder this binding reads; null until a subclass assigns it.
     */
    public WaterIntakeLogAdapter.WaterIntakeViewHolder mViewModel;
    public final AppCompatTextView titleView;
    public final TextView descriptionView;
    public final IconicsImageView iconView;

    static {
        DEFAULT = 0;
    }

    public AbstractIconTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, TextView descriptionView, IconicsImageView iconView) {
        // The 0 is the count of observable fields this binding tracks, so no LiveData or
        // observable changes are watched at this level.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
    }

    public abstract void setViewModel(WaterIntakeLogAdapter.WaterIntakeViewHolder ViewModel);

    /**
     * Uses the default binding component; root supplies layout parameters and, only when
     * attachToRoot is true, receives the inflated view.
     */
    public static AbstractIconTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractIconTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractIconTextBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.field_water_intake, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached from any view group.
     */
    public static AbstractIconTextBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractIconTextBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractIconTextBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.field_water_intake, null, false, component);
    }

    /**
     * Attaches to a view already inflated from field_water_intake, using the default component.
     */
    public static AbstractIconTextBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractIconTextBinding bind(android.view.View view, Object component) {
        return (AbstractIconTextBinding) bind(component, view, co.torravel.ikarian.R.layout.field_water_intake);
    }
}
