/*
 * Dispatches incoming binder transactions by code. Code 1 unparcels a BleDevice and posts it
 * through a BleDeviceNotifier, and code 2 posts a notifier with no payload. Other codes return
 * false.
 */
package fitness;

import android.os.Parcel;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.zzb;
import com.google.android.gms.internal.fitness.zzc;

public abstract class BleCallbackStub extends zzb implements BleCallback {
    // Transaction 1 carries a found device; transaction 2 has no payload.
    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                BleDeviceNotifier bleDeviceNotifier = new BleDeviceNotifier((BleDevice) zzc.zza(data, BleDevice.CREATOR));
                zzc.zzb(data);
                ((BleCallbackService) this).callbacks.notifyListener(bleDeviceNotifier);
                break;
            case 2:
                ((BleCallbackService) this).callbacks.notifyListener(new EmptyCallback());
                break;
            default:
                return false;
        }
        // Returning true tells the caller that code 1 or 2 was handled.
        return true;
    }

    protected BleCallbackStub() {
        super(null);
    }
}
