/*
 * Declares the action button and the activity variable for the activity_account_session_form
 * layout. Its static inflate and bind factories resolve to the base ViewDataBinding methods for
 * that layout id and use DataBindingUtil's default component when none is supplied.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.session.view.SessionActivity;

import com.google.android.material.button.MaterialButton;

public abstract class SessionBinding extends ViewDataBinding {

    //region ViewBinding
    public final MaterialButton actionButton;


    public SessionBinding(Object dataBindingComponent, View root, MaterialButton actionButton) {
        // Zero observable local fields, so this binding tracks no field changes.
        super(dataBindingComponent, root, 0);
        this.actionButton = actionButton;
    }
    //endregion

    //region ImplParameters
    public SessionActivity activity;

    //endregion



    public abstract void setActivity(SessionActivity activity);

    /**
     * Inflates under root and, if attachToRoot is true, adds the new view to it.
     */
    public static SessionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SessionBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_account_session_form, root, attachToRoot, component);
    }

    public static SessionBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent for layout params.
        return ViewDataBinding.<SessionBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.activity_account_session_form, null, false, component);
    }

    public static SessionBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SessionBinding bind(android.view.View view, Object component) {
        // Wraps an existing view of this layout instead of inflating a new one.
        return (SessionBinding) bind(component, view, co.torravel.ikarian.R.layout.activity_account_session_form);
    }
}
