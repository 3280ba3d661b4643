/*
 * Shared row data for one conversation in the list: display text, time, read, urgent and pending
 * flags, sender type and click callbacks, with subclasses adding each row's image source.
 */
package app.conversations.ui

import co.torravel.nutrium.enums.SenderType
import java.time.LocalDateTime

sealed class ConversationItem(
    val key: String,
    val name: String,
    val text: String,
    val time: LocalDateTime,
    val read: Boolean,
    val active: Boolean,
    val preview: String,
    val urgent: Boolean,
    val pending: Boolean,
    val senderType: SenderType,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
)
