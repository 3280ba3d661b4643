package device.provider;

import account.model.AccountModel;

import app.device.DeviceRegistrationRequest;

import java.util.function.Function;

/**
 * Maps an account to the call that registers this device token, choosing the patient or
 * professional endpoint.
 */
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
        request.setIdentifier(accountModel.identifier);
        vm.a_2 completable;
        // A patient account takes precedence; an account that is neither completes at once without
        // any network call.
        if (accountModel.isPatient()) {
            long patientId = accountModel.patientId;
            completable = vm.a_2.j(client.deviceService.createPatientDevice(patientId, request).v(sn.a_2.c));
        } else if (accountModel.isProfessional()) {
            long professionalId = accountModel.professionalId;
            completable = vm.a_2.j(client.deviceService.createProfessionalDevice(professionalId, request).v(sn.a_2.c));
        } else {
            completable = cn.c_2.c;
        }
        return completable;
    }

}
