/*
 * Models the form as either an empty IdleState or a Rating that holds every value the form draws.
 */
package app.teldetec.listener

import android.graphics.drawable.Drawable
import android.text.Spannable

sealed interface ReviewState {
    object IdleState : ReviewState

    /**
     * The two invalid flags show the rating and comment errors.
     */
    data class Rating(
        val rating: Int,
        val invalidRate: Boolean,
        val title: Spannable,
        val professionalAvatar: Drawable?,
        val commentText: String?,
        val invalidCommentText: Boolean,
        val sendAsAnonymous: Boolean,
    ) : ReviewState
}
