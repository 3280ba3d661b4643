package fitness;

import com.google.android.gms.fitness.data.DataPoint;

import callbacks.CallbackList;

/**
 * Notify a data point.
 */
public final class DataPointCallback implements CallbackList.Callback2 {

    public final DataPoint dataPoint;

    /**
     * Stores the point; dispatch does not read it.
     */
    public DataPointCallback(DataPoint dataPoint) {
        this.dataPoint = dataPoint;
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void dispatch(Object obj) {
        // Every registered callback must be a BleDeviceCallback, or the cast throws.
        BleDeviceCallback callback = (BleDeviceCallback) obj;
        callback.onDataPoint();
    }
}
