/*
 * Marks validation errors on a Rating state, and any other state passes through unchanged.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlinx.coroutines.flow.update

fun TeldeTecViewModel.createReviewResult(sendAsAnonymous: Boolean) =
    _state.update { currentState ->
        when (currentState) {
            is ReviewState.Rating -> {
                // The comment is flagged whenever sendAsAnonymous is false, whatever commentText
                // holds.
                currentState.copy(
                    invalidRate = rating < 1,
                    invalidCommentText = !sendAsAnonymous,
                )
            }

            else -> {
                currentState
            }
        }
    }
