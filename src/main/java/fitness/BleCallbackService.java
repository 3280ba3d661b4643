package fitness;

import callbacks.CallbackList;

/**
 * Receives BLE scan callbacks and hands them to callbacks.
 */
public final class BleCallbackService extends BleCallbackStub {
    public CallbackList callbacks;
}
