/*
 * Value holder pairing a conversation with its last message, with data-class equality.
 */
package app.conversation

import app.messages.MessageEntity

data class PatientConversationWithProfessional(
    val conversation: Conversation,
    val lastMessage: MessageEntity
)
