/*
 * Sends a review to the network service as one create request built from stars, why and comment.
 */
package app.applicationreview

import co.torravel.nutrium.applicationreview.data.network.ApplicationReviewService
import co.torravel.nutrium.applicationreview.data.network.CreateApplicationReviewRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

class ApplicationReviewRepositoryImpl(
    private val applicationReviewService: ApplicationReviewService
) : ApplicationReviewRepository {
    /**
     * The request is subscribed on the IO scheduler and its result is dropped by ignoreElement, so
     * callers see only completion or an error.
     */
    override fun createApplicationReview(stars: Int, why: String, comment: String): Completable =
        applicationReviewService
            .create(
                CreateApplicationReviewRequest(
                    stars,
                    why,
                    comment
                )
            )
            .subscribeOn(Schedulers.io())
            .ignoreElement()
}
