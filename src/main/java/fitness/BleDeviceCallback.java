package fitness;

/**
 * Receives BLE scan events from BleCallbackStub dispatches.
 */
@Deprecated
public abstract class BleDeviceCallback {
    public abstract void onDeviceFound();

    public abstract void onScanStopped();
}
