/*
 * A Dagger factory: each get call takes a fresh DeviceFactory from the provider and wraps it in a
 * new SyncFirebaseMessagingTokenWorker.WorkerFactory.
 */
package co.torravel.nutrium.firebase.worker;

import device.provider.DeviceFactory;

import dagger.internal.Factory;

public final class WorkerFactoryProvider implements Factory {
    public final javax.inject.Provider<DeviceFactory> serviceProvider;

    public WorkerFactoryProvider(javax.inject.Provider<DeviceFactory> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public final Object get() {
        return new SyncFirebaseMessagingTokenWorker.WorkerFactory(this.serviceProvider.get());
    }
}
