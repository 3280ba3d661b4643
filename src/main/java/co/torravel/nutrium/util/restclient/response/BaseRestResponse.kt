/*
 * Base for Gson-mapped responses. id, created_at and updated_at are nullable and stay null when
 * the JSON omits them.
 */
package co.torravel.nutrium.util.restclient.response

import com.google.gson.annotations.SerializedName

abstract class BaseRestResponse(
  @SerializedName("id")
  var id: Long? = null,

  @SerializedName("created_at")
  var createdAt: String? = null,

  @SerializedName("updated_at")
  var updatedAt: String? = null
)
