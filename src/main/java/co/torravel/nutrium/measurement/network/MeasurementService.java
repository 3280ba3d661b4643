/*
 * Declares the Retrofit calls for one patient's measurements: list, create and partial update.
 * Each call sends an Accept: application/json header and returns an RxJava Single holding a
 * RestResponse that wraps either a list of RestElement values or a single one.
 */
package co.torravel.nutrium.measurement.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.PATCH;

public interface MeasurementService {
    String PUBLIC_API_PATIENT_MEASUREMENTS = "/v2/patients/{patient}/measurements";
    /**
     * Appends the measurement segment, which gives
     * /v2/patients/{patient}/measurements/{measurement} for update.
     */
    String PUBLIC_API_PATIENT_MEASUREMENT = PUBLIC_API_PATIENT_MEASUREMENTS + "/{measurement}";

    @Headers({"Accept: application/json"})
    @GET(PUBLIC_API_PATIENT_MEASUREMENTS)
    Single<RestResponse<List<RestElement<MeasurementAttributes, MeasurementRelationships>>>> index(
            @Path("patient") long patientId
    );

    /**
     * Sends the attributes as the request body and gets back a single element rather than a list.
     */
    @Headers({"Accept: application/json"})
    @POST(PUBLIC_API_PATIENT_MEASUREMENTS)
    Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> create(
            @Path("patient") long patientId,
            @Body MeasurementAttributes attributes
    );

    /**
     * patientId and measurementId fill the {patient} and {measurement} segments, and the
     * attributes go in the PATCH body.
     */
    @Headers({"Accept: application/json"})
    @PATCH(PUBLIC_API_PATIENT_MEASUREMENT)
    Single<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> update(
            @Path("patient") long patientId,
            @Path("measurement") long measurementId,
            @Body MeasurementAttributes attributes
    );
}
