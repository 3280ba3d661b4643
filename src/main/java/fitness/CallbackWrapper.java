package fitness;

import com.google.android.gms.common.api.internal.ListenerHolder;
import app.fitness.parcel.DataSourceListenerStub;

/**
 * Wrap a {@link ListenerHolder} as a data source listener stub.
 */
public final class CallbackWrapper extends DataSourceListenerStub {
    
    public final ListenerHolder callback;

    public CallbackWrapper(ListenerHolder callback) {
        this.callback = callback;
    }
}
