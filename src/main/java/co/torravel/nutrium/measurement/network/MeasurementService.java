package co.torravel.nutrium.measurement.network;

import co.torravel.nutrium.util.restclient.response.RestElement;
import co.torravel.nutrium.util.restclient.response.RestResponse;

import java.util.List;

import vm.o_2;

import wu.Body;
import wu.GET;
import wu.Headers;
import wu.POST;
import wu.Path;
import wu.n_2;

/**
 * REST endpoints for a patient's measurements; paths are filled from the Path parameters.
 */
public interface MeasurementService {
    String PUBLIC_API_PATIENT_MEASUREMENTS = "/v2/patients/{patient}/measurements";
    /**
     * Single-measurement path, built on the collection path with a measurement id appended.
     */
    String PUBLIC_API_PATIENT_MEASUREMENT = PUBLIC_API_PATIENT_MEASUREMENTS + "/{measurement}";

    @Headers({"Accept: application/json"})
    @GET(PUBLIC_API_PATIENT_MEASUREMENTS)
    o_2<RestResponse<List<RestElement<MeasurementAttributes, MeasurementRelationships>>>> index(
            @Path("patient") long patientId
    );

    @Headers({"Accept: application/json"})
    @POST(PUBLIC_API_PATIENT_MEASUREMENTS)
    o_2<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> create(
            @Path("patient") long patientId,
            @Body MeasurementAttributes attributes
    );

    /**
     * Update addresses one measurement by id under the patient.
     */
    @Headers({"Accept: application/json"})
    @n_2(PUBLIC_API_PATIENT_MEASUREMENT)
    o_2<RestResponse<RestElement<MeasurementAttributes, MeasurementRelationships>>> update(
            @Path("patient") long patientId,
            @Path("measurement") long measurementId,
            @Body MeasurementAttributes attributes
    );
}
