/*
 * Emits Unit on reviewFlow, then resets the state to IdleState once emit returns.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlinx.coroutines.flow.update

suspend fun TeldeTecViewModel.createReview() =
    reviewFlow
        .emit(
            value = Unit,
        ).also {
            _state.update { ReviewState.IdleState }
        }
