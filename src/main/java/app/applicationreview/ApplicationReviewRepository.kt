/*
 * Contract for sending an application review; the Completable finishes once it has been created.
 */
package app.applicationreview

import io.reactivex.rxjava3.core.Completable

interface ApplicationReviewRepository {
    fun createApplicationReview(stars: Int, why: String, comment: String): Completable
}
