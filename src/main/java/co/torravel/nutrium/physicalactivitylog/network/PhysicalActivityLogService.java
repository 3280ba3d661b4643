/*
 * Declares the Retrofit calls that sync, list, create, delete and patch one patient's physical
 * activity logs. Each call returns an RxJava 3 Single that emits the parsed RestResponse once.
 * Every call fills the {patient} placeholder from patientId, and delete and patch also fill
 * {physical_activity_log}. Sync and list emit a list of RestElement pairs of attributes and
 * relationships. Create, delete and patch emit a single element.
 */
package co.torravel.nutrium.physicalactivitylog.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PhysicalActivityLogService {

    /**
     * The three path templates share the /v2/patients/{patient}/physical_activity_logs base, so a
     * change to that base must be repeated in all of them.
     */
    String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC =
            "/v2/patients/{patient}/physical_activity_logs/sync";
    String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS =
            "/v2/patients/{patient}/physical_activity_logs";
    String PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE =
            "/v2/patients/{patient}/physical_activity_logs/{physical_activity_log}";

    @POST(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS_SYNC)
    @Headers("Accept: application/json")
    Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes,
            PhysicalActivityLogRelationships>>>>
    syncPhysicalActivityLogs(@Path("patient") long patientId,
            @Body SyncPhysicalActivityLogRequest request);

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for
     * afterUpdatedAt sends the request without after_updated_at. showDeleted is a primitive and is
     * always sent.
     */
    @GET(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
    @Headers("Accept: application/json")
    Single<RestResponse<List<RestElement<PhysicalActivityLogResponseAttributes,
            PhysicalActivityLogRelationships>>>>
    getPhysicalActivityLogs(@Path("patient") long patientId,
            @Query("after_updated_at") String afterUpdatedAt,
            @Query("show_deleted") boolean showDeleted);

    @POST(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOGS)
    @Headers("Accept: application/json")
    Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes,
            PhysicalActivityLogRelationships>>>
    createPhysicalActivityLog(@Path("patient") long patientId,
            @Body CreatePhysicalActivityLogRequest request);

    /**
     * Sends no request body; only the two path ids identify the log.
     */
    @DELETE(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
    Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes,
            PhysicalActivityLogRelationships>>>
    deletePhysicalActivityLog(@Path("patient") long patientId,
            @Path("physical_activity_log") long physicalActivityLogId);

    @PATCH(PUBLIC_API_PATIENT_PHYSICAL_ACTIVITY_LOG_UPDATE)
    @Headers("Accept: application/json")
    Single<RestResponse<RestElement<PhysicalActivityLogResponseAttributes,
            PhysicalActivityLogRelationships>>>
    updatePatchPhysicalActivityLog(@Path("patient") long patientId,
            @Path("physical_activity_log") long physicalActivityLogId,
            @Body UpdatePhysicalActivityLogRequest request);
}
