/*
 * Abstract listener that receives each found BleDevice through onDeviceFound and has a no-argument
 * onScanStopped hook.
 */
package fitness;

import com.google.android.gms.fitness.data.BleDevice;

@Deprecated
public abstract class BleDeviceCallback {
    public abstract void onDeviceFound(BleDevice device);

    public abstract void onScanStopped();
}
