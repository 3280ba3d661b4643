/*
 * Notifier that hands one fixed DataPoint to the listener object it is given.
 */
package fitness;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.request.OnDataPointListener;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Notify a data point.
 */
public final class DataPointCallback implements ListenerHolder.Notifier {

    public final DataPoint dataPoint;

    public DataPointCallback(DataPoint dataPoint) {
        this.dataPoint = dataPoint;
    }

    /**
     * A failure to notify is ignored; nothing is retried or logged.
     */
    @Override
    public void onNotifyListenerFailed() {
    }

    @Override
    public void notifyListener(Object obj) {
        // The cast throws ClassCastException if the listener is not an OnDataPointListener.
        OnDataPointListener callback = (OnDataPointListener) obj;
        callback.onDataPoint(dataPoint);
    }
}
