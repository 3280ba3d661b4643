/*
 * Notifier that tells a BleDeviceCallback the scan has stopped; failures to notify are ignored.
 */
package fitness;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Notify the lost of the device.
 */
public final class EmptyCallback implements ListenerHolder.Notifier {
    
    @Override
    public void onNotifyListenerFailed() {
    }

    @Override
    public void notifyListener(Object obj) {
        // Any other listener type fails the cast.
        BleDeviceCallback callback = (BleDeviceCallback) obj;
        callback.onScanStopped();
    }
}
