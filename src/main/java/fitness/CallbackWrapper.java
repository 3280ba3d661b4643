package fitness;

import callbacks.CallbackList;
import app.fitness.parcel.DataSourceListenerStub;

/**
 * Wrap a {@link CallbackList} as a data source listener stub.
 */
public final class CallbackWrapper extends DataSourceListenerStub {
    
    public final CallbackList callback;

    public CallbackWrapper(CallbackList callback) {
        this.callback = callback;
    }
}
