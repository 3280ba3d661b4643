/*
 * The Gson body for a new application review: a numeric rating and optional liked and disliked
 * texts, sent under those keys.
 */
package co.torravel.nutrium.applicationreview.data.network

import com.google.gson.annotations.SerializedName

data class CreateApplicationReviewRequest(
	@SerializedName("rating") val rating: Int,
	@SerializedName("liked") val liked: String?,
	@SerializedName("disliked") val disliked: String?
)
