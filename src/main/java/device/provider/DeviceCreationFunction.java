/*
 * Turns one account into the Completable that registers a device token, and picks the patient or
 * professional endpoint from the account's role. DeviceClient.create applies it to the Optional
 * from the profile source, and so does kind 0 of MealFunctionHolder.
 */
package device.provider;

import account.model.AccountModel;

import app.device.DeviceRegistrationRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.function.Function;

public final class DeviceCreationFunction implements Function {

    public final DeviceClient client;
    public final String token;

    public DeviceCreationFunction(DeviceClient client, String token) {
        this.client = client;
        this.token = token;
    }

    @Override
    public final Object apply(Object o) {
        DeviceClient client = this.client;
        String token = this.token;
        AccountModel accountModel = (AccountModel) o;
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(token);
        // A negative sign-in method is left off the request, so only values of zero or more are
        // sent.
        if (accountModel.signInMethod >= 0) request.setSignInMethodId(accountModel.signInMethod);
        Completable completable;
        // Patient is tested first, so an account that is both registers only as a patient.
        // fromSingle drops the response body and keeps only success or error.
        if (accountModel.isPatient()) {
            long patientId = accountModel.patientId;
            completable = Completable.fromSingle(client.deviceService.createPatientDevice(patientId, request).subscribeOn(Schedulers.io()));
        } else if (accountModel.isProfessional()) {
            long professionalId = accountModel.professionalId;
            completable = Completable.fromSingle(client.deviceService.createProfessionalDevice(professionalId, request).subscribeOn(Schedulers.io()));
        } else {
            // An account with neither role completes at once without any request.
            completable = Completable.complete();
        }
        return completable;
    }

}
