package fitness;

import com.google.android.gms.fitness.data.BleDevice;

import callbacks.CallbackList;

/**
 * Carries one found device to each registered BleDeviceCallback.
 */
public final class BleDeviceNotifier implements CallbackList.Notifier {

    public final BleDevice bleDevice;

    /**
     * Holds no resources, so there is nothing to free.
     */
    @Override
    public final void release() {
    }

    @Override
    public final void deliver(Object obj) {
        ((BleDeviceCallback) obj).onDeviceFound();
    }

    public BleDeviceNotifier(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
