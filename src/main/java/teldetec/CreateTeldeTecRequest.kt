/*
 * Request body in which Gson writes each field under its annotated JSON key, such as is_public.
 */
package teldetec

import com.google.gson.annotations.SerializedName

data class CreateTeldeTecRequest(
  @SerializedName("rating") val rating: Int,
  @SerializedName("comment") val comment: String,
  @SerializedName("is_public") val isPublic: Boolean
)
