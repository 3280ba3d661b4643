/*
 * Registers a device registration token for the account that is signed in, and hands the request
 * for each account to DeviceCreationFunction.
 */
package device.provider;

import auth.AccountSessionManager;

import co.torravel.nutrium.device.network.DeviceService;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeviceClient implements DeviceFactory {

    public final AccountSessionManager client;
    public final DeviceService deviceService;

    public DeviceClient(AccountSessionManager client, DeviceService deviceService) {
        this.client = client;
        this.deviceService = deviceService;
    }

    @Override
    public final Completable create(String registrationToken) {
        // The profile source emits an Optional account on the IO scheduler. A present account
        // becomes the Completable built by DeviceCreationFunction; an empty one completes at once
        // and sends no request.
        return client.createProfileSource().subscribeOn(Schedulers.io())
            .flatMapCompletable(optional -> (Completable) optional
                .map(new DeviceCreationFunction(this, registrationToken))
                .orElse(Completable.complete()));
    }

}
