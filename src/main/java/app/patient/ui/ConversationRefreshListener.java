/*
 * Handles a swipe-to-refresh by fetching the conversation list from the server through a generated
 * ConversationService.
 */
package app.patient.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.torravel.nutrium.conversation.service.ConversationService;
import co.torravel.nutrium.util.restclient.ServiceGenerator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ConversationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ConversationsFragment fragment;

    public ConversationRefreshListener(ConversationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ConversationService conversationService = ServiceGenerator.createService(ConversationService.class, fragment.getActivity());
        // The request runs on the IO scheduler and its result is observed on the main thread.
        // There the fragment's ConversationsCallback either saves the conversations and rebuilds
        // the list, or on error only stops the spinner.
        conversationService.syncGetProfessionalConversations(false,
                        1,
                        null,
                        null,
                        null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragment.new ConversationsCallback());
    }
}
