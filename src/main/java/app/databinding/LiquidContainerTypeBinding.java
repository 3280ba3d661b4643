/*
 * Declares the typed views and three variables of the item_liquid_container layout: an event
 * handler, a liquid container type and the view holder that owns the row. The concrete subclass
 * implements the three abstract setters and reads these fields when binding and when the row is
 * clicked. The static inflate and bind overloads resolve to the base ViewDataBinding factories for
 * that layout id, using DataBindingUtil's default component unless one is supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.enums.LiquidContainerType;
import co.torravel.nutrium.waterintakelog.view.WaterIntakeLogAdapter;

public abstract class LiquidContainerTypeBinding extends ViewDataBinding {

    //region ViewBinding
    public static final int NO_INCLUDE_FLAGS = 0;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleView;
    public final TextView titleView;


    /**
     * The parameter order differs from the field order: icon, title, subtitle, then the root
     * layout.
     */
    public LiquidContainerTypeBinding(Object dataBindingComponent, View root, AppCompatImageView iconImage, TextView titleView, TextView subtitleView, ConstraintLayout rootLayout) {
        super(dataBindingComponent, root, NO_INCLUDE_FLAGS
        );
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.rootLayout = rootLayout;
    }
    //endregion

    //region ImplParameters
    public WaterIntakeLogAdapter.WaterIntakeListener eventHandler;

    /**
     * The subclass reads this only when the row is clicked, as the source of the volume to post.
     */
    public LiquidContainerType containerType;

    /**
     * Supplies the container type and, through its this$0 field, the unit used for the title and
     * subtitle.
     */
    public WaterIntakeLogAdapter.LiquidContainerViewHolder holder;


    public abstract void setEventHandler(WaterIntakeLogAdapter.WaterIntakeListener eventHandler);


    public abstract void setContainerType(LiquidContainerType containerType);

    public abstract void setHolder(WaterIntakeLogAdapter.LiquidContainerViewHolder holder);
    //endregion

    public static LiquidContainerTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiquidContainerTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates under root, attaching the view only when attachToRoot is true.
        return ViewDataBinding.<LiquidContainerTypeBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_liquid_container, root, attachToRoot, component);
    }

    public static LiquidContainerTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiquidContainerTypeBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates a detached view with no parent for its layout params.
        return ViewDataBinding.<LiquidContainerTypeBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_liquid_container, null, false, component);
    }

    public static LiquidContainerTypeBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiquidContainerTypeBinding bind(android.view.View view, Object component) {
        // Wraps an existing view of this layout rather than inflating one.
        return (LiquidContainerTypeBinding) bind(component, view, co.torravel.ikarian.R.layout.item_liquid_container);
    }
}
