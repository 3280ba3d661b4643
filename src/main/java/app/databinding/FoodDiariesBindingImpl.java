/*
 * Binds the food diaries screen header. The title shows the view model's display date as a
 * relative-day label, and the previous-day icon is shown or hidden from a boolean derived from
 * that same date. The display date LiveData is observed as local field 0 and the derived LiveData
 * as local field 1. Their callbacks, setViewModel and invalidateAll only set dirty bits, and
 * executeBindings recomputes just the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import adapters.TextBindingAdapter;

import co.torravel.ikarian.R;
import co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel;

import java.time.LocalDate;

import observers.ViewModelFunction;

import utility.DateTimeUtils;

public final class FoodDiariesBindingImpl extends FoodDiariesBinding {
  /**
   * Maps views that have ids but no bindings to fixed slots 3 to 7 of the array built by
   * mapBindings, which the constructor hands to the base class.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 display date changed, 0x2 derived fetching flag changed, 0x4 view model replaced,
   * 0x8 full rebind.
   */
  public long dirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.activity_food_diaries_cl_day_navigation, 3);
    sViewsWithIds.put(R.id.activity_food_diaries_iiv_previous_day, 4);
    sViewsWithIds.put(R.id.activity_food_diaries_tab_layout, 5);
    sViewsWithIds.put(R.id.activity_food_diaries_view_pager, 6);
    sViewsWithIds.put(R.id.activity_food_diaries_fam_action, 7);
  }

  public FoodDiariesBindingImpl(final DataBindingComponent bindingComponent, final View root) {
    // 8 is the size of the mapped array: the three tagged views take slots 0 to 2, and the
    // id-mapped views fill the rest.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FoodDiariesBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, ((com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]), ((com.mikepenz.iconics.view.IconicsImageView) bindings[4]), ((com.mikepenz.iconics.view.IconicsImageView) bindings[2]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]), ((com.google.android.material.tabs.TabLayout) bindings[5]), ((android.widget.TextView) bindings[1]), ((androidx.viewpager.widget.ViewPager) bindings[6]) );
    this.previousIcon.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelDisplayDate(LiveData<LocalDate> ViewModelDisplayDate,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelIsFetchingDate(LiveData<Boolean> ViewModelIsFetchingDate,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDisplayDate((LiveData<LocalDate>) object, fieldId);
      case 1 :
        return onChangeViewModelIsFetchingDate((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int previousIconVisibility = 0;
    boolean viewModelIsFetchingDate = false;
    co.torravel.nutrium.fooddiaries.viewmodel.FoodDiariesViewModel viewModel = this.mViewModel;
    androidx.lifecycle.LiveData<LocalDate> viewModelDisplayDate = null;
    java.lang.String displayDateText = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFetchingDate1 = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // Mask 0xd (0x1 | 0x4 | 0x8) refreshes the title; with no view model or no date value, the
      // formatter receives null.
      if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.displayDate
            viewModelDisplayDate = viewModel.displayDate;
          }
          // Re-registering points local field 0 at the current view model's date, or drops the
          // observation when there is no view model.
          updateLiveDataRegistration(0, viewModelDisplayDate);

          // read utility.DateTimeUtils.formatRelativeDay(viewModel.displayDate.getValue(), root context)
          displayDateText = DateTimeUtils.formatRelativeDay(viewModelDisplayDate != null ? (LocalDate) viewModelDisplayDate.getValue() : null, getRoot().getContext());
      }
          // Mask 0xe (0x2 | 0x4 | 0x8) refreshes the icon.
          if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                  // A new mapped LiveData is built from displayDate on each pass through this
                  // branch, then registered under local field 1 in place of the previous one.
                  viewModelIsFetchingDate1 = Transformations.map(viewModel.displayDate, new ViewModelFunction<>(viewModel));
                }
                updateLiveDataRegistration(1, viewModelIsFetchingDate1);


                // read ViewModel.isFetchingDate.getValue().booleanValue()
                viewModelIsFetchingDate = ViewDataBinding.safeUnbox(viewModelIsFetchingDate1 != null ? viewModelIsFetchingDate1.getValue() : null);
              if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsFetchingDate) {
                        // Bits 0x10 and 0x20 go only into the local copy and are not read later in
                        // this method.
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
              }
              // The icon stays VISIBLE (0) only when the mapped value is true. Otherwise it
              // becomes INVISIBLE (4), which hides it but keeps its space in the layout.
              if(!viewModelIsFetchingDate) {
                        previousIconVisibility = 4;
              }
          }
    }
    // batch finished

    if((dirtyFlags & 0xeL) != 0) {
      // api target 1

      this.previousIcon.setVisibility(previousIconVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      TextBindingAdapter.setText(this.titleText, displayDateText);
    }
  }

  @Override
  public final void setViewModel(FoodDiariesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((FoodDiariesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
