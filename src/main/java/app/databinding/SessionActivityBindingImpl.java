/*
 * Binds the account session activity layout, which includes the session form layout as a child
 * binding and holds a professional login section whose views are only checked to exist. The
 * constructor maps the views, throws if any required child of that section is missing, and links
 * the form binding so that lifecycle, invalidation, pending-binding checks and execution are all
 * passed on to it. The activity set here goes down to the form binding on each pass where it
 * changed or everything was invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.torravel.ikarian.R;
import co.torravel.nutrium.session.view.SessionActivity;

import androidx.viewbinding.ViewBindings;

public final class SessionActivityBindingImpl extends AbstractSessionActivityBinding {
    /**
     * Four binding slots with one include: the form layout inside the root at slot 0, whose
     * binding lands at slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final SessionBinding includedLayout;

    static {
        sIncludes.setIncludes(0, new String[] {"activity_account_session_form"}, new int[] {2}, new int[] {R.layout.activity_account_session_form});
        sViewsWithIds = new SparseIntArray();
        // The powered-by view has an id but no binding expression, and takes slot 3.
        sViewsWithIds.put(R.id.activity_account_session_powered_by, 3);
    }

    public SessionActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SessionActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        // the professional login section is not data-bound; fail early when one of its views is missing
        checkViews:
        if (bindings[1] != null) {
            // Slot 1 is a view found through the layout's tags; its children are checked only when
            // it is present.
            View professionalSelectLogin = (View) bindings[1];
            // missingId always holds the id being looked up, so a failed lookup leaves that view's
            // id for the exception below; all eight must be found to reach break checkViews.
            int missingId = R.id.activity_account_professional_select_login_bt_test_patient;
            if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                missingId = R.id.activity_account_professional_select_login_cl_access_as_patient;
                if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                    missingId = R.id.activity_account_professional_select_login_cl_introduction;
                    if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                        missingId = R.id.activity_account_professional_select_login_tv_access_as_patient;
                        if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                            missingId = R.id.activity_account_professional_select_login_tv_access_as_patient_description;
                            if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                                missingId = R.id.activity_account_professional_select_login_tv_continue_as_professional;
                                if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                                    missingId = R.id.activity_account_professional_select_login_tv_description;
                                    if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                                        missingId = R.id.activity_account_professional_select_login_tv_title;
                                        if (ViewBindings.findChildViewById(professionalSelectLogin, missingId) != null) {
                                            break checkViews;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a failed lookup, since finding every view leaves the labelled
            // block early.
            String resourceName = professionalSelectLogin.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.includedLayout = (SessionBinding) bindings[2];
        if (this.includedLayout != null) {
            // Registers the form as a child binding so it is re-bound together with this one.
            setContainedBinding(this.includedLayout);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The form binding gets the same lifecycle owner, so its LiveData observers follow the
        // same lifecycle.
        includedLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void setActivity(SessionActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SessionActivity activity = mActivity;

        // 0x3 matches a new activity (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                this.includedLayout.setActivity(activity);
        }
        // Runs the form's pending bindings on every pass, even when this binding changed nothing.
        executeBindingsOn(includedLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the form counts as pending here, so one flush of this binding covers
        // both.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the form as well, so a full pass rebuilds both layouts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here; the form binding observes its own.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 sets the activity; other ids return false.
        if (1 == variableId) {
            setActivity((SessionActivity) variable);
        }
        else if (1 == variableId) {
            setActivity((SessionActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
