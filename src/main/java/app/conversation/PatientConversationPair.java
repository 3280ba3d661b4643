package app.conversation;

import app.messages.MessageEntity;

import java.util.Objects;

/**
 * One row of the patient's conversation list: a conversation and its newest message.
 */
public final class PatientConversationPair {
    public final Conversation conversation;
    public final MessageEntity lastMessage;

    public PatientConversationPair(Conversation conversation, MessageEntity lastMessage) {
        this.conversation = Objects.requireNonNull(conversation, "conversation");
        this.lastMessage = Objects.requireNonNull(lastMessage, "lastMessage");
    }

    /**
     * Pairs a stored conversation with the last of its messages, or null when it has none.
     */
    public static PatientConversationPair of(Conversation conversation) {
        MessageEntity last = conversation.getLastMessage();
        return last == null ? null : new PatientConversationPair(conversation, last);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientConversationPair)) {
            return false;
        }
        PatientConversationPair pair = (PatientConversationPair) other;
        return conversation.equals(pair.conversation) && lastMessage.equals(pair.lastMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(conversation, lastMessage);
    }
}
