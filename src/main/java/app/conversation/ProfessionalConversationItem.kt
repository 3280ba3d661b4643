/*
 * Abstract base exposing conversation and last message as Java-visible fields to subclasses.
 */
package app.conversation

import app.messages.MessageEntity

abstract class ProfessionalConversationItem(@JvmField val conversation: Conversation, @JvmField val lastMessage: MessageEntity)
