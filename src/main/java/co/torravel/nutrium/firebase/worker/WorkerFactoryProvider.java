package co.torravel.nutrium.firebase.worker;

import device.provider.DeviceFactory;

import jm.c_2;

public final class WorkerFactoryProvider implements c_2 {
    public final bo.a_2<DeviceFactory> serviceProvider;

    public WorkerFactoryProvider(bo.a_2<DeviceFactory> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        // Asks the provider for a service on every get, so each factory holds the instance current
        // at that call.
        return new SyncFirebaseMessagingTokenWorker.WorkerFactory(this.serviceProvider.get());
    }
}
