/*
 * Declares the Retrofit calls that register a device for a patient or a professional, each a POST
 * whose path id comes from userId and whose body is the request object.
 */
package co.torravel.nutrium.device.network;

import app.device.DeviceRegistrationRequest;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.rxjava3.core.Single;

public interface DeviceService {
    String PUBLIC_API_PATIENT_REGISTER_DEVICE = "/v2/patients/{patient}/devices";
    String PUBLIC_API_PROFESSIONAL_REGISTER_DEVICE = "/v2/professionals/{professional}/devices";
    /**
     * Retrofit fills {patient} from userId and emits the server reply as one
     * DeviceRegistrationRequest, or signals an error.
     */
    @POST(PUBLIC_API_PATIENT_REGISTER_DEVICE)
    @Headers("Accept: application/json")
    Single<DeviceRegistrationRequest> createPatientDevice(@Path("patient") long userId, @Body DeviceRegistrationRequest device);

    @POST(PUBLIC_API_PROFESSIONAL_REGISTER_DEVICE)
    @Headers("Accept: application/json")
    Single<DeviceRegistrationRequest> createProfessionalDevice(@Path("professional") long userId, @Body DeviceRegistrationRequest device);
}
