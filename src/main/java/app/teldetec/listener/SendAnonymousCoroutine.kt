/*
 * Sets sendAsAnonymous on a Rating state and leaves its other fields, including
 * invalidCommentText, as they are; an IdleState passes through unchanged.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlinx.coroutines.flow.update

fun TeldeTecViewModel.sendAnonymous(sendAsAnonymous: Boolean) =
    _state.update { currentState ->
        when (currentState) {
            is ReviewState.Rating -> {
                currentState.copy(sendAsAnonymous = sendAsAnonymous)
            }

            else -> {
                currentState
            }
        }
    }
