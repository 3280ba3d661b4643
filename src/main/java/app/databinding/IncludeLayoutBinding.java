package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout included without variables (the shimmer placeholder of the new list screen):
 * it only holds the included root view.
 */
public final class IncludeLayoutBinding implements ViewBinding {
    public final View rootView;

    public IncludeLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludeLayoutBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new IncludeLayoutBinding(view);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
