/*
 * Replaces the current state, Idle or Rating, with the given Rating.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import kotlinx.coroutines.flow.update

fun TeldeTecViewModel.initializeState(uiState: ReviewState.Rating) =
    _state.update {
        uiState
    }
