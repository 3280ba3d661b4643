/*
 * Passes an error to errorFlow, which the dialog forwards for display.
 */
package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel

suspend fun TeldeTecViewModel.handleError(error: Throwable) =
    errorFlow.emit(
        value = error,
    )
