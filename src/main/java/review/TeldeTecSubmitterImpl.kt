/*
 * Implements TeldeTecSubmitter over TeldeTecApi. submitReview wraps rating, comment and isPublic
 * in a CreateTeldeTecRequest and sends it with createTeldeTec for the professional id.
 * ignoreElement drops the returned value, so callers learn only success or error, and subscribeOn
 * moves the call to the io scheduler.
 */
package review

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import teldetec.CreateTeldeTecRequest
import teldetec.TeldeTecApi

internal class TeldeTecSubmitterImpl(
    val teldeTecService: TeldeTecApi
) : TeldeTecSubmitter {

    override fun submitReview(
        professionalId: Long,
        rating: Int,
        comment: String,
        isPublic: Boolean
    ): Completable = teldeTecService
        .createTeldeTec(
            professionalId,
            CreateTeldeTecRequest(
                rating,
                comment,
                isPublic
            )
        )
        .ignoreElement()
        .subscribeOn(Schedulers.io())
}
