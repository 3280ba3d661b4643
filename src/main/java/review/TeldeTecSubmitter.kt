/*
 * Declares how a review is sent for a professional: rating, comment and visibility, as a
 * Completable.
 */
package review

import io.reactivex.rxjava3.core.Completable

interface TeldeTecSubmitter {

    fun submitReview(
        professionalId: Long,
        rating: Int,
        comment: String,
        isPublic: Boolean
    ): Completable
}
