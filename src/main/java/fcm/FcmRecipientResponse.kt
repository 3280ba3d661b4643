/*
 * Gson maps the JSON field "id" onto this response's single Long.
 */
package fcm

import com.google.gson.annotations.SerializedName

internal data class FcmRecipientResponse(

    @SerializedName("id")
    val id: Long
)
