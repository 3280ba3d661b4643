/*
 * Binds the professional conversations footer by casting the mapped views into the parent's fields
 * and installing one click callback on the button. Each click is forwarded to the current
 * handler's retry action. A dirty bit mask, guarded by the instance lock, records what needs
 * rebinding. Setters and invalidateAll set bits and request a rebind, and executeBindings takes
 * and clears the mask before applying it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.conversations.ui.ConversationFooterHandler;

import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import view.listeners.ClickListener;

public final class ConversationFooterBinding extends AbstractConversationFooterBinding implements ClickListener.Callback {
    /**
     * Maps the progress indicator's id to slot 2 of the bindings array; the constructor reads the
     * button from slot 1 and the root from slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it.
     */
    public long mDirtyFlags = -1L;

    public final ClickListener mClickCallback;

    static {
        sViewsWithIds.put(R.id.item_professional_conversations_footer_cpi_progress, 2);
    }

    public ConversationFooterBinding(DataBindingComponent bindingComponent,
                                     View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ConversationFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircularProgressIndicator) bindings[2]
            , (MaterialButton) bindings[1]
            );
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root lets a later bind on the same view find this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mClickCallback = new ClickListener(this, 1);
        // Runs last so that mClickCallback already exists when executeBindings installs it.
        invalidateAll();
    }

    @Override
    public final void setHandler(ConversationFooterHandler.Listener handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings only acts on 0x2. A new
            // handler is therefore picked up at click time, not by rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        ConversationFooterHandler.Listener handler = this.handler;
        if (handler != null) {
            // The handler is read afresh on each click; with no handler set, a click does nothing.
            handler.getOuter().onRetry.invoke();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            this.button.setOnClickListener(mClickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setHandler((ConversationFooterHandler.Listener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
