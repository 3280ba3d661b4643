package fitness;

import callbacks.CallbackList;

/**
 * Notify the lost of the device.
 */
public final class EmptyCallback implements CallbackList.Callback2 {
    
    @Override
    public void onEmpty() {
    }

    @Override
    public void dispatch(Object obj) {
        DeviceLostCallback callback = (DeviceLostCallback) obj;
        callback.onDeviceLost();
    }
}
