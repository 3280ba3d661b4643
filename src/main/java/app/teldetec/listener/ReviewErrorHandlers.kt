package app.teldetec.listener

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error steps of the review sending ([owner] the review view model); kind 0: the form goes back to
 * its rating state and the error is shown.
 */
class ReviewErrorHandlers(@JvmField val owner: Any, @JvmField val kind: Int) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        val viewModel = owner as TeldeTecViewModel
        viewModel.initialize()
        viewModel.notifyError(error)
    }
}
