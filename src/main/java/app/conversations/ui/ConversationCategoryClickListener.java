/*
 * Starts a new conversation in the captured category when its view is clicked. It builds a
 * NewConversationRequest from the fragment's view model and the category, then hands it to
 * c0.a_2.I together with a value that b0.p_2.A derives from the same view model. The fragment's
 * view model must already be set before any click arrives.
 */
package app.conversations.ui;

import android.view.View;

import app.conversation.professional.NewConversationRequest;

import co.torravel.nutrium.conversation.view.PatientConversationsFragment;
import co.torravel.nutrium.conversation.view.viewmodel.PatientConversationsViewModel;
import co.torravel.nutrium.enums.ConversationCategory;

public final class ConversationCategoryClickListener
implements View.OnClickListener {
    /**
     * Captured when the listener is created, so each category view gets its own listener.
     */
    public final ConversationCategory category;
    public final PatientConversationsFragment fragment;

    public ConversationCategoryClickListener(PatientConversationsFragment patientConversationsFragment, ConversationCategory conversationCategory) {
        this.fragment = patientConversationsFragment;
        this.category = conversationCategory;
    }

    public final void onClick(View view) {
        PatientConversationsFragment patientConversationsFragment = this.fragment;
        ConversationCategory conversationCategory = this.category;
        int n = PatientConversationsFragment.DEFAULT_POSITION;
        PatientConversationsViewModel patientConversationsViewModel = patientConversationsFragment.viewModel;
        // Clicking before the view model is assigned throws UninitializedPropertyAccessException
        // naming "viewModel". The throw null after it is never reached.
        if (patientConversationsViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The null, 0 and 3 are fixed arguments to the call. The request's third argument is null.
        c0.a_2.I(b0.p_2.A(patientConversationsViewModel), null, 0, new NewConversationRequest(patientConversationsViewModel, conversationCategory, null), 3);
    }
}
