/*
 * Declares the Retrofit endpoints for reading one patient and replacing its avatar, each answering
 * with an RxJava Single. The paths are built from the companion constants, and the {patient}
 * segment is filled from the patientId argument.
 */
package co.torravel.nutrium.patient.network.v2

import co.torravel.nutrium.patient.network.PatientRelationships
import co.torravel.nutrium.util.restclient.response.RestElement
import co.torravel.nutrium.util.restclient.response.RestResponse
import okhttp3.MultipartBody
import app.patient.PatientDto
import app.patient.PatientRestAttributes
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

interface PatientService {

    @Headers(
        "Accept: application/json"
    )
    @GET(
        PUBLIC_API_PATIENT
    )
    /**
     * Being an operator, this can be called as service[patientId].
     */
    operator fun get(
        @Path("patient") patientId: Long
    ): Single<RestResponse<RestElement<PatientRestAttributes, PatientRelationships>>>

    @Headers(
        "Accept: application/json"
    )
    /**
     * Sends the avatar as one multipart part and, unlike get, answers with a PatientDto rather
     * than the RestResponse envelope.
     */
    @Multipart
    @PATCH(PUBLIC_API_PATIENT_EDIT_AVATAR)
    fun uploadAvatar(
        @Path("patient") patientId: Long,
        @Part payload: MultipartBody.Part
    ): Single<PatientDto>

    companion object {
        private const val PUBLIC_API_PATIENTS = "/v2/patients"

        // For patientId 42 this expands to /v2/patients/42, and the avatar path below to
        // /v2/patients/42/edit_avatar.
        const val PUBLIC_API_PATIENT = "$PUBLIC_API_PATIENTS/{patient}"

        const val PUBLIC_API_PATIENT_EDIT_AVATAR = "$PUBLIC_API_PATIENT/edit_avatar"
    }
}
