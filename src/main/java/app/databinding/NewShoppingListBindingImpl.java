/*
 * Shows a selected integer as the text of one button and routes clicks on it to a listener.
 * ClickListener is built with id 1 and this binding as its callback, so a click arrives at
 * onItemClick. onItemClick passes the selected value to the view model of the
 * NewShoppingListFragment held as the listener. setListener, setSelectedValue and invalidateAll
 * only set dirty bits. executeBindings rewrites the button text when the value or a full rebind is
 * pending, and attaches the click listener only on a full rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import co.torravel.ikarian.R;
import co.torravel.nutrium.shoppinglist.view.NewShoppingListFragment;

import shoppinglist.AutomaticWeeksAdapter;
import view.listeners.ClickListener;

public final class NewShoppingListBindingImpl extends AbstractActionButtonBinding implements ClickListener.Callback {

    /**
     * Bits: 0x1 listener set, 0x2 selected value set, 0x4 full rebind. The initial -1 keeps
     * bindings pending until invalidateAll narrows it to 0x4.
     */
    public long dirtyFlags = -1;
    public final ClickListener mboundView1androidViewViewOnClickListener;

    public NewShoppingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private NewShoppingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (Button) views[1]
        );
        button.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        mboundView1androidViewViewOnClickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // No observable fields are registered by this binding, so every field change returns
        // false.
        switch(localFieldId) {
        }
        return false;
    }

    @Override
    public final void setListener(AutomaticWeeksAdapter.WeeksListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // 0x1 matches neither mask in executeBindings, so a listener change alone rewrites no
            // view. onItemClick reads the listener at click time instead.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }
    @Override
    public final void setSelectedValue(Integer SelectedValue) {
        this.selectedValue = SelectedValue;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringOfSelectedValue = null;
        java.lang.Integer selectedValue = this.selectedValue;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null selected value is shown as "0"; a value of 3 is shown as "3".
            stringOfSelectedValue = Integer.toString(selectedValue == null ? 0 : selectedValue.intValue());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            button.setOnClickListener(mboundView1androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapter.setText(button, stringOfSelectedValue);
        }
    }

    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        AutomaticWeeksAdapter.WeeksListener listener = this.listener;
        java.lang.Integer selectedValue = this.selectedValue;

        // Does nothing while no listener is set. Otherwise the listener must be a
        // NewShoppingListFragment, or the cast throws ClassCastException.
        boolean listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // A null selectedValue is forwarded as 0, matching what the button shows.
            int intValue = selectedValue == null ? 0 : selectedValue.intValue();
            ((NewShoppingListFragment) listener).viewModel.selectValue(intValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 22 sets the listener and id 25 the selected value; any other id returns false.
        if (22 == variableId) {
            setListener((AutomaticWeeksAdapter.WeeksListener) variable);
        }
        else if (25 == variableId) {
            setSelectedValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
