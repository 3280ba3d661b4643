package device.provider;

import auth.AccountSessionManager;

import co.torravel.nutrium.device.network.DeviceService;

/**
 * Creates the device registration from the current account profile, fetched on the scheduler named
 * by sn.a_2.c.
 */
public final class DeviceClient implements DeviceFactory {

    public final AccountSessionManager client;
    public final DeviceService deviceService;

    public DeviceClient(AccountSessionManager client, DeviceService deviceService) {
        this.client = client;
        this.deviceService = deviceService;
    }

    @Override
    public final vm.a_2 create(String registrationToken) {
        return new hn.g_2<>(
            client.createProfileSource().v(sn.a_2.c),
            new MealFunctionHolder(this, registrationToken, 0)
        );
    }

}
