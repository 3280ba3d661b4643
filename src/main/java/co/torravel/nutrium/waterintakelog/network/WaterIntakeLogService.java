/*
 * Declares the Retrofit calls for one patient's water intake logs: create, update and delete of a
 * single log, plus a batch sync. Each call returns an RxJava Single that emits the parsed response
 * once or fails. Every path is built from the collection path, so all four calls share the same
 * patient prefix. Gson serializes the request bodies: WaterIntakeLogAttributes for create and
 * update, and WaterIntakeLogSyncMultipleResources for sync, which answers a list.
 */
package co.torravel.nutrium.waterintakelog.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The patient's water intake logs, beside WaterIntakeGoalService.
 */
public interface WaterIntakeLogService {
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOGS = "/v2/patients/{patient}/water_intake_logs";
    /**
     * Appends the log's id, so update and delete need both ids; for example, patient 7 and log 42
     * give /v2/patients/7/water_intake_logs/42.
     */
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOG = PUBLIC_API_PATIENT_WATER_INTAKE_LOGS + "/{water_intake_log}";
    String PUBLIC_API_PATIENT_WATER_INTAKE_LOGS_SYNC = PUBLIC_API_PATIENT_WATER_INTAKE_LOGS + "/sync";

    @Headers({"Accept: application/json"})
    @POST(PUBLIC_API_PATIENT_WATER_INTAKE_LOGS)
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> create(
        @Path("patient") long patientId, @Body WaterIntakeLogAttributes attributes);

    @Headers({"Accept: application/json"})
    @PATCH(PUBLIC_API_PATIENT_WATER_INTAKE_LOG)
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> update(
        @Path("patient") long patientId, @Path("water_intake_log") long waterIntakeLogId,
        @Body WaterIntakeLogAttributes attributes);

    /**
     * Delete sends no body but expects the same response envelope as create and update.
     */
    @Headers({"Accept: application/json"})
    @DELETE(PUBLIC_API_PATIENT_WATER_INTAKE_LOG)
    Single<RestResponse<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>> delete(
        @Path("patient") long patientId, @Path("water_intake_log") long waterIntakeLogId);

    /**
     * Sends the local changes and answers the logs the server holds after the given time.
     */
    @Headers({"Accept: application/json"})
    @POST(PUBLIC_API_PATIENT_WATER_INTAKE_LOGS_SYNC)
    Single<RestResponse<List<RestElement<WaterIntakeLogAttributes, WaterIntakeLogRelationships>>>> sync(
        @Path("patient") long patientId, @Body WaterIntakeLogSyncMultipleResources body);
}
