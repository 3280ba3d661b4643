/*
 * Concrete BleCallbackStub that holds the ListenerHolder which incoming transactions notify.
 */
package fitness;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class BleCallbackService extends BleCallbackStub {
    public ListenerHolder callbacks;
}
