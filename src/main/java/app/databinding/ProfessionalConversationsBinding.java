package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.conversations.ui.ProfessionalConversationsUiState;
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;

/**
 * Base binding for the professional conversations screen. Subclasses generated from the layout
 * supply the setters.
 */
public abstract class ProfessionalConversationsBinding extends ViewDataBinding {
    public static final int DEFAULT_INCLUDE_ID = 0;
    public final RecyclerView conversationList;
    public final View emptyState;
    public ProfessionalConversationsUiState item;
    public final SwipeRefreshLayout swipeRefresh;
    public ProfessionalConversationsViewModel viewModel;

    public abstract void setItem(ProfessionalConversationsUiState professionalConversationsUiState);

    public abstract void setViewModel(ProfessionalConversationsViewModel professionalConversationsViewModel);

    public ProfessionalConversationsBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View view2) {
        // The 0 means this layout observes no fields locally.
        super(obj, view, 0);
        this.conversationList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.emptyState = view2;
    }
}
