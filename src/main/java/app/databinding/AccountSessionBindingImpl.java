/*
 * Binds the sign-in screen layout. It maps the layout's views into a 13-slot array, hands the
 * action button to the base class, and wires that button to a ClickListener that calls back into
 * onItemClick. The SessionActivity is set through setVariable or setActivity. A click then asks
 * the activity's view model's sign-in client for a sign-in intent. Dirty bits, guarded by the
 * instance lock, decide what executeBindings applies, and the constructor's invalidateAll is what
 * makes the first pass attach the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ActionRouter;
import app.callbacks5.MultiCallback;
import co.torravel.ikarian.R;
import co.torravel.nutrium.session.view.SessionActivity;
import co.torravel.nutrium.session.view.SessionViewModel;
import view.listeners.ClickListener;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.maksim88.passwordedittext.PasswordEditText;

import java.util.Objects;

public final class AccountSessionBindingImpl extends SessionBinding implements ClickListener.Callback {

    /**
     * Maps view ids to their slots in the bindings array. Slots 0 to 2 hold the tagged root, the
     * action button and the view at slot 2, so these ids start at 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_account_session_cl_center, 3);
        sViewsWithIds.put(R.id.activity_account_session_til_email, 4);
        sViewsWithIds.put(R.id.activity_account_session_et_email, 5);
        sViewsWithIds.put(R.id.activity_account_session_til_password, 6);
        sViewsWithIds.put(R.id.activity_account_session_et_password, 7);
        sViewsWithIds.put(R.id.activity_account_session_btn_sign_in, 8);
        sViewsWithIds.put(R.id.activity_account_session_v_left_divider, 9);
        sViewsWithIds.put(R.id.activity_account_session_tv_or, 10);
        sViewsWithIds.put(R.id.activity_account_session_v_right_divider, 11);
        sViewsWithIds.put(R.id.activity_account_session_tv_not_member, 12);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true until invalidateAll narrows the
     * flags to bit 2.
     */
    public long mDirtyFlags = -1L;

    /**
     * Created with id 1, so each click it receives reaches onItemClick with v equal to 1.
     */
    public final ClickListener clickListener;
    public AccountSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private AccountSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the button the base class keeps as actionButton.
        super(bindingComponent, root, (MaterialButton) bindings[1]);
        Button signInButton = (Button) bindings[8];
        ConstraintLayout centerLayout = (ConstraintLayout) bindings[3];
        EditText emailInput = (EditText) bindings[5];
        PasswordEditText passwordInput = (PasswordEditText) bindings[7];
        TextInputLayout emailLayout = (TextInputLayout) bindings[4];
        TextInputLayout passwordLayout = (TextInputLayout) bindings[6];
        TextView notMemberText = (TextView) bindings[12];
        TextView orText = (TextView) bindings[10];
        View leftDivider = (View) bindings[9];
        View rightDivider = (View) bindings[11];
        this.actionButton.setTag(null);
        // Slot 2 can be null, so it is checked before the cast.
        if (bindings[2] != null) {
            View logoView = (View) bindings[2];
            Objects.requireNonNull(logoView, "rootView");
            ImageView logoImage = (ImageView) logoView;
        }

        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Stores the activity, marks bit 1 and notifies observers of property 1 before scheduling a
     * rebind; setVariable routes id 1 here.
     */
    @Override
    public final void setActivity(SessionActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Ignores the click while no activity is set. Otherwise it builds a request with the server
     * client id and passes it to the view model's sign-in client. The returned task reports
     * failure to an ActionRouter and success to a MultiCallback, both bound to the view model.
     */
    @Override
    public final void onItemClick(int v){
        SessionActivity sessionActivity1 = this.activity;
        boolean work = sessionActivity1 != null;
        if (work) {
            SessionViewModel viewModel = sessionActivity1.viewModel;
            // Throws NullPointerException if the activity has no view model.
            Objects.requireNonNull(viewModel);
            GetSignInIntentRequest request = GetSignInIntentRequest.builder().setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                    .build();
            viewModel.signInClient.getSignInIntent(request).addOnFailureListener(new ActionRouter(viewModel, 5)).addOnSuccessListener(new MultiCallback(viewModel, 12));
        }
    }

    /**
     * Copies and clears the flags under the lock, so a change made during this pass sets them
     * again for the next one. Only bit 2, from invalidateAll, attaches the listener.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.actionButton.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }

        requestRebind();
    }

    /**
     * No observable fields are registered, so no field change calls for a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 1 is accepted; any other id returns false, so the caller knows the variable was not
     * set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((SessionActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
