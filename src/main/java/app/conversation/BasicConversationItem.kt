/*
 * A professional conversation item adding nothing beyond conversation and last message.
 */
package app.conversation

import app.messages.MessageEntity

class BasicConversationItem(conversation: Conversation, lastMessage: MessageEntity) : ProfessionalConversationItem(conversation, lastMessage)
