/*
 * Binds the professional conversations screen to a ProfessionalConversationsUiState and a
 * ProfessionalConversationsViewModel. The UI state drives the layout: executeBindings copies its
 * refreshing flag to the SwipeRefreshLayout and shows the empty-state view only when the state has
 * no results. The view model is consulted only when the user pulls to refresh, through the
 * RefreshListener that a full rebind attaches. No LiveData is observed, so new state reaches the
 * views only when setItem is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.ikarian.R;
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;

import app.conversations.ui.ProfessionalConversationsUiState;

import kotlinx.coroutines.BuildersKt;

import view.listeners.RefreshListener;

import app.conversation.professional.ProfessionalRefreshAction;

import androidx.lifecycle.ViewModelKt;

public final class FragmentProfessionalConversationsBinding extends ProfessionalConversationsBinding implements RefreshListener.Host {
    /**
     * Assigns the placeholder view to slot 2 and the RecyclerView to slot 3 of the mapped array.
     */
    public static final SparseIntArray viewIds;
    public final RefreshListener mErrorEventListener;
    /**
     * Dirty bits: 0x1 means a UI state was set, 0x2 means a view model was set, and 0x4 means a
     * full invalidation. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;
    public FragmentProfessionalConversationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private FragmentProfessionalConversationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the SwipeRefreshLayout, slot 2 becomes the empty-state view, and slot 3
        // becomes the RecyclerView.
        super(bindingComponent, root, (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0], (View) bindings[2]);
        this.swipeRefresh.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.mErrorEventListener = new RefreshListener(this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observable field, so nothing here reacts
        // to field changes.
        return false;
    }

    @Override
    public void setItem(ProfessionalConversationsUiState viewModel) {
        this.item = viewModel;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, so a new UI state re-runs the refreshing and
            // empty-state bindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfessionalConversationsViewModel conversations) {
        this.viewModel = conversations;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings; the new view model takes effect at
            // the next onRefresh, which reads the field directly.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void onRefresh() {
        // Read once into a local, so the null check and the call below use the same instance.
        final ProfessionalConversationsViewModel conversations = viewModel;
        boolean conversationsJavaLangObjectNull = (conversations) != (null);
        if (conversationsJavaLangObjectNull) {
            // Passes the view model's viewModelScope and a ProfessionalRefreshAction built from
            // the view model to c0.a_2.I.
            c0.a_2.I(ViewModelKt.getViewModelScope(conversations), null, 0, new ProfessionalRefreshAction(conversations, null), 3);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasResultsViewGONEViewVISIBLE = 0;
        boolean viewModelIsRefreshing = false;
        boolean viewModelHasResults = false;
        // The local named viewModel holds the UI state from item, not the viewModel field.
        ProfessionalConversationsUiState viewModel = this.item;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null UI state leaves hasResults and isRefreshing false, so the spinner stops
                // and the empty state is VISIBLE.
                if (viewModel != null) {
                    // read viewModel.hasResults
                    viewModelHasResults = viewModel.getHasResults();
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelHasResults) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.hasResults ? View.GONE : View.VISIBLE
                viewModelHasResultsViewGONEViewVISIBLE = ((viewModelHasResults) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.swipeRefresh.setOnRefreshListener(mErrorEventListener);
        }
        // Example: a state with hasResults true and isRefreshing false stops the spinner and sets
        // the empty state to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.swipeRefresh.setRefreshing(viewModelIsRefreshing);
            this.emptyState.setVisibility(viewModelHasResultsViewGONEViewVISIBLE);
        }
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.item_professional_conversation_material_view_pager_placeholder, 2);
        viewIds.put(R.id.fragment_professional_conversations_rv_conversations, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 27 selects the UI state and 38 selects the view model; any other id is reported as not
        // set.
        if (27 == variableId) {
            setItem((ProfessionalConversationsUiState) variable);
        }
        else if (38 == variableId) {
            setViewModel((ProfessionalConversationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
