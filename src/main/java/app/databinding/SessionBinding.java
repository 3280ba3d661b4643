package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.session.view.SessionActivity;

import com.google.android.material.button.MaterialButton;

/**
 * Binding with a single action button and the activity that handles it.
 */
public abstract class SessionBinding extends ViewDataBinding {

    //region ViewBinding
    public final MaterialButton actionButton;


    public SessionBinding(Object dataBindingComponent, View root, MaterialButton actionButton) {
        // 0 means the layout has no observable fields to track.
        super(dataBindingComponent, root, 0);
        this.actionButton = actionButton;
    }
    //endregion

    //region ImplParameters
    public SessionActivity activity;

    //endregion



    public abstract void setActivity(SessionActivity activity);
}
