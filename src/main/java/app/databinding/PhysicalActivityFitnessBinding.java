/*
 * Binds the fitness card of the physical activity screen. The constructor casts the mapped views
 * into the parent's chart, toggle button, pager and tab indicator fields, tags the root and
 * creates one click callback. Clicking the toggle button asks the current fitness view model to
 * load settings. A dirty mask under the instance lock tracks what to rebind, and executeBindings
 * installs the click listener only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fitness.view.viewmodel.FitnessDataViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.txusballesteros.widgets.FitChart;

import view.listeners.ClickListener;

public final class PhysicalActivityFitnessBinding extends FitnessCardBinding implements ClickListener.Callback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding is reported pending until executeBindings first
     * runs.
     */
    public long mDirtyFlags = -1L;

    public final ClickListener mClickCallback;

    static {
        // Slots 2 through 7 of the eight-slot bindings array hold the header, title, subtitle,
        // chart, pager and pager indicator. Slot 0 is the card and slot 1 is the toggle button.
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_header, 2);
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_title, 3);
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_subtitle, 4);
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_chart, 5);
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_pager, 6);
        sViewsWithIds.put(R.id.activity_physical_activities_fitness_pager_indicator, 7);
    }

    public PhysicalActivityFitnessBinding(DataBindingComponent bindingComponent,
                                          View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PhysicalActivityFitnessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FitChart) bindings[5]
            , (MaterialButton) bindings[1]
            , (ViewPager2) bindings[6]
            , (TabLayout) bindings[7]
            );
        this.toggleButton.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setFitnessDataViewModel(FitnessDataViewModel fitnessDataViewModel) {
        this.mFitnessDataViewModel = fitnessDataViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change, but executeBindings only tests 0x2. The new
            // model therefore takes effect at the next click, which reads the field at that
            // moment.
            mDirtyFlags |= 0x1L;
        }
        // Property id 17 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(17);
        requestRebind();
    }


    @Override
    public final void onItemClick(int sourceId) {
        // localize variables for thread safety
        FitnessDataViewModel fitnessDataViewModel = this.mFitnessDataViewModel;
        // A click is ignored while no view model is set.
        if (fitnessDataViewModel != null) {
            fitnessDataViewModel.loadSettings();
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only invalidateAll sets 0x2, and the constructor calls it, so the listener goes on
        // during the first rebind.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.toggleButton.setOnClickListener(mClickCallback);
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
        if (17 == variableId) {
            setFitnessDataViewModel((FitnessDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
