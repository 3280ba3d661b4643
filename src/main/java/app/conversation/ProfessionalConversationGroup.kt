/*
 * Conversation item carrying a patient profile alongside the inherited conversation and last
 * message.
 */
package app.conversation

import app.messages.MessageEntity
import app.user.UserProfile

class ProfessionalConversationGroup(
    conversation: Conversation,
    lastMessage: MessageEntity,
    @JvmField val patient: UserProfile
) : ProfessionalConversationItem(conversation, lastMessage)
