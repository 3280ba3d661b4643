/*
 * Marker binder interface with no methods of its own, implemented by BleCallbackStub.
 */
package fitness;

import android.os.IInterface;

public interface BleCallback extends IInterface {
}
