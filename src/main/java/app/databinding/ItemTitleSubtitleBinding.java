/*
 * Abstract data binding for a row with a title text view and a subtitle text view. The measurement
 * type details binding includes six of these rows. Its static inflate and bind methods target
 * item_measurement_type_details_info and fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. The title and subtitle strings are supplied through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleSubtitleBinding extends ViewDataBinding {
    /**
     * The constructor leaves this null, like titleText.
     */
    public String subtitleText;

    public final AppCompatTextView subtitleView;

    public String titleText;

    public final AppCompatTextView titleView;

    /**
     * The first text view becomes titleView and the second subtitleView. The 0 means the
     * superclass reserves no observable local field slots.
     */
    public ItemTitleSubtitleBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    public static ItemTitleSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleSubtitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTitleSubtitleBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_type_details_info, root, attachToRoot, component);
    }

    /**
     * This overload delegates to the variant that inflates with a null parent and without
     * attaching, so the caller adds the root view.
     */
    public static ItemTitleSubtitleBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleSubtitleBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ItemTitleSubtitleBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.item_measurement_type_details_info, null, false, component);
    }

    /**
     * Binds to an existing view hierarchy instead of inflating a new one; the cast assumes it came
     * from item_measurement_type_details_info.
     */
    public static ItemTitleSubtitleBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTitleSubtitleBinding bind(android.view.View view, Object component) {
        return (ItemTitleSubtitleBinding) bind(component, view, co.torravel.ikarian.R.layout.item_measurement_type_details_info);
    }
}
