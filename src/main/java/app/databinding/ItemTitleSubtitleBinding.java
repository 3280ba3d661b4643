package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a reusable title and subtitle row; it watches no observables, hence 0 slots passed
 * to the base class.
 */
public abstract class ItemTitleSubtitleBinding extends ViewDataBinding {
    public String subtitleText;

    public final AppCompatTextView subtitleView;

    public String titleText;

    public final AppCompatTextView titleView;

    public ItemTitleSubtitleBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);
}
