/*
 * Binds a row with a title, a subtitle and a quantity, where the quantity is used as a string
 * resource id rather than shown as a number. Each setter stores its value, sets its own dirty bit
 * (subtitle 1, quantity 2, title 4), notifies the matching property id and requests a rebind,
 * while invalidateAll sets bit 8. executeBindings then writes only the views whose own bit or bit
 * 8 is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextItemBindingImpl extends ItemTitleBindingBase {
    public long dirtyFlags;

    public TextItemBindingImpl(DataBindingComponent component, View view) {
        // No id map is passed; slot 0 is the root layout and slots 1 to 3 are the three text
        // views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private TextItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Starts with every bit set; invalidateAll then leaves only bit 8, so all three views are
        // written on the first executeBindings.
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.quantityView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setQuantity(int quantity) {
        this.quantity = quantity;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppCompatTextView quantityTextView = this.quantityView;
        String subtitleValue = this.subtitle;
        int quantityValue = this.quantity;
        String titleValue = this.title;
        // Each mask pairs a field's own bit with the invalidate bit 8: 10 for quantity, 12 for
        // title, 9 for subtitle. Example: after setTitle alone flags is 4, so only the title is
        // written.
        long quantityChanged = flags & 10;
        long titleChanged = flags & 12;
        if ((flags & 9) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
        }
        if (titleChanged != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        // A quantity of 0 is skipped and the view keeps its previous text; any other value must be
        // a valid string resource id, or getText throws.
        if (quantityChanged != 0 && quantityValue != 0) {
            quantityTextView.setText(quantityTextView.getContext().getText(quantityValue));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setSubtitle((String) variable);
        }
        else if (24 == variableId) {
            setTitle((String) variable);
        }
        else if (33 == variableId) {
            // The value is unboxed, so a null passed for id 33 throws a NullPointerException.
            setQuantity((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
