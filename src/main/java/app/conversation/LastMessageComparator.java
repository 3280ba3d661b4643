/*
 * Orders conversations by their latest message date, newest first. Each comparison copies both
 * message lists into date-sorted TreeSets and compares their last elements.
 */
package app.conversation;

import app.messages.MessageDateComparator;

import app.messages.MessageEntity;

import java.util.Comparator;
import java.util.TreeSet;

public final class LastMessageComparator implements Comparator<Conversation> {
	@Override public int compare(final Conversation lhs, final Conversation rhs) {
		// Sorting in a TreeSet drops messages the date comparator treats as equal. Conversations
		// with no messages sort last.
		final TreeSet<MessageEntity> lhsMessages = new TreeSet<>(new MessageDateComparator());
		final TreeSet<MessageEntity> rhsMessages = new TreeSet<>(new MessageDateComparator());
		lhsMessages.addAll(lhs.getMessages());
		rhsMessages.addAll(rhs.getMessages());
		if (lhsMessages.isEmpty() || rhsMessages.isEmpty()) {
			// Boolean.compare(false, true) is -1, so a conversation with messages sorts before an
			// empty one, and two empty ones compare equal.
			return Boolean.compare(lhsMessages.isEmpty(), rhsMessages.isEmpty());
		}
		final MessageEntity lhsMessage = lhsMessages.last();
		final MessageEntity rhsMessage = rhsMessages.last();
		// Negating the result gives descending order, e.g. a message from today sorts before one
		// from yesterday.
		return lhsMessage.createdAt.compareTo(rhsMessage.createdAt) * (-1);
	}
}
