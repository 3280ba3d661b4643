package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the loading text layout that ShoppingListBinding includes without an id: it holds the
 * included root view, which markAsBinding tags with it.
 */
public final class LoadingTextView implements ViewBinding {
    public final View rootView;

    public LoadingTextView(View rootView) {
        this.rootView = rootView;
    }

    /** Binds the included view and keeps the binding in the view's tag. */
    public static LoadingTextView markAsBinding(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        LoadingTextView binding = new LoadingTextView(view);
        view.setTag(binding);
        return binding;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
