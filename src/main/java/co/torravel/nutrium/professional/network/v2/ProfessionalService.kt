/*
 * Declares the Retrofit endpoints for reading professionals from the v2 API. One lists the
 * professionals linked to a patient, as elements pairing attributes with relationships. The other
 * fetches a single professional by id. Both request JSON and return an RxJava Single, which emits
 * one response or an error.
 */
package co.torravel.nutrium.professional.network.v2

import co.torravel.nutrium.professional.network.ProfessionalAttributes
import co.torravel.nutrium.professional.network.ProfessionalRelationships
import co.torravel.nutrium.professional.network.SingleProfessionalResponse
import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

internal interface ProfessionalService {
    @GET(PUBLIC_API_PATIENT_PROFESSIONALS)
    @Headers("Accept: application/json")
    fun getProfessionalsOfPatient(
        @Path("patient") patient: Long
    ): Single<RestResponse<List<RestElement<ProfessionalAttributes, ProfessionalRelationships>>>>

    @GET(PUBLIC_API_PROFESSIONAL)
    @Headers("Accept: application/json")
    fun get(
        @Path("professional") professionalId: Long
    ): Single<SingleProfessionalResponse>

    companion object {
        // The {patient} and {professional} placeholders are filled by the @Path arguments with the
        // same names, so renaming a placeholder means renaming its annotation value too.
        const val PUBLIC_API_PATIENT_PROFESSIONALS = "/v2/patients/{patient}/professionals"
        const val PUBLIC_API_PROFESSIONAL = "/v2/professionals/{professional}"
    }
}
