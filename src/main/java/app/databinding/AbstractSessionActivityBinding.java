package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.torravel.nutrium.session.view.SessionActivity;

/**
 * Base binding for the session activity layout; it holds only the root layout and the activity
 * variable.
 */
public abstract class AbstractSessionActivityBinding extends ViewDataBinding {
    public static final int DEFAULT;
    public SessionActivity mActivity;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT = 0;
    }

    public AbstractSessionActivityBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout) {
        // No observable fields are tracked, hence 0.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
    }

    public abstract void setActivity(SessionActivity Activity);
}
