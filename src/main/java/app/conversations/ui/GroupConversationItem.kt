/*
 * Conversation row for a group; the adapter shows it through GroupIconViewHolder, which draws a
 * tag icon when groupType equals "tag" ignoring case and a map marker otherwise.
 */
package app.conversations.ui

import co.torravel.nutrium.enums.SenderType
import java.time.LocalDateTime

class GroupConversationItem(
    key: String,
    name: String,
    text: String,
    time: LocalDateTime,
    read: Boolean,
    active: Boolean,
    preview: String,
    urgent: Boolean,
    pending: Boolean,
    senderType: SenderType,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    val groupType: String // "tag" for tag groups, anything else is a workplace group
) : ConversationItem(
    key,
    name,
    text,
    time,
    read,
    active,
    preview,
    urgent,
    pending,
    senderType,
    onClick,
    onLongClick

)
