/*
 * Declares the views and variables of the professional conversations screen layout and leaves the
 * two variable setters to a concrete subclass. The inflate and bind overloads that take no
 * component pass the default component from DataBindingUtil. Every overload hands the layout id to
 * the data binding library, which creates the concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.conversations.ui.ProfessionalConversationsUiState;
import co.torravel.nutrium.conversation.view.viewmodel.ProfessionalConversationsViewModel;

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
        // The 0 tells the base class that this level registers no observable fields of its own.
        super(obj, view, 0);
        this.conversationList = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.emptyState = view2;
    }

    public static ProfessionalConversationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalConversationsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_professional_conversations and attaches it to root only when
        // attachToRoot is true; the component argument is passed through unchanged.
        return ViewDataBinding.<ProfessionalConversationsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_professional_conversations, root, attachToRoot, component);
    }

    public static ProfessionalConversationsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalConversationsBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // With a null parent and attach set to false, the returned root view is not added to any
        // parent.
        return ViewDataBinding.<ProfessionalConversationsBinding>inflateInternal(inflater, co.torravel.ikarian.R.layout.fragment_professional_conversations, null, false, component);
    }

    public static ProfessionalConversationsBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfessionalConversationsBinding bind(android.view.View view, Object component) {
        // Binds a view tree already inflated from fragment_professional_conversations and casts
        // the library's result to this type.
        return (ProfessionalConversationsBinding) bind(component, view, co.torravel.ikarian.R.layout.fragment_professional_conversations);
    }
}
