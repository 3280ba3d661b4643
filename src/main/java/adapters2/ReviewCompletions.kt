package adapters2

import androidx.lifecycle.viewModelScope
import app.teldetec.listener.reviewCreated
import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import io.reactivex.rxjava3.functions.Action
import kotlinx.coroutines.launch

/**
 * Completion steps of the review sending ([owner] the review view model); kind 8: the review was
 * created, so the dialog is told to close.
 */
class ReviewCompletions(@JvmField val owner: Any, @JvmField val kind: Int) : Action {

    override fun run() {
        val viewModel = owner as TeldeTecViewModel
        viewModel.viewModelScope.launch { viewModel.reviewCreated() }
    }
}
