/*
 * Binds the prescription cart screen: four LiveData fields of the cart view model drive the total
 * text, two visibilities, the checkout button's enabled state and the refresh spinner, and the
 * checkout button and swipe-to-refresh call back into that model. Each change reaches
 * onFieldChange or setViewModel, sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears those bits and updates only the views whose masks overlap
 * them. The click and refresh handlers read mViewModel and do nothing until it has been set to a
 * non-null screen state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.TextBindingAdapter;
import app.callbacks3.TaggedCallback;
import co.torravel.ikarian.R;
import co.torravel.nutrium.common.ui.component.LoadingMaterialButton;
import co.torravel.nutrium.lanbero.view.viewmodel.LanbeRoCartViewModel;
import app.orders.ui.CartScreenState;
import app.orders.ui.PriceMapper;
import errors.ErrorHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import lanbero.CartSummaryMapper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import view.listeners.ClickListener;
import view.listeners.RefreshListener;
import io.reactivex.rxjava3.core.Single;

public final class LanbeRoCartBinding extends ConversationsListBindingBase implements RefreshListener.Host, ClickListener.Callback {
    /**
     * Maps ids of views with no binding expression to their slots in the bindings array: the
     * product list to 6 and the subtotal text to 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One bit per change source: 0x1 loading, 0x2 removing, 0x4 total, 0x8 checkoutEnabled, 0x10
     * the view model, 0x20 a full invalidation. Every bit is set until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatTextView totalLabel;
    /** The checkout button that shows the processing state (app.galrotra.DispatchingObserver kind 2). */
    public final LoadingMaterialButton processingView = loadMoreButton;
    /**
     * Both listeners call back into this binding, which implements their callback interfaces; they
     * are made once here and installed during a full pass.
     */
    public final RefreshListener refreshListener;
    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.fragment_product_prescription_cart_rv_product_list, 6);
        sViewsWithIds.put(R.id.fragment_product_prescription_cart_atv_subtotal, 7);
    }

    public LanbeRoCartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 8 slots by walking root, using the layout's binding tags and
        // sViewsWithIds; the private constructor then picks the views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LanbeRoCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (LoadingMaterialButton) bindings[5]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[2]
            );
        // Clears the binding tags the layout places on bound views, so they no longer sit on the
        // views once mapping is done.
        this.emptyView.setTag(null);
        this.conversationsContainer.setTag(null);
        this.loadMoreButton.setTag(null);
        this.refreshLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.totalLabel = (AppCompatTextView) bindings[1];
        this.totalLabel.setTag(null);
        // Registers this binding on the root view so looking up the binding of that view returns
        // this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        refreshListener = new RefreshListener(this);
        // The 2 is the source id handed back to onItemClick, which does not branch on it.
        clickListener = new ClickListener(this, 2);
        // Schedules the first full pass, which reads every field and installs both listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 lies inside every mask executeBindings tests, so
                // one full pass refreshes every view and reinstalls both listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings to take it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 removing, 2
        // total, 3 checkoutEnabled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCartViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCartViewModelRemoving((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCartViewModelTotal((androidx.lifecycle.LiveData<?>) object, fieldId);
            case 3 :
                return onChangeViewModelCartViewModelCheckoutEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCartViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCartViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty and returns
        // true; the three handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartViewModelRemoving(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCartViewModelRemoving, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartViewModelTotal(androidx.lifecycle.LiveData<?> ViewModelCartViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCartViewModelCheckoutEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCartViewModelCheckoutEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /** The cart screen as the handlers below read it (the same object as viewModel). */
    public CartScreenState mViewModel;

    @Override
    public final void setViewModel(CartScreenState ViewModel) {
        // Stores the state both in the base class field and in mViewModel, which executeBindings
        // and both handlers read.
        this.viewModel = ViewModel;
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside the 0x31, 0x32, 0x34 and 0x38 masks, so a new view model makes the
            // next pass register all four LiveData fields again against it.
            mDirtyFlags |= 0x10L;
        }
        // 18 is the same variable id that setVariable accepts.
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change arriving during the pass sets
            // fresh bits and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CartScreenState ViewModel = mViewModel;
        boolean loading;
        int containerVisibility;
        int totalLabelVisibility;
        String total;
        boolean checkoutEnabled;

        // 0x3f covers all six source bits; when none is set every value keeps its default and each
        // view update below is skipped by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> ViewModelCartViewModelLoading;
                    if (ViewModel != null) {
                        ViewModelCartViewModelLoading = ViewModel.cartViewModel.loading;
                    } else {
                        ViewModelCartViewModelLoading = null;
                    }
                    // Moves registration slot 0 to the current loading LiveData, or drops it when
                    // there is no view model, so later changes arrive at onFieldChange with id 0.
                    updateLiveDataRegistration(0, ViewModelCartViewModelLoading);
                    // safeUnbox turns a missing LiveData or a null value into false.
                    loading = ViewDataBinding.safeUnbox(ViewModelCartViewModelLoading != null ? ViewModelCartViewModelLoading.getValue() : null);
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<Boolean> ViewModelCartViewModelRemoving;
                    if (ViewModel != null) {
                        ViewModelCartViewModelRemoving = ViewModel.cartViewModel.removing;
                    } else {
                        ViewModelCartViewModelRemoving = null;
                    }
                    updateLiveDataRegistration(1, ViewModelCartViewModelRemoving);
                    boolean removing = ViewDataBinding.safeUnbox(ViewModelCartViewModelRemoving != null ? ViewModelCartViewModelRemoving.getValue() : null);
                    if ((dirtyFlags & 0x32L) != 0) {
                        if (removing) {
                            dirtyFlags |= 0x80L | 0x200L;
                        } else {
                            dirtyFlags |= 0x40L | 0x100L;
                        }
                    }
                    // removing true gives GONE for the container and VISIBLE for totalLabel;
                    // removing false gives VISIBLE and GONE.
                    containerVisibility = removing ? View.GONE : View.VISIBLE;
                    totalLabelVisibility = removing ? View.VISIBLE : View.GONE;
                } else {
                    // These zeros are used only when the 0x32 mask is clear, and then the
                    // visibility calls below are skipped.
                    totalLabelVisibility = 0;
                    containerVisibility = 0;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<?> ViewModelCartViewModelTotal;
                    if (ViewModel != null) {
                        LanbeRoCartViewModel cartViewModel = ViewModel.cartViewModel;
                        // The total passes through two mappings, first CartSummaryMapper built
                        // with the cart model and then PriceMapper; each pass through this branch
                        // builds a new mapped LiveData, slot 2 is moved to it, and its value is
                        // cast to String.
                        ViewModelCartViewModelTotal = androidx.lifecycle.Transformations.map(androidx.lifecycle.Transformations.map(cartViewModel.total, new CartSummaryMapper(cartViewModel)), PriceMapper.INSTANCE);
                    } else {
                        ViewModelCartViewModelTotal = null;
                    }
                    updateLiveDataRegistration(2, ViewModelCartViewModelTotal);
                    if (ViewModelCartViewModelTotal != null) {
                        total = (String) ViewModelCartViewModelTotal.getValue();
                    } else {
                        total = null;
                    }
                } else {
                    total = null;
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<Boolean> ViewModelCartViewModelCheckoutEnabled;
                    if (ViewModel != null) {
                        ViewModelCartViewModelCheckoutEnabled = ViewModel.cartViewModel.checkoutEnabled;
                    } else {
                        ViewModelCartViewModelCheckoutEnabled = null;
                    }
                    updateLiveDataRegistration(3, ViewModelCartViewModelCheckoutEnabled);
                    checkoutEnabled = ViewDataBinding.safeUnbox(ViewModelCartViewModelCheckoutEnabled != null ? ViewModelCartViewModelCheckoutEnabled.getValue() : null);
                } else {
                    checkoutEnabled = false;
                }
        } else {
            total = null;
            checkoutEnabled = false;
            loading = false;
            totalLabelVisibility = 0;
            containerVisibility = 0;
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // The mapped total goes into emptyView through the shared text adapter, as null
                // when there is no view model.
                TextBindingAdapter.setText(this.emptyView, total);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // conversationsContainer and totalLabel always get opposite visibilities from the same
            // removing value.
            this.conversationsContainer.setVisibility(containerVisibility);
            this.totalLabel.setVisibility(totalLabelVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // With no view model, checkoutEnabled unboxes to false and the button is disabled.
            this.loadMoreButton.setEnabled(checkoutEnabled);
        }
        // Only a full invalidation carries 0x20, so the listeners are set on the first pass and
        // after each invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loadMoreButton.setOnClickListener(clickListener);
            this.refreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The refresh spinner follows the loading LiveData, which onRefresh sets to true
            // before fetching.
            this.refreshLayout.setRefreshing(loading);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        CartScreenState viewModel = mViewModel;

        if (viewModel != null) {
            LanbeRoCartViewModel cartViewModel = viewModel.cartViewModel;
            // Marks checkout as started right away, before the selected items are gathered.
            cartViewModel.checkingOut.postValue(Boolean.TRUE);
            io.reactivex.rxjava3.disposables.CompositeDisposable disposables = cartViewModel.disposables;
            // getSelectedItems runs on the io scheduler and its result is delivered on the main
            // thread, which the setValue call in onSuccess needs.
            Single checkout = Single.fromCallable(cartViewModel::getSelectedItems).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // On success busy is cleared and checkout() runs; a failure goes to an ErrorHandler
            // built with the cart model and 3.
            io.reactivex.rxjava3.functions.Consumer<Object> onSuccess = selected -> { cartViewModel.busy.setValue(Boolean.FALSE); cartViewModel.checkout(); };
            ErrorHandler onError = new ErrorHandler(cartViewModel, 3);
            ConsumerSingleObserver<?> observer = new ConsumerSingleObserver<>(onSuccess, onError);
            checkout.subscribe(observer);
            // Added to the model's CompositeDisposable, so disposing that composite also cancels a
            // checkout still in flight.
            disposables.add(observer);
        }
    }

    @Override
    public final void onRefresh() {
        CartScreenState viewModel = mViewModel;

        if (viewModel != null) {
            LanbeRoCartViewModel cartViewModel = viewModel.cartViewModel;
            // Loading is posted before the fetch, so through bit 0x1 the spinner stays on while
            // the cart reloads.
            cartViewModel.loading.postValue(Boolean.TRUE);
            cartViewModel.fetchCart();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((CartScreenState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
