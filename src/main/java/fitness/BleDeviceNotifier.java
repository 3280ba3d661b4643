/*
 * Carries one BleDevice to a listener; the listener is cast to BleDeviceCallback and given the
 * device through onDeviceFound.
 */
package fitness;

import com.google.android.gms.fitness.data.BleDevice;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class BleDeviceNotifier implements ListenerHolder.Notifier {

    public final BleDevice bleDevice;

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object obj) {
        ((BleDeviceCallback) obj).onDeviceFound(bleDevice);
    }

    public BleDeviceNotifier(BleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }
}
