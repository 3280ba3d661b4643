/*
 * Emits Unit on _reviewFlow without changing the state, unlike createReview.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel

suspend fun TeldeTecViewModel.reviewCreated() =
    _reviewFlow.emit(
        value = Unit,
    )
