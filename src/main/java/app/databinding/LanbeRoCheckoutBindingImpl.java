/*
 * Binds a checkout screen whose only variable is a Boolean loading flag. setLoading (or
 * setVariable with id 20) stores the flag, sets bit 0x8 in mDirtyFlags and asks for a rebind.
 * executeBindings later turns the flag into the shimmer layout's visibility. Two
 * card_address_layout includes are registered as contained bindings, so invalidation,
 * pending-binding checks, the lifecycle owner and execution are all passed on to them. mDirtyFlags
 * is the shared state, and every read-and-reset or update of it runs under this binding's own
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class LanbeRoCheckoutBindingImpl extends AbstractLanbeRoLoadingBinding {

    //region ViewBinding
    public static final ViewDataBinding.IncludedLayouts sIncludes3;
    /**
     * Maps layout ids to binding slots for views that have an id but no binding expression. The
     * constructor casts slots 7, 10, 12, 14 and 19 into fields; the other mapped slots are not
     * kept.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 0x1 and 0x2 come from the included bindings, 0x8 from setLoading
     * and 0x10 from invalidateAll. The constructor's invalidateAll call overwrites the starting -1
     * with 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        // Twenty slots match the count given to mapBindings. Each setIncludes entry says the view
        // in slot 1 or 2 holds a card_address_layout include, whose binding goes into slot 4 or 5
        // respectively.
        sIncludes3 = new ViewDataBinding.IncludedLayouts(20);
        sIncludes3.setIncludes(1, new String[]{"card_address_layout"}, new int[]{4}, new int[]{R.layout.card_address_layout});
        sIncludes3.setIncludes(2, new String[]{"card_address_layout"}, new int[]{5}, new int[]{R.layout.card_address_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_nsv_main, 6);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_rv_products, 7);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_cl_summary, 8);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_subtotal, 9);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_subtotal_amount, 10);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_shipping, 11);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_shipping_amount, 12);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_total, 13);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_atv_total_amount, 14);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_guideline_70_vertical, 15);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_shimmer_content_subtotal, 16);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_shimmer_content_shipping_cost, 17);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_shimmer_content_total, 18);
        sViewsWithIds.put(R.id.fragment_product_prescription_checkout_mb_payment, 19);
    }

    public LanbeRoCheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 20-element array by tag, include
        // and id; the private constructor then casts that array into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes3, sViewsWithIds));
    }

    private LanbeRoCheckoutBindingImpl(DataBindingComponent bindingComponent,
                                                   View root,
                                                   Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[14]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (LoadingMaterialButton) bindings[19]
                , (RecyclerView) bindings[7]
                , (ShimmerFrameLayout) bindings[3]
                , (ItemTitleBindingBase) bindings[5]
                , (ItemTitleBindingBase) bindings[4]);
        // Clears the tags mapBindings used to find these views. Afterwards only the root carries a
        // tag, and that tag points back to this binding.
        this.contentLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        // Registering both included bindings as contained ties them to this binding's rebind
        // cycle.
        setContainedBinding(this.firstShimmerItem);
        setContainedBinding(this.secondShimmerItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts with a full bind, so the shimmer visibility is set even if setLoading is never
        // called.
        invalidateAll();
    }
    //endregion

    //region ImplParameters
    @Override
    public final void setLoading(Boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Id 20 here is the same id that setVariable maps to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is handed to both included bindings as well as to this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondShimmerItem.setLifecycleOwner(lifecycleOwner);
        this.firstShimmerItem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Left empty; this binding holds no view model field that would need releasing.
     */
    @Override
    public final void clearViewModel() {
    }
    //endregion

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int shimmerLayoutVisibility = 0;
        Boolean loading = this.mLoading;
        // 0x18 covers both setLoading (0x8) and invalidateAll (0x10). Example: setLoading(true)
        // leaves 0x8, the test passes and the shimmer becomes VISIBLE. A null flag unboxes to
        // false and gives GONE.
        if ((dirtyFlags & 0x18L) != 0L) {
            boolean isLoading = safeUnbox(loading);
            if ((dirtyFlags & 0x18L) != 0L) {
                dirtyFlags |= isLoading ? 0x40L : 0x20L;
            }
            shimmerLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
        }
        // When neither bit is set, for instance after only an included binding changed (0x1 or
        // 0x2), the shimmer's visibility stays as it was.
        if ((0x18L & dirtyFlags) != 0L) {
            this.shimmerLayout.setVisibility(shimmerLayoutVisibility);
        }
        // The included bindings run their own pending work on every pass, whatever this binding's
        // flags were.
        executeBindingsOn(this.secondShimmerItem);
        executeBindingsOn(this.firstShimmerItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value. Otherwise the answer
            // comes from the two included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.secondShimmerItem.hasPendingBindings()) {
            return true;
        }
        if (this.firstShimmerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: earlier bits are dropped because 0x10 already forces the
            // shimmer expression to be re-evaluated.
            mDirtyFlags = 0x10L;
        }
        this.secondShimmerItem.invalidateAll();
        this.firstShimmerItem.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the two included bindings; any other id reports no change. A
        // true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeSecondaryClickListener((ItemTitleBindingBase) object, fieldId);
            case 1:
                return onChangePrimaryClickListener((ItemTitleBindingBase) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of all properties
    private boolean onChangeSecondaryClickListener(ItemTitleBindingBase SecondaryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryClickListener(ItemTitleBindingBase PrimaryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is known. A value that is not a Boolean fails the cast with
        // ClassCastException, and any other id returns false so the caller can tell the variable
        // is not in this layout.
        if (20 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
