/*
 * Binding base for the account session activity layout, holding its root constraint layout and the
 * SessionActivity that SessionActivityBindingImpl hands down to the included session form. The
 * static inflate and bind overloads all target the session activity layout.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.session.view.SessionActivity;

public abstract class AbstractSessionActivityBinding extends ViewDataBinding {
    public static final int DEFAULT;
    /**
     * Activity held for the binding; the subclass forwards it to the included form binding during
     * executeBindings.
     */
    public SessionActivity mActivity;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT = 0;
    }

    public AbstractSessionActivityBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // Zero observable fields, so the views change only through setActivity and invalidation.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(SessionActivity Activity);

    /**
     * Uses the default component and attaches to root only when attachToRoot is true.
     */
    public static AbstractSessionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSessionActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AbstractSessionActivityBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_account_session, root, attachToRoot, component);
    }

    public static AbstractSessionActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSessionActivityBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return ViewDataBinding.<AbstractSessionActivityBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_account_session, null, false, component);
    }

    /**
     * Attaches to a view already inflated from the session activity layout.
     */
    public static AbstractSessionActivityBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AbstractSessionActivityBinding bind(android.view.View view, Object component) {
        return (AbstractSessionActivityBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_account_session);
    }
}
