/*
 * Declares the Retrofit calls for a professional's appointments on the v2 API. Both methods target
 * the same path and share the limit, active, not-canceled and ordering filters. They differ only
 * in bounding results after or before a given Date, so a caller picks one to read forward or
 * backward in time.
 */
package co.torravel.nutrium.professionalappointment.network

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.Date

internal interface ProfessionalAppointmentsService {

    @GET(PUBLIC_API_PROFESSIONAL_APPOINTMENTS)
    fun getNextAppointments(
        @Path("professional_id") professionalId: Long,
        @Query("limit") limit: Int,
        @Query("active") active: Boolean,
        @Query("not_canceled") notCanceled: Boolean,
        @Query("order_by") orderBy: String,
        @Query("order_direction") orderDirection: String,
        @Query("after") after: Date
    ): Single<ProfessionalAppointmentsResponse>

    @GET(PUBLIC_API_PROFESSIONAL_APPOINTMENTS)
    fun getPreviousAppointments(
        @Path("professional_id") professionalId: Long,
        @Query("limit") limit: Int,
        @Query("active") active: Boolean,
        @Query("not_canceled") notCanceled: Boolean,
        @Query("order_by") orderBy: String,
        @Query("order_direction") orderDirection: String,
        @Query("before") before: Date
    ): Single<ProfessionalAppointmentsResponse>

    companion object {
        private const val PUBLIC_API_PROFESSIONAL = "/v2/professionals/{professional_id}"
        // Only this nested path is used by the calls; its {professional_id} placeholder is filled
        // by each method's professionalId argument.
        private const val PUBLIC_API_PROFESSIONAL_APPOINTMENTS = "$PUBLIC_API_PROFESSIONAL/appointments"
    }
}
