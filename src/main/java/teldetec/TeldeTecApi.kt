/*
 * Retrofit endpoint that posts a review body for the patient id in the path and emits the raw JSON
 * response once.
 */
package teldetec

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Path

interface TeldeTecApi {
  @retrofit2.http.POST("/v2/patients/{patient}/professional_reviews")
  @Headers("Accept: application/json")
  fun createTeldeTec(@Path("patient") patientId: Long, @Body body: CreateTeldeTecRequest): io.reactivex.rxjava3.core.Single<JsonElement>
}
