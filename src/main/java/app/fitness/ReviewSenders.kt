package app.fitness

import co.torravel.nutrium.teldetec.ui.TeldeTecViewModel
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Sending steps of the review ([owner] the review view model, [comment] the trimmed comment);
 * kind 1: the review of the given patient is submitted and the patient synced.
 */
class ReviewSenders(@JvmField val owner: Any, @JvmField val comment: String, @JvmField val kind: Int) :
    Function<Any, CompletableSource> {

    override fun apply(patientId: Any): CompletableSource =
        (owner as TeldeTecViewModel).submitReview(patientId as Long, comment)
}
