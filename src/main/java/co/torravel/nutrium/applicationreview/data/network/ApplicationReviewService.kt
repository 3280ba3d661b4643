/*
 * Declares the Retrofit endpoint that posts a new application review as a JSON body and returns
 * the raw Response, leaving the caller to check the HTTP status.
 */
package co.torravel.nutrium.applicationreview.data.network

import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ApplicationReviewService {
	@POST(PUBLIC_API_APPLICATION_REVIEWS)
	fun create(
		@Body request: CreateApplicationReviewRequest
	): Single<Response<JsonObject>>

	companion object {
		// With no leading slash, the path resolves against the base URL's own path.
		const val PUBLIC_API_APPLICATION_REVIEWS = "v2/application_reviews"
	}
}
