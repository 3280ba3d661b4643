/*
 * Marks a conversation read when its last message has the same localId as the last message of the
 * conversation stored under its id in the shared map.
 */
package app.conversation2;

import app.conversation.Conversation;

import java.util.function.Consumer;

import java.util.Map;

public final class SameOwnerMarker implements Consumer {
    public final Map conversationsById;

    public SameOwnerMarker(final Map conversationsById) {
        this.conversationsById = conversationsById;
    }

    @Override
    public final void accept(final Object o) {
        final Map conversationsById = this.conversationsById;
        final Conversation conversation = (Conversation)o;
        // Every id must be in the map, and the incoming last message needs a non-null localId, or
        // this throws NullPointerException.
        final Conversation stored = (Conversation)conversationsById.get(conversation.conversationId);
        if (conversation.getLastMessage().localId.equals(stored.getLastMessage().localId)) {
            conversation.read = true;
        }
    }
}
