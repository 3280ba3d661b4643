package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikepenz.iconics.view.IconicsImageView;

import waterintake.ui.WaterIntakeLogAdapter;

/**
 * Base binding for a water intake log row with a title, a description and an icon.
 */
public abstract class AbstractIconTextBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public WaterIntakeLogAdapter.WaterIntakeViewHolder mViewModel;
    public final AppCompatTextView titleView;
    public final TextView descriptionView;
    public final IconicsImageView iconView;

    static {
        DEFAULT = 0;
    }

    public AbstractIconTextBinding(Object _bindingComponent, View _root, AppCompatTextView titleView, TextView descriptionView, IconicsImageView iconView) {
        // No observable fields are tracked, hence 0.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
    }

    /**
     * The view model is the row's view holder itself, not a separate model object.
     */
    public abstract void setViewModel(WaterIntakeLogAdapter.WaterIntakeViewHolder ViewModel);
}
