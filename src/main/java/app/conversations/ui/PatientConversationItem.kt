/*
 * Conversation row for a single patient; the adapter shows it through AvatarViewHolder, which
 * loads patientAvatarUrl with Glide as a circle-cropped image behind a shimmer placeholder.
 */
package app.conversations.ui

import co.torravel.nutrium.enums.SenderType
import java.time.LocalDateTime

class PatientConversationItem(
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
    val patientAvatarUrl: String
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
