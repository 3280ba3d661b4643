/*
 * Casts the response data to a list of elements and builds one Conversation from each element's
 * model. When the element's attributes carry a last message, that message is attached, marked
 * synced and tied to the conversation's id. The resulting list is what ConversationSaveAction then
 * stores.
 */
package app.conversation2;

import app.conversation.Conversation;
import app.messages.MessageEntity;

import co.torravel.nutrium.conversation.network.ConversationAttributes;
import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the answer of the patient's conversation list into conversations, each carrying the last
 * message the server sent with it (kept in Conversation.messages until the rows are stored).
 * kind 1 is the patient's own list, the only answer of this shape.
 */
public final class ConversationMapFunction implements Function<Object, Object> {
    public final ConversationRepositoryImpl owner;
    public final int kind;

    public ConversationMapFunction(ConversationRepositoryImpl owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        RestResponse response = (RestResponse) obj;
        List elements = (List) response.getData();
        List<Conversation> conversations = new ArrayList<>();
        // A response without data maps to an empty list instead of failing, so the save step that
        // follows stores nothing.
        if (elements == null) {
            return conversations;
        }
        for (Object item : elements) {
            RestElement element = (RestElement) item;
            Conversation conversation = (Conversation) element.getModel(Conversation.class);
            ConversationAttributes attributes = (ConversationAttributes) element.getAttributes();
            ArrayList<MessageEntity> messages = new ArrayList<>();
            // Missing attributes count as no last message; the conversation then carries an empty
            // list, never null.
            RestElement lastMessage = attributes != null ? attributes.getLastMessage() : null;
            if (lastMessage != null) {
                MessageEntity message = (MessageEntity) lastMessage.getModel(MessageEntity.class);
                // Ties the stored message row to this thread and marks it as already on the
                // server.
                message.setConversationId(conversation.conversationId);
                message.setSynced(true);
                messages.add(message);
                // Falls back to the conversation's own timestamp: a message whose updatedAt is
                // null leaves conversation.updatedAt unchanged.
                conversation.updatedAt = message.updatedAt != null ? message.updatedAt : conversation.updatedAt;
            }
            conversation.messages = messages;
            // Cleared because these rows come straight from the server.
            conversation.needsSync = false;
            conversations.add(conversation);
        }
        return conversations;
    }
}
