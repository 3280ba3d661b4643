/*
 * Shows a patient's conversations as a swipe-to-refresh list of cards read from a
 * ConversationRepository. populateList rebuilds the list when the view is created and on each
 * "conversations.update" broadcast received while the fragment is resumed. It also runs after a
 * swipe refresh, once ConversationsCallback has converted the server response and saved it into
 * the repository. The adapter sorts conversations with LastMessageComparator and shows a single
 * empty-state card when there are none. Taps open a conversation, and long presses offer archiving
 * through ArchiveConfirmListener, with this fragment as the archive task's host.
 */
package app.patient.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.conversation.Conversation;
import app.conversation.ConversationPresenter;
import app.conversation.LastMessageComparator;
import app.conversation2.ConversationRepository;
import app.messages.MessageEntity;
import app.messages.MessageAttachmentHandler;
import app.ui.enumitems.ConversationCategoryItem;

import co.torravel.ikarian.R;
import co.torravel.nutrium.conversation.network.ConversationResponse;
import co.torravel.nutrium.conversation.network.ConversationsResponse;
import co.torravel.nutrium.enums.SenderType;
import co.torravel.nutrium.patient.Patient;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mikepenz.iconics.view.IconicsImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.AbstractInstant;

import io.reactivex.rxjava3.internal.observers.BlockingMultiObserver;
import util.ConstantsHolder;
import app.ui.widget.TopOffsetDecoration;
import com.afollestad.materialdialogs.DialogAction;
import app.base.BaseFragment;
import rx.Subscriber;
import io.reactivex.rxjava3.core.Single;
import conversation.task.ArchiveConversationTask;
import utility.AppEventBroadcaster;

public class ConversationsFragment extends BaseFragment implements ArchiveConversationTask.ConversationHost {
    public static final int NO_REQUEST_CODE = 0;
    /**
     * Repository that populateList reads from and ConversationsCallback writes to. It is
     * dereferenced during onViewCreated, so it must be set before the view is created.
     */
    public ConversationRepository dataSink;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    /**
     * Read from the fragment arguments in onViewCreated and passed to the repository query. It is
     * 0 when the argument key is absent, and the arguments bundle itself must exist.
     */
    public Long patientId;
    /**
     * Guards against opening several conversations from quick repeated taps.
     * ConversationClickListener clears it before starting the conversation screen, and onResume
     * sets it back.
     */
    public boolean clickEnabled = true;
    public ConversationUpdateReceiver conversationReceiver;
    public ConversationsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.conversationReceiver = new ConversationUpdateReceiver();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversations, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_conversations_srl_refresh_container);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_conversations_rv_conversations_view);
        patientId = this.getArguments().getLong("conversations_fragment.patient_id", 0);
        recyclerView.addItemDecoration(new TopOffsetDecoration());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        //noinspection ConstantConditions
        com.github.florent37.materialviewpager.j_2.c(getActivity(), recyclerView);
        this.refreshLayout.setColorSchemeResources(R.color.primary);
        // A swipe starts a server fetch. The spinner it shows is stopped by populateList or by the
        // callback's onError.
        this.refreshLayout.setOnRefreshListener(new ConversationRefreshListener(this));
        this.populateList();
    }

    public final void populateList() {
        // Blocks the calling thread until the repository's Single emits, by subscribing a
        // BlockingMultiObserver and waiting in blockingGet. An error from the Single surfaces here
        // as an exception.
        final Single conversations = this.dataSink.getConversations(patientId);
        final BlockingMultiObserver collector = new BlockingMultiObserver<>();
        conversations.subscribe(collector);
        List conversationList = (List) collector.blockingGet();
        // A new adapter is built on every call instead of the old one being updated, so the list
        // mirrors the latest repository read. A null or empty result shows the empty-state card.
        adapter = new ConversationsAdapter(conversationList);
        recyclerView.setAdapter(adapter);
        // Ends a swipe refresh once the list is rebuilt. Calls from other paths leave the spinner
        // alone because it is not refreshing.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        //noinspection ConstantConditions
        AppEventBroadcaster.unregisterReceiver(getActivity(), this.conversationReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        //noinspection ConstantConditions
        AppEventBroadcaster.registerReceiver(getActivity(), this.conversationReceiver, "conversations.update");
        // Re-enables card taps that ConversationClickListener disabled, now that the fragment is
        // in front again.
        clickEnabled = true;
    }

    public interface Bindable {
        void bind();
    }

    public final class ConversationUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Any conversations.update broadcast rereads the repository and replaces the adapter.
            // The intent's content is not used.
            populateList();
        }
    }

    /**
     * Positive-button callback of the archive dialog. archive is true to archive the conversation
     * and false to unarchive it.
     */
    public final class ArchiveConfirmListener implements MaterialDialog.SingleButtonCallback {
        public final ConversationPresenter conversation;
        public final boolean archive;

        public ArchiveConfirmListener(ConversationPresenter conversation, boolean archive) {
            this.conversation = conversation;
            this.archive = archive;
        }

        @Override
        public void onClick(final MaterialDialog dialog, final DialogAction which) {
            // Runs an ArchiveConversationTask with the application, the conversation model, this
            // fragment as host and the archive flag. requireActivity throws if the fragment is no
            // longer attached when the button is pressed.
            new ArchiveConversationTask(requireActivity().getApplication(), conversation.conversation, ConversationsFragment.this, archive).execute(new Void[0]);
        }
    }

    public final class ConversationsAdapter extends RecyclerView.Adapter {
        /**
         * Holds the conversations sorted by LastMessageComparator. placeholderCount is 1 only when
         * the given list is null or empty, so getItemCount is either the number of conversations
         * or exactly 1; for example, an empty list gives 0 + 1 = 1 empty-state card.
         */
        public ArrayList conversations = new ArrayList<>();
        public int placeholderCount = 0;

        public ConversationsAdapter(List conversationList) {
            if (conversationList == null || conversationList.isEmpty()) {
                placeholderCount = 1;
            } else {
                conversations.addAll(conversationList);
                //noinspection unchecked
                Collections.sort(conversations, new LastMessageComparator());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // View type 0 builds a conversation card and any other value builds the empty-state
            // card, matching getItemViewType.
            if (viewType == 0) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.card_conversation, parent, false);
                return new ConversationViewHolder(itemView);
            } else {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View itemView = inflater.inflate(R.layout.card_empty_list, parent, false);
                return new EmptyViewHolder(itemView);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof Bindable) {
                ((Bindable) holder).bind();
            }
        }

        @Override
        public int getItemCount() {
            return this.conversations.size() + this.placeholderCount;
        }

        @Override
        public int getItemViewType(final int position) {
            // The type depends on the whole list, not on the position. Every position is the
            // empty-state card when there are no conversations, and otherwise every position is a
            // conversation.
            if (this.conversations.isEmpty()) {
                return 1;
            }
            return 0;
        }

        public final class ConversationViewHolder extends RecyclerView.ViewHolder implements Bindable {
            public final CardView card;
            public final TextView titleView;
            public final TextView subtitleView;
            public final TextView dateView;
            public final TextView lastMessageView;

            public ConversationViewHolder(View itemView) {
                super(itemView);
                card = (CardView) itemView.findViewById(R.id.card_conversation_cv_card_view);
                titleView = (TextView) itemView.findViewById(R.id.card_conversation_tv_header_info_title);
                subtitleView = (TextView) itemView.findViewById(R.id.card_conversation_tv_header_info_subtitle);
                dateView = (TextView) itemView.findViewById(R.id.card_conversation_tv_header_info_date_time);
                IconicsImageView icon = (IconicsImageView) itemView.findViewById(R.id.card_conversation_tv_header_info_icon);
                lastMessageView = (TextView) itemView.findViewById(R.id.card_conversation_tv_content_last_message);
            }

            @Override
            public void bind() {
                // The conversation is looked up by getAdapterPosition, so the holder must be bound
                // at a real adapter position. A fresh presenter and fresh listeners are created on
                // each bind.
                ConversationPresenter conversationPresenter =
                        new ConversationPresenter(getActivity(), (Conversation) conversations.get(getAdapterPosition()));
                card.setOnClickListener(new ConversationClickListener(this, conversationPresenter));
                card.setOnLongClickListener(new ConversationLongClickListener(this, conversationPresenter));

                titleView.setText(conversationPresenter.conversation.subject);
                subtitleView.setText(new ConversationCategoryItem(conversationPresenter.context, conversationPresenter.conversation.category)
                        .getLabel());

                // Date for last message.
                MessageAttachmentHandler lastMessageItem = conversationPresenter.getLastMessageItem();
                // getLastMessageItem and its message are dereferenced before createdAt is checked.
                // So only a missing date, not a missing message item, leads to empty date text.
                Date lastMessageDate = lastMessageItem.message.createdAt;
                Context context = lastMessageItem.context;
                DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                DateTime now = DateTime.now();
                AbstractInstant yesterday = now.minusDays(1);
                String dateText;
                if (lastMessageDate != null) {
                    AbstractDateTime lastMessageDateTime = new DateTime(lastMessageDate);
                    // Days are compared as formatted yyyy-MM-dd strings in the default time zone,
                    // so the branches follow calendar days. A message from earlier today shows its
                    // time. One from the previous calendar day shows the yesterday text, even if
                    // it is less than 24 hours old. An older one from this year shows the day and
                    // abbreviated month, and anything from an earlier year shows the full
                    // year-month-day.
                    if (dayFormat.format(now.toDate()).equals(dayFormat.format(lastMessageDate))) {
                        dateText = ConstantsHolder.formatTime(lastMessageDate, context);
                    } else if (dayFormat.format(yesterday.toDate()).equals(dayFormat.format(lastMessageDate))) {
                        dateText = context.getResources().getString(R.string.view_date_yesterday);
                    } else if (lastMessageDateTime.getYear() == now.getYear()) {
                        dateText = new SimpleDateFormat("dd MMM", Locale.getDefault()).format(lastMessageDate);
                    } else {
                        dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(lastMessageDate);
                    }
                } else {
                    dateText = null;
                }
                dateView.setText(dateText);

                // Preview of the last message; files show a sent/received label instead of text.
                MessageEntity lastMessage = conversationPresenter.conversation.getLastMessage();
                String lastMessageText;
                if (lastMessage != null) {
                    if (lastMessage.hasAttachment()) {
                        // A professional sender gets the file-sent label, and any other sender
                        // gets the file-received label.
                        lastMessageText = lastMessage.getSenderType() == SenderType.PROFESSIONAL
                                ? conversationPresenter.context.getResources().getString(R.string.card_conversation_message_file_sent)
                                : conversationPresenter.context.getResources().getString(R.string.card_conversation_message_file_received);
                    } else {
                        // Text from a professional is prefixed with the localized word for you and
                        // a colon, so a body of ok becomes "<you>: ok". Text from any other sender
                        // is shown as the plain body.
                        String youPrefix = conversationPresenter.context.getResources().getString(R.string.view_word_you) + ": ";
                        lastMessageText = lastMessage.getSenderType() == SenderType.PROFESSIONAL
                                ? youPrefix + lastMessage.body
                                : lastMessage.body;
                    }
                } else {
                    // With no last message the preview is cleared, so a recycled card does not
                    // keep text from another conversation.
                    lastMessageText = "";
                }

                lastMessageView.setText(lastMessageText);

                // Bold marks an unread conversation whose last message item came from the patient.
                // The else branch resets the typeface, which a recycled holder needs after it has
                // shown an unread card.
                if (conversationPresenter.getLastMessageItem().message.getSenderType() == SenderType.PATIENT
                        && !conversationPresenter.conversation.read) {
                    lastMessageView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    lastMessageView.setTypeface(Typeface.DEFAULT);
                }
            }

            /**
             * Gives the click listeners the enclosing fragment, for its clickEnabled flag, its
             * context and its dialogs.
             */
            ConversationsFragment getFragment() {
                return ConversationsFragment.this;
            }
        }

        public final class EmptyViewHolder extends RecyclerView.ViewHolder implements Bindable {
            public final TextView titleView;

            public final TextView subtitleView;

            public final TextView messageView;

            public EmptyViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.card_empty_list_tv_title);
                subtitleView = (TextView) itemView.findViewById(R.id.card_empty_list_tv_subtitle);
                messageView = (TextView) itemView.findViewById(R.id.card_empty_list_tv_message);
            }

            @Override
            public void bind() {
                titleView.setText(R.string.empty_patient_conversations_title);
                subtitleView.setText(R.string.empty_patient_conversations_subtitle);
                messageView.setText(R.string.empty_conversations_message);
            }
        }
    }

    /**
     * Receives the server's conversation list for a swipe refresh on the main thread. onCompleted
     * does nothing, and onError only stops the refresh spinner.
     */
    public final class ConversationsCallback extends Subscriber<ConversationsResponse> {

        @Override
        public final void onCompleted() {

        }

        @SuppressWarnings("unchecked")
        @Override
        public final void onNext(final ConversationsResponse response) {
            // Conversations and messages are keyed by conversation id, and patients by patient id.
            // So a patient with several conversations is saved once, and a repeated conversation
            // id keeps only its last entry.
            Map<Long, Conversation> conversationMap = new HashMap<>();
            Map<Long, MessageEntity> messageMap = new HashMap<>();
            Map<Long, Patient> patientMap = new HashMap<>();
            // If an entry fails to convert, the loop stops at that entry and the refresh is
            // handled as failed, so nothing from this response is saved.
            try {
                for (ConversationResponse responseConversation : response.getConversations()) {
                    Conversation conversation = new Conversation(responseConversation);
                    MessageEntity message = new MessageEntity(responseConversation.getLastMessage());
                    Patient patient = new Patient(responseConversation.getPatient());

                    Long mapKey = conversation.id;

                    // Copies the last message's read flag onto the conversation and links the
                    // conversation to its patient. It also gives the message the conversation's
                    // conversationId as its remoteId, so the two stay related once saved.
                    conversation.read = message.read;
                    conversation.patientId = patient.id;
                    message.remoteId = conversation.conversationId;

                    conversationMap.put(mapKey, conversation);
                    messageMap.put(mapKey, message);
                    patientMap.put(patient.id, patient);
                }
            } catch (final Exception e) {
                onError(e);
                return;
            }
            // The three lists are saved together, and populateList runs again from the save's
            // subscription callback.
            dataSink.saveConversations(new ArrayList<>(conversationMap.values()),
                    new ArrayList<>(messageMap.values()),
                    new ArrayList<>(patientMap.values())).subscribe(ConversationsFragment.this::populateList);
            // Also rebuilds the list right away from whatever the repository returns now, which
            // ends the refresh spinner.
            populateList();
        }

        @Override
        public final void onError(final Throwable cause) {
            // Only stops the spinner. The current list stays on screen and no message is shown.
            if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        }
    }
}
