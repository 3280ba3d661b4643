package app.ui.handlers;

/**
 * One row of a conversation's message list: either a message (MessageAttachmentHandler) or a day
 * header (TextHolder). ChatMessageAdapter picks the row's view from its class.
 */
public interface Row {
}
