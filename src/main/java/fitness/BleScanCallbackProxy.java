/*
 * Wraps a remote binder as a BleCallback by handing it and a fixed interface descriptor to zza.
 */
package fitness;

import android.os.IBinder;

import com.google.android.gms.internal.fitness.zza;

public final class BleScanCallbackProxy
  extends zza
  implements BleCallback
{
  public BleScanCallbackProxy(IBinder binder)
  {
    super(binder, "com.google.android.gms.fitness.request.IBleScanCallback");
  }
}
