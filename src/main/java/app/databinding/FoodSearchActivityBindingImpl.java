/*
 * Implements the food search binding, whose only behaviour is one click handler: the request
 * button forwards clicks to FoodSearchActivity.searchMore with the argument "button". The other
 * views are located through an id-to-slot table and exposed as fields without bound expressions.
 * The listener is attached in the first executeBindings pass, and the activity is read at click
 * time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.torravel.ikarian.R;
import co.torravel.nutrium.food.view.FoodSearchActivity;
import view.listeners.ClickListener;

public final class FoodSearchActivityBindingImpl extends FoodSearchActivityBinding implements ClickListener.Callback {

    /**
     * Maps untagged view ids to slots 2 to 12; slot 0 is the root and slot 1 is the tagged request
     * button. Slots 2, 5 and 7 are found but not passed to the superclass.
     */
    public static final SparseIntArray FOOD_SEARCH_VIEWS;

    static {
        FOOD_SEARCH_VIEWS = new SparseIntArray();
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_sv, 2);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_sv_scroll, 3);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_ll_local_text_containter, 4);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_tv_recent, 5);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_rv_recent, 6);
        FOOD_SEARCH_VIEWS.put(R.id.item_measurement_aiv_avatar, 7);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_tv_request_api, 8);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_ll_search_result, 9);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_tv_search_result_text, 10);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_rv_from_api, 11);
        FOOD_SEARCH_VIEWS.put(R.id.activity_food_search_pb_loading, 12);
    }

    /**
     * Calls onItemClick with id 1 when the request button is clicked.
     */
    public final ClickListener mCallback;

    /**
     * setActivity sets bit 0x1 and invalidateAll sets 0x2; only 0x2 changes any view.
     */
    public long mDirtyFlags = -1L;

    public FoodSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, covering the highest index, 12, in FOOD_SEARCH_VIEWS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, FOOD_SEARCH_VIEWS));
    }

    private FoodSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (LinearLayout) bindings[4],
            (LinearLayout) bindings[1],
            (LinearLayout) bindings[9],
            (ProgressBar) bindings[12],
            (RecyclerView) bindings[11],
            (RecyclerView) bindings[6],
            (NestedScrollView) bindings[3],
            (TextView) bindings[8],
            (TextView) bindings[10]);
        // Only the request button and the root carried binding tags, so only their tags are
        // cleared.
        this.requestButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to handle.
        return false;
    }

    /**
     * Sets 0x1 and requests a rebind, though no view depends on that bit; the click handler reads
     * the field directly, so a new activity takes effect on the next click.
     */
    @Override
    public final void setActivity(FoodSearchActivity activity) {
        this.activity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Clicks that arrive before an activity is set are ignored.
     */
    @Override
    public final void onItemClick(int param) {
        FoodSearchActivity activity = this.activity;
        boolean presenterNotNull = (activity != null);
        if (presenterNotNull) {
            activity.searchMore("button");
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listener is attached on a full rebind, which the constructor's invalidateAll
        // guarantees for the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.requestButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Variable id 1 is the activity; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivity((FoodSearchActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
