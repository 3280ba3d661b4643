/*
 * Binds the orders screen. The swipe-to-refresh spinner follows the view model's refreshTrigger
 * LiveData, and the empty-state text is shown only while refreshing is true. A swipe reaches
 * onRefresh, which posts a new trigger and a refresh event. refreshTrigger is observed as local
 * field 0 and refreshing as local field 1. The change callbacks and setViewModel set dirty bits
 * that executeBindings reads to update only the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.torravel.ikarian.R;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel;

import app.event.Event;

import view.listeners.RefreshListener;

public final class LanbeRoOrdersBindingImpl extends LanbeRoOrdersBinding implements RefreshListener.Host {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 refreshTrigger changed, 0x2 refreshing changed, 0x4 view model replaced, 0x8 full
   * rebind. Starting at -1, every bit is pending until invalidateAll sets 0x8.
   */
  public long dirtyFlags = -1L;

  /**
   * Kept in this class rather than the base class; it comes from slot 1 of the mapped views.
   */
  public final TextView emptyText;

  public final RefreshListener refreshCallback;

  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler view has an id but no binding expression, so it is pinned to slot 3 of the
    // four-slot array.
    sViewsWithIds.put(R.id.fragment_product_prescription_orders_rv_orders, 3);
  }

  public LanbeRoOrdersBindingImpl(
      final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private LanbeRoOrdersBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, ((androidx.recyclerview.widget.RecyclerView) bindings[3]), ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]) );
    this.refreshLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.emptyText = ((android.widget.TextView) bindings[1]);
    this.emptyText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Built with this binding as its host, which implements onRefresh.
    this.refreshCallback = new RefreshListener(this);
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

  private boolean onChangeViewModelRefreshTrigger(LiveData<Boolean> ViewModelRefreshTrigger, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRefreshing(LiveData<Boolean> ViewModelRefreshing,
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
        return onChangeViewModelRefreshTrigger((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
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
    java.lang.Boolean viewModelRefreshingGetValue = null;
    int viewModelRefreshingViewVISIBLEViewGONE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshTrigger = null;
    java.lang.Boolean viewModelRefreshTriggerGetValue = null;
    boolean viewModelRefreshTrigger1 = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
    co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoOrdersViewModel viewModel = this.mViewModel;
    boolean viewModelRefreshing3 = false;

    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd (0x1 | 0x4 | 0x8) rereads refreshTrigger for the spinner. A null view model or
        // an unset value unboxes to false, so the spinner stops.
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModel != null) {
            // read viewModel.refreshTrigger
            viewModelRefreshTrigger = viewModel.refreshTrigger;
          }
          updateLiveDataRegistration(0, viewModelRefreshTrigger);


          if (viewModelRefreshTrigger != null) {
            // read viewModel.refreshTrigger.getValue()
            viewModelRefreshTriggerGetValue = viewModelRefreshTrigger.getValue();
          }
          // read ViewModel.refreshTrigger.getValue().booleanValue()
          viewModelRefreshTrigger1 = ViewDataBinding.safeUnbox(viewModelRefreshTriggerGetValue);
        }
          // Mask 0xe (0x2 | 0x4 | 0x8) rereads refreshing for the empty text.
          if((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                  // read viewModel.refreshing
                  viewModelRefreshing = viewModel.refreshing;
                }
                updateLiveDataRegistration(1, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                  // read viewModel.refreshing.getValue()
                  viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }
                // read ViewModel.refreshing.getValue().booleanValue()
                viewModelRefreshing3 = ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
              if((dirtyFlags & 0xeL) != 0) {
                // Bits 0x10 and 0x20 go only into the local copy.
                if(viewModelRefreshing3) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
              }
              // refreshing true shows the empty text (VISIBLE, 0); false or unset hides it with
              // GONE (8), which also frees its space.
              if((dirtyFlags & 0xeL) != 0) {
                if(viewModelRefreshing3) {
                        viewModelRefreshingViewVISIBLEViewGONE = 0;
                }
                else {
                        viewModelRefreshingViewVISIBLEViewGONE = 8;
                }
              }
          }
    }
    // batch finished

    if ((dirtyFlags & 0x8L) != 0) {
      // api target 1

      this.refreshLayout.setOnRefreshListener(refreshCallback);
    }

    // The swipe listener above is attached only on a full rebind (0x8). The spinner state is
    // reapplied whenever refreshTrigger, the view model or a full rebind is dirty.
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      this.refreshLayout.setRefreshing(viewModelRefreshTrigger1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      this.emptyText.setVisibility(viewModelRefreshingViewVISIBLEViewGONE);
    }
  }

  @Override
  public final void setViewModel(LanbeRoOrdersViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public final void onRefresh() {
    // localize variables for thread safety
    // viewModel
    LanbeRoOrdersViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != null;
    // A swipe with no view model bound does nothing.
    if (viewModelJavaLangObjectNull) {
      MutableLiveData<Boolean> refreshTrigger = viewModel.refreshTrigger;
      Boolean refresh = Boolean.TRUE;
      // Both values are posted, so observers receive them later on the main thread. The
      // refreshTrigger update comes back through local field 0 and keeps the spinner on while the
      // trigger stays true.
      refreshTrigger.postValue(refresh);
      viewModel.refreshEvent.postValue(new Event<>(refresh));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 39 is this layout's view model variable id; other ids return false.
        if (39 == variableId) {
            setViewModel((LanbeRoOrdersViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
