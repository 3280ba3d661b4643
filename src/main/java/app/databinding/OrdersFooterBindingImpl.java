/*
 * Binds the orders footer row, whose only bound behaviour is a click listener on the action
 * button. The footer holder is kept in mViewModel and read only on a click, which goes through the
 * holder's listener to the orders fragment's adapter and asks it to retry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.di.CallbackDispatcher;
import co.torravel.ikarian.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.orders.ui.OrderFooterAdapter;
import app.orders.ui.LanbeRoOrdersFragment;
import view.listeners.ClickListener;

public final class OrdersFooterBindingImpl extends AbstractOrdersFooterBinding implements ClickListener.Callback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0x1 marks a new holder and 0x2 a full invalidation; only 0x2 changes any view.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener clickListener;

    static {
        // Puts the progress indicator at slot 2 of the 3-slot bindings array; the button and the
        // root come from layout tags at slots 1 and 0.
        sViewsWithIds.put(R.id.item_product_prescription_orders_footer_cpi_progress, 2);
    }

    public OrdersFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OrdersFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CircularProgressIndicator) bindings[2]
            , (MaterialButton) bindings[1]
            );
        this.actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(OrderFooterAdapter.FooterViewHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 37 is the same variable id that setVariable accepts.
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        OrderFooterAdapter.FooterViewHolder viewModel = mViewModel;

        if (viewModel != null) {
            ((LanbeRoOrdersFragment) ((CallbackDispatcher) viewModel.listener).target).ordersAdapter.retry();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A new holder alone sets only 0x1, so the pass it triggers leaves the views as they are;
        // the holder is needed only at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((OrderFooterAdapter.FooterViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
